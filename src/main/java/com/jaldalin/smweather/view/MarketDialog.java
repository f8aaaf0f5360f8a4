/*
 * Shows the dialog from market_dialog_layout in the dialog_tran style, with mBtnRate, a close icon
 * and tvFeedback, which init wires after onCreate sets the content view. mBtnRate and tvFeedback
 * each dismiss the dialog and then call onClick or onClickFeedback on the registered listener, and
 * the close icon just dismisses it.
 */
package com.jaldalin.smweather.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.jaldalin.smweather.R;

public class MarketDialog extends AppCompatDialog {

    private TextView mBtnRate,tvFeedback;
    private onClickListener mOnClickListener;
    private ImageView iv_close;

    public MarketDialog(Activity activity) {
        super(activity, R.style.dialog_tran);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_dialog_layout);
        init();
    }

    protected void init(){
        // Uses the same view ids as LocationDialog, so market_dialog_layout must define req_lon,
        // dialog_close and tv_close, or init fails on a null view.
        mBtnRate = findViewById(R.id.req_lon);
        mBtnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, neither mBtnRate nor tvFeedback does anything and the dialog
                // stays open.
                if(mOnClickListener !=  null){
                    MarketDialog.this.dismiss();
                    mOnClickListener.onClick();
                }
            }

        });
        iv_close = findViewById(R.id.dialog_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketDialog.this.dismiss();
            }
        });

        tvFeedback = findViewById(R.id.tv_close);
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button reports feedback, not a plain close.
                if(mOnClickListener !=  null){
                    MarketDialog.this.dismiss();
                    mOnClickListener.onClickFeedback();
                }
            }
        });
    }

    /**
     * Read at tap time, so it can be set before or after show; an implementation must provide both
     * callbacks.
     */
    public void setOnClickListener(onClickListener listener){
        this.mOnClickListener = listener;
    }

    public interface onClickListener{
        void onClick();

        void onClickFeedback();
    }
}
