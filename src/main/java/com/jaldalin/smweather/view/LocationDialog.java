/*
 * Shows the dialog from location_dialog_layout in the dialog_tran style, with a permission button,
 * a close icon and a close text. onCreate sets the content view before init looks up and wires the
 * views, so the views exist only once the dialog has been created. The permission button dismisses
 * the dialog and then calls the registered listener, and the two close controls just dismiss it.
 */
package com.jaldalin.smweather.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.jaldalin.smweather.R;

public class LocationDialog extends AppCompatDialog {

    private TextView mBtnPermission,tv_close;
    private onClickListener mOnClickListener;
    private ImageView iv_close;

    public LocationDialog(Activity activity) {
        super(activity, R.style.dialog_tran);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_dialog_layout);
        init();
    }

    protected void init(){
        mBtnPermission = findViewById(R.id.req_lon);
        mBtnPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the dialog stays open.
                if(mOnClickListener !=  null){
                    LocationDialog.this.dismiss();
                    mOnClickListener.onClick();
                }
            }

        });
        iv_close = findViewById(R.id.dialog_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationDialog.this.dismiss();
            }
        });

        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationDialog.this.dismiss();
            }
        });
    }

    /**
     * Can be set before or after the dialog is shown, because the click handler reads the field
     * when the tap happens.
     */
    public void setOnClickListener(onClickListener listener){
        this.mOnClickListener = listener;
    }

    public interface onClickListener{
        void onClick();
    }
}
