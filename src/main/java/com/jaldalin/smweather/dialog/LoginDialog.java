/*
 * Login prompt popup with an optional custom title, a close button and a login button. The login
 * button runs the optional listener and then dismisses. The instance registers itself as its own
 * dismiss listener, whose handler does nothing.
 */
package com.jaldalin.smweather.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldalin.smweather.R;

/**
 * 登录提示dialog
 */
public class LoginDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    View.OnClickListener mLoginListener;
    private String mTitle;

    /**
     * Listener may be left null by the other constructors; then the button only dismisses.
     */
    public LoginDialog(View.OnClickListener listener) {
        this(ActivityUtils.getTopActivity(), R.style.dialog_tran);
        mLoginListener = listener;
    }

    public LoginDialog() {
        this(ActivityUtils.getTopActivity(), R.style.dialog_tran);
    }

    /**
     * Title is applied in setView only when non-empty; otherwise the layout title stays.
     */
    public LoginDialog(String title) {
        this(ActivityUtils.getTopActivity(), R.style.dialog_tran);
        mTitle = title;
    }

    public LoginDialog(Activity context, int themeResId) {
        super(context, themeResId);
        // Registering itself here means any dismiss listener set later by a caller replaces this
        // one.
        setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        setView();
    }

    private void setView() {
        if (!TextUtils.isEmpty(mTitle)) {
            ((TextView) findViewById(R.id.tv_login_title)).setText(mTitle);
        }
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        // Listener runs before dismiss, so it acts while the dialog is still shown.
        findViewById(R.id.dialog_login_btn).setOnClickListener(v -> {
            if (mLoginListener != null) {
                mLoginListener.onClick(v);
            }
            dismiss();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
