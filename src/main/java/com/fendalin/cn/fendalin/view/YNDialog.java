package com.fendalin.cn.fendalin.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A yes/no question with a title and a message; the answer goes to the given click handler.
 */
public class YNDialog {
    public interface OnClick {
        void onY();

        void onN();
    }

    /**
     * For callers that only act on yes.
     */
    public interface OnDefClick extends OnClick {
        @Override
        default void onN() {
        }
    }

    private final AlertDialog.Builder builder;

    public YNDialog(Context context, OnClick onClick) {
        builder = new AlertDialog.Builder(context)
                .setPositiveButton("确定", (dialog, which) -> onClick.onY())
                .setNegativeButton("取消", (dialog, which) -> onClick.onN());
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setMsg(String msg) {
        builder.setMessage(msg);
    }

    public void show() {
        builder.show();
    }
}
