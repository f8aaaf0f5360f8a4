/*
 * Generic confirm popup showing one content string with close, left and right buttons. Close and
 * left only dismiss; right runs the optional confirm listener first and then dismisses. The short
 * constructor attaches it to the current top activity.
 */
package com.jaldalin.smweather.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldalin.smweather.R;

/**
 * 通用的确认dialog
 */
public class CommonDialog extends AppCompatDialog {
    View.OnClickListener mConfirmListener;
    String mContent;

    /**
     * The listener may be null, in which case the right button only dismisses.
     */
    public CommonDialog(View.OnClickListener listener, String content) {
        this(ActivityUtils.getTopActivity(), R.style.dialog_tran, content);
        mConfirmListener = listener;
    }

    public CommonDialog(Activity context, int themeResId, String content) {
        super(context, themeResId);
        mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        setView();
    }

    private void setView() {
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_left).setOnClickListener(v -> dismiss());
        ((TextView) findViewById(R.id.dialog_content)).setText(mContent);
        // Listener runs before dismiss, so it still sees the dialog open.
        findViewById(R.id.dialog_right).setOnClickListener(v -> {
            if (mConfirmListener != null) {
                mConfirmListener.onClick(v);
            }
            dismiss();
        });
    }

}
