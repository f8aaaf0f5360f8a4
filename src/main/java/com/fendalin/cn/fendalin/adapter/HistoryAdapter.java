/*
 * Lists alarm-clock history entries under a header view whose text shows how many entries there
 * are. Rows are grouped by day: each row compares its entry with the previous one and shows its
 * date heading only when the day changes. Because of this, entries of one day must sit next to
 * each other to share a single heading.
 */
package com.fendalin.cn.fendalin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendalin.cn.fendalin.R;
import com.fendalin.cn.fendalin.bean.AlarmClockHistoryBean;
import com.fendalin.cn.fendalin.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<AlarmClockHistoryBean,BaseViewHolder>{

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 through
     * Saturday as 7.
     */
    private String[] weeks={"周日","周一","周二","周三","周四","周五","周六"};
    SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
    Context mContext;

    public HistoryAdapter(Context context) {
        super(R.layout.item_history,new ArrayList<AlarmClockHistoryBean>());
        addHeaderView(View.inflate(context, R.layout.header_history, null));
        mContext=context;

    }

    @Override
    public void setNewData(List<AlarmClockHistoryBean> data) {
        // Uses the header added in the constructor. The data must be non-null, since its size is
        // formatted into the header text through an HTML-capable string resource.
        super.setNewData(data);
        TextView tvTip=getHeaderLayout().findViewById(R.id.header_history_day);
        tvTip.setText(HtmlCompat.fromHtml(String.format(mContext.getString(R.string.history_list_size),data.size()),HtmlCompat.FROM_HTML_MODE_LEGACY));

    }


    @Override
    protected void convert(BaseViewHolder holder, AlarmClockHistoryBean item) {
        AlarmClockHistoryBean preBean = null;
        // The adapter position counts the header, so subtracting the header count gives the data
        // index. With one header, the first entry sits at adapter position 1, which becomes index
        // 0 and has no previous entry.
        int position=holder.getAdapterPosition()-getHeaderLayoutCount();
        if (position != 0) {
            preBean = getItem(position - 1);
        }
        // The heading is hidden when the previous entry falls on the same day per
        // DateUtil.isOneDay. It is shown otherwise, including for the first entry.
        if (preBean != null && DateUtil.isOneDay(preBean.getTime(), item.getTime())) {
            holder.setGone(R.id.item_history_header, false);
        } else {
            holder.setGone(R.id.item_history_header, true);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(item.getTime());
        // The heading text (date, two spaces, weekday) is always set, whether or not the heading
        // is visible.
        holder.setText(R.id.item_history_header, ymd.format(item.getTime()) + "  " + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        holder.setText(R.id.item_history_name, item.getClockName());
        holder.setText(R.id.item_history_time, hm.format(item.getTime()));
    }
}
