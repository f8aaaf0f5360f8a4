/*
 * Draws check-in days as a chain of steps, each labelled with its day. One of four step views is
 * chosen by two tests: whether the status is 3, and whether the 1-based position is 1, 3 or 7.
 * Other positions show the gold count; those three use the _normal variants and hide the count.
 * The connector view is white for status 3, color_punch_point otherwise, and hidden on the last
 * row.
 */
package com.jaldalin.smweather.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.bean.my.CheckBean;

import java.util.ArrayList;

public class PunchProcessListAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

    View.OnClickListener mOnClickListener;

    public PunchProcessListAdapter() {
        super(R.layout.item_punch_process, new ArrayList<>());
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        // The label wraps the day number, so day 2 reads 第2天.
        helper.setText(R.id.tv_punch_process_date, "第" + item.day + "天");
        TextView tvGoldCount = helper.getView(R.id.tv_punch_process_gold_count);

        if (item.getCheck_status() == 3) {
            // For example, adapter position 2 is 1-based 3 and takes the else branch, while
            // position 3 is 4 and shows the gold count.
            if (helper.getAdapterPosition() + 1 != 1 && helper.getAdapterPosition() + 1 != 3 && helper.getAdapterPosition() + 1 != 7) {
                // Every branch sets all four step views, the connector colour and the count
                // visibility, because recycled rows keep whatever the previous item set.
                helper.getView(R.id.rl_process_punched).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_process_no_punched).setVisibility(View.GONE);
                helper.getView(R.id.rl_process_punched_normal).setVisibility(View.GONE);
                helper.getView(R.id.rl_process_no_punched_normal).setVisibility(View.GONE);
                helper.getView(R.id.view_punch_process).setBackgroundColor(Utils.getApp().getResources().getColor(R.color.white));
                helper.getView(R.id.tv_punch_process_gold_count).setVisibility(View.VISIBLE);
                tvGoldCount.setText(item.getGoldCount() + "");
            } else {
                helper.getView(R.id.rl_process_punched).setVisibility(View.GONE);
                helper.getView(R.id.rl_process_no_punched).setVisibility(View.GONE);
                helper.getView(R.id.rl_process_punched_normal).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_process_no_punched_normal).setVisibility(View.GONE);
                helper.getView(R.id.view_punch_process).setBackgroundColor(Utils.getApp().getResources().getColor(R.color.white));
                // INVISIBLE hides the count but keeps its layout space, unlike GONE.
                helper.getView(R.id.tv_punch_process_gold_count).setVisibility(View.INVISIBLE);
            }
        } else {
            // This branch mirrors the one above with the no_punched views and the
            // color_punch_point connector.
            if (helper.getAdapterPosition() + 1 != 1 && helper.getAdapterPosition() + 1 != 3 && helper.getAdapterPosition() + 1 != 7) {
                helper.getView(R.id.rl_process_punched).setVisibility(View.GONE);
                helper.getView(R.id.rl_process_no_punched).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_process_punched_normal).setVisibility(View.GONE);
                helper.getView(R.id.rl_process_no_punched_normal).setVisibility(View.GONE);
                helper.getView(R.id.view_punch_process).setBackgroundColor(Utils.getApp().getResources().getColor(R.color.color_punch_point));
                helper.getView(R.id.tv_punch_process_gold_count).setVisibility(View.VISIBLE);
                tvGoldCount.setText(item.getGoldCount() + "");
            } else {
                helper.getView(R.id.rl_process_punched).setVisibility(View.GONE);
                helper.getView(R.id.rl_process_no_punched).setVisibility(View.GONE);
                helper.getView(R.id.rl_process_punched_normal).setVisibility(View.GONE);
                helper.getView(R.id.rl_process_no_punched_normal).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_punch_process).setBackgroundColor(Utils.getApp().getResources().getColor(R.color.color_punch_point));
                helper.getView(R.id.tv_punch_process_gold_count).setVisibility(View.INVISIBLE);
            }
        }

        // mData is the adapter's item list. With 7 items, position 6 gives 7, which equals the
        // size, so the connector is hidden only on that last row.
        if (helper.getAdapterPosition() + 1 == mData.size()) {
            helper.getView(R.id.view_punch_process).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view_punch_process).setVisibility(View.VISIBLE);
        }
    }
}
