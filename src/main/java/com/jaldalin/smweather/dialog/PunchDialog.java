/*
 * Popup reporting a gold change, showing a title, a content line, the amount and a sign chosen
 * from a type code. All values are captured in the constructor and written into the views once in
 * onCreate.
 */
package com.jaldalin.smweather.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldalin.smweather.R;

public class PunchDialog extends AppCompatDialog {
    private String mTitle;
    private String mContent;
    private int mAddGoldCount;
    private String mType;
    /**
     * Bound in setView, which must run after setContentView.
     */
    private TextView tv_title, tv_add_gold, tv_punch_dialog_total, tv_punch_left;

    /**
     * type selects the sign shown before the gold amount. addGoldCount is shown unsigned.
     */
    public PunchDialog(String title, String content, int addGoldCount, String type) {
        // Attaches to the activity on top when constructed.
        this(ActivityUtils.getTopActivity(), R.style.dialog_tran, title, content, addGoldCount, type);
    }

    public PunchDialog(Activity context, int themeResId, String title, String content, int addGoldCount, String type) {
        super(context, themeResId);
        mTitle = title;
        mContent = content;
        mAddGoldCount = addGoldCount;
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_punch);
        setView();
    }

    private void setView() {
        findViewById(R.id.iv_punch_dialog_close).setOnClickListener(v -> dismiss());
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(mTitle);
        tv_add_gold = findViewById(R.id.tv_add_gold);
        // The count is shown as given; the sign comes only from mType.
        tv_add_gold.setText(mAddGoldCount + "");
        tv_punch_dialog_total = findViewById(R.id.tv_punch_dialog_total);
        tv_punch_dialog_total.setText(mContent);
        tv_punch_left = findViewById(R.id.tv_punch_left);
        // Type "0" shows "+", any other string shows "-"; for example type "0" with 50 shows "+"
        // and "50". mType must be non-null.
        if (mType.equals("0")) {
            tv_punch_left.setText("+");
        } else {
            tv_punch_left.setText("-");
        }
    }
}
