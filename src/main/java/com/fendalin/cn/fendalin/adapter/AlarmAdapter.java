/*
 * Binds each AlarmClockBean to an item_alarm_clock row and registers two child views for clicks,
 * so the hosting screen tells editing from deleting by view id.
 */
package com.fendalin.cn.fendalin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendalin.cn.fendalin.R;
import com.fendalin.cn.fendalin.bean.AlarmClockBean;

import java.util.ArrayList;

/**
 * The alarm list rows: time, repeat and label (item_content opens the editor) and a delete button
 * (item_right).
 */
public class AlarmAdapter extends BaseQuickAdapter<AlarmClockBean, BaseViewHolder> {

    public AlarmAdapter() {
        // Starts with an empty list; rows appear once data is given to the adapter.
        super(R.layout.item_alarm_clock, new ArrayList<AlarmClockBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmClockBean item) {
        // Zero-pads both parts, so hour 7 and minute 5 show as 07:05.
        holder.setText(R.id.item_time, String.format("%02d:%02d", item.getHour(), item.getMinute()));
        holder.setText(R.id.item_describe, item.getRepeat() + "  " + item.getTag());
        holder.addOnClickListener(R.id.item_content);
        holder.addOnClickListener(R.id.item_right);
    }
}
