package com.fendalin.cn.fendalin.adapter;

import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendalin.cn.fendalin.R;
import com.fendalin.cn.fendalin.bean.AlarmClockBean;
import com.fendalin.cn.fendalin.db.DBOperateDao;
import com.fendalin.cn.fendalin.utils.AlarmUtil;

import java.util.ArrayList;

/**
 * The alarm list rows: time, repeat and label (item_content opens the editor), an on/off switch
 * that stores the state and schedules or cancels the alarm, and a delete button (item_right).
 */
public class AlarmAdapter extends BaseQuickAdapter<AlarmClockBean, BaseViewHolder> {

    public AlarmAdapter() {
        super(R.layout.item_alarm_clock, new ArrayList<AlarmClockBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmClockBean item) {
        holder.setText(R.id.item_time, String.format("%02d:%02d", item.getHour(), item.getMinute()));
        holder.setText(R.id.item_describe, item.getRepeat() + "  " + item.getTag());
        holder.addOnClickListener(R.id.item_content);
        holder.addOnClickListener(R.id.item_right);
        Switch onOff = holder.getView(R.id.item_switch);
        onOff.setOnCheckedChangeListener(null);
        onOff.setChecked(item.isOnOff());
        onOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setOnOff(isChecked);
            DBOperateDao.getInstance(buttonView.getContext()).updateAlarmData(item);
            AlarmUtil.startAlarmClock(buttonView.getContext(), item);
        });
    }
}
