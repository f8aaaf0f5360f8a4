/*
 * Dialog on the dialog_tran style, wired in onCreate: the close button only dismisses, while the
 * help button dismisses and then calls the optional listener.
 */
package com.jaldalin.smweather.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import com.jaldalin.smweather.R;

/**
 * Tells that no home-screen widget is placed yet; its button leads to the guide.
 */
public class WidgetHelpDialog extends AppCompatDialog {

    /**
     * Read on each click, so a listener set after show still takes effect; null means the help
     * button only dismisses.
     */
    private onClickListener mOnClickListener;

    public WidgetHelpDialog(Activity activity) {
        super(activity, R.style.dialog_tran);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_help_dialog_layout);
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.widget_help_btn).setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
        });
    }

    public void setOnClickListener(onClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface onClickListener {
        void onClick();
    }
}
