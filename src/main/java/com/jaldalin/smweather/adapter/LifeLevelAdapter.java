/*
 * Shows one row per life-index entry. The constructor builds the list once: a fixed first row with
 * today's weekday and lunar date, then each bean entry whose name contains one of seven keywords
 * (cold, sport, fishing, makeup, car wash, dressing, UV). Binding sets the icon from the name, the
 * status as brief, and the name minus its index suffix as title. Tapping row 0 opens
 * CalendarActivity. Tapping any other row hands its entry to the listener, which must be set
 * through setOnItemClickListener before such a tap.
 */
package com.jaldalin.smweather.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.weather.life.CalendarActivity;
import com.jaldalin.smweather.bean.weather.multi.life.NewLifeBean;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.utils.WeatherUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LifeLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private NewLifeBean mBean;
    private List<NewLifeBean.Content> mLifeBeans;
    private Context mContext;
    private String mCity;
    private OnItemClickListener mListener;

    public LifeLevelAdapter(Context context, NewLifeBean bean, String city) {
        this.mContext = context;
        this.mBean = bean;
        this.mCity = city;
        mLifeBeans = createLifeBeans();
    }

    /**
     * Rebuilds mLifeBeans from scratch on each call and returns it. The constructor assigns that
     * result back to the same field.
     */
    private List<NewLifeBean.Content> createLifeBeans() {
        mLifeBeans = new ArrayList<>();
        // The date row is built from three values: the weekday from ToolUtil.getWeek for today's
        // date formatted as yyyy-MM-dd, the lunar date from ServiceUtils, and an empty string.
        NewLifeBean.Content timeContent = new NewLifeBean().new Content(
                ToolUtil.getWeek(new SimpleDateFormat("yyyy-MM-dd").format(new Date())),
                ServiceUtils.getLunarDate(),
                "");
        mLifeBeans.add(timeContent);
        // Any missing level of the bean chain returns only the date row, so the list always has at
        // least one row.
        if (mBean == null || mBean.getData() == null || mBean.getData().getLiveIndex() == null || mBean.getData().getLiveIndex().getContent() == null)
            return mLifeBeans;
        for (int i = 0; i < mBean.getData().getLiveIndex().getContent().size(); i++) {
            // Names are matched by substring. An entry is added once however many keywords it
            // contains, and kept entries stay in the bean's order.
            if (mBean.getData().getLiveIndex().getContent().get(i).getName().contains("感冒") ||
                    mBean.getData().getLiveIndex().getContent().get(i).getName().contains("运动") ||
                    mBean.getData().getLiveIndex().getContent().get(i).getName().contains("钓鱼") ||
                    mBean.getData().getLiveIndex().getContent().get(i).getName().contains("化妆") ||
                    mBean.getData().getLiveIndex().getContent().get(i).getName().contains("洗车") ||
                    mBean.getData().getLiveIndex().getContent().get(i).getName().contains("穿衣") ||
                    mBean.getData().getLiveIndex().getContent().get(i).getName().contains("紫外线")
                    ) {
                mLifeBeans.add(mBean.getData().getLiveIndex().getContent().get(i));
            }
        }
        return mLifeBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.life_level_item_layout, parent, false);
        return new LifeLevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewLifeBean.Content lifeBean = mLifeBeans.get(position);
        if (holder != null) {
            LifeLevelViewHolder lifeHolder = (LifeLevelViewHolder) holder;
            WeatherUtil.setLifeLevelImage(lifeBean.getName(), lifeHolder.image);
            lifeHolder.lifeBrief.setText(lifeBean.getStatus());
            // Air pollution diffusion entries drop the longer diffusion-index suffix; all others
            // drop only the index suffix. For example, a name of 穿衣指数 shows as 穿衣.
            if (lifeBean.getName().contains("空气污染扩散")) {
                lifeHolder.lifeTitle.setText(lifeBean.getName().replace("扩散指数", ""));
            } else {
                lifeHolder.lifeTitle.setText(lifeBean.getName().replace("指数", ""));
            }
            // The listener keeps the position passed at bind time. Row 0 is the date row because
            // createLifeBeans adds it first.
            lifeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == 0) {
                        mContext.startActivity(new Intent(mContext, CalendarActivity.class));
                    } else {
                        mListener.onItemClick(lifeBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mLifeBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(NewLifeBean.Content content);
    }

    /**
     * Holds the row's icon, title and brief views, which ButterKnife.bind fills in the
     * constructor.
     */
    static class LifeLevelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_life_sug_icon)
        ImageView image;
        @BindView(R.id.item_life_title)
        TextView lifeTitle;
        @BindView(R.id.item_life_brief)
        TextView lifeBrief;

        public LifeLevelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
