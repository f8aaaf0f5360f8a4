/*
 * Builds a wrap-content dialog that lists ten snooze choices in a ListView: the label "关闭" first,
 * then minute values from 1 to 60. setDelayDefaultTime attaches a DelayTimeAdapter seeded with the
 * caller's current choice and records each clicked label in select_time. Callers attach yes and
 * cancel handlers through chainable setters and read the chosen label back with getSelectItem.
 */
package com.fendalin.cn.fendalin.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fendalin.cn.fendalin.R;
import com.fendalin.cn.fendalin.adapter.DelayTimeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Snooze choice dialog. Call setDelayDefaultTime before show(), because the list adapter is
 * attached only there.
 */
public class DelayAlertDialog extends Dialog {
    private Context mContext;
    private RelativeLayout yes_btn,cancel_btn;
    private Window window;
    private DelayTimeAdapter delayTimeAdapter;
    private List<String> delay_text;
    private ListView list_view;
    /**
     * Holds the exact label text from delay_text, not a number of minutes.
     */
    private String select_time;

    public DelayAlertDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.mContext =context;
        init();
    }

    private void init() {
        window = getWindow();//获取window对象
        // The layout must be set on the window before the findViewById calls below, which search
        // this window's content.
        window.setContentView(R.layout.dialog_delay_layout);//设置对话框布局
        //获取布局参数对象
        android.view.WindowManager.LayoutParams attributes = window.getAttributes();
        // Both dimensions wrap the content, so the dialog is only as large as its layout.
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        list_view = findViewById(R.id.list_view);
        yes_btn = findViewById(R.id.yes_btn);
        cancel_btn = findViewById(R.id.cancle_btn);

        delay_text  = new ArrayList<String>();
        // The order here is the order shown, and a click maps its position back to this list; for
        // example, clicking position 3 stores "5 分钟".
        delay_text.add("关闭");
        delay_text.add("1 分钟");
        delay_text.add("3 分钟");
        delay_text.add("5 分钟");
        delay_text.add("10 分钟");
        delay_text.add("15 分钟");
        delay_text.add("20 分钟");
        delay_text.add("30 分钟");
        delay_text.add("45 分钟");
        delay_text.add("60 分钟");

    }

    /**
     * Stays null until the user clicks an item, even if a default was passed to
     * setDelayDefaultTime.
     */
    public String getSelectItem(){
        return select_time;
    }
    public void setDelayDefaultTime(String time){
        Log.d("mrs","=========="+"time"+"==========="+time);
        // Each call builds a new adapter and listener but leaves select_time as it was.
        delayTimeAdapter = new DelayTimeAdapter(mContext,delay_text,time);
        list_view.setAdapter(delayTimeAdapter);
        delayTimeAdapter.setOnItemClickListener(new DelayTimeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                select_time = delay_text.get(position);
            }
        });
    }

    /**
     * Returns this so the setters can be chained. Nothing in this class dismisses the dialog, so
     * the listener has to.
     */
    public DelayAlertDialog setTimeCancelBtn(View.OnClickListener listener){
        cancel_btn.setOnClickListener(listener);
        return this;
    }

    public DelayAlertDialog setTimeYesBtn(View.OnClickListener listener){
        yes_btn.setOnClickListener(listener);
        return this;
    }

}
