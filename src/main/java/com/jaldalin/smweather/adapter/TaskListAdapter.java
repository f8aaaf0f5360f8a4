/*
 * Lists tasks from TaskInfo items with an icon, title, subtitle, a gold reward and an option
 * button. Button taps pass the adapter position and the option text to the OnClick set through
 * setOnClickListener.
 */
package com.jaldalin.smweather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.bean.my.TaskInfo;

import java.util.ArrayList;

public class TaskListAdapter extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {

    OnClick mOnClickListener;

    public TaskListAdapter() {
        super(R.layout.item_task, new ArrayList<>());
    }

    public void setOnClickListener(OnClick onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfo item) {

        ImageView ivIcon = helper.getView(R.id.iv_icon);

        Glide.with(ivIcon).load(item.getIconId()).into(ivIcon);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_title_info, item.getSubTitle());
        // A gold count of 10 reads +10.
        helper.setText(R.id.tv_punch_gold_count, "+" + item.getGoldCount());
        helper.setText(R.id.tv_option, item.getOptionName());

        TextView textView = helper.getView(R.id.tv_option);

        // Only the exact text 已完成 (completed) gets white text on the gray background; every other
        // option gets the theme colour on the normal button. Both branches set colour and
        // background, so recycled rows are reset.
        if (item.getOptionName().equals("已完成")) {
            textView.setTextColor(Utils.getApp().getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.background_task_btn_gray);
        } else {
            textView.setTextColor(Utils.getApp().getResources().getColor(R.color.color_theme));
            textView.setBackgroundResource(R.drawable.background_task_btn);
        }

        helper.getView(R.id.tv_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The option text comes from the item captured at bind time, while the position is
                // read at tap time.
                mOnClickListener.onClick(helper.getAdapterPosition(), item.getOptionName());
            }
        });
    }

    public interface OnClick {
        void onClick(int position, String option);
    }
}
