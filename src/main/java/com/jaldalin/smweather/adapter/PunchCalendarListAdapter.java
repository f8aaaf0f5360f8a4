/*
 * Renders check-in days from CheckBean items as cells that show exactly one of three views, chosen
 * by check status. A tap on the cell root reports its adapter position to the OnClick set through
 * setOnClickListener.
 */
package com.jaldalin.smweather.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.bean.my.CheckBean;

import java.util.ArrayList;

public class PunchCalendarListAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

    OnClick mOnClickListener;

    public PunchCalendarListAdapter() {
        super(R.layout.item_punch_calendar, new ArrayList<>());
    }

    public void setOnClickListener(OnClick onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        helper.setText(R.id.tv_punch_calendar_date, item.day + "");

        // Status 3 shows only rl_punched, status 4 only rl_punch_patch, and any other value only
        // the day number. Each branch sets all three views because a recycled cell keeps the
        // visibility set for its previous item.
        if (item.getCheck_status() == 3) {
            helper.getView(R.id.rl_punched).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_punch_patch).setVisibility(View.GONE);
            helper.getView(R.id.tv_punch_calendar_date).setVisibility(View.GONE);
        } else if (item.getCheck_status() == 4) {
            helper.getView(R.id.rl_punched).setVisibility(View.GONE);
            helper.getView(R.id.rl_punch_patch).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_punch_calendar_date).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_punched).setVisibility(View.GONE);
            helper.getView(R.id.rl_punch_patch).setVisibility(View.GONE);
            helper.getView(R.id.tv_punch_calendar_date).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.rl_punch_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it follows the item if rows moved after
                // binding. It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                mOnClickListener.onClick(helper.getAdapterPosition());
            }
        });
    }

    public interface OnClick {
        void onClick(int position);
    }
}
