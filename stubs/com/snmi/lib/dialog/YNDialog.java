package com.snmi.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the maker's yes/no dialog (com.snmi library, not published): the message with
 * "确定" and "取消"; "确定" calls OnDefClick.onY(). The title is set with setTitle.
 */
public class YNDialog extends AlertDialog {

    public interface OnDefClick {
        void onY();
    }

    public YNDialog(Context context, String msg, OnDefClick onDefClick) {
        super(context);
        setMessage(msg);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> onDefClick.onY());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }
}
