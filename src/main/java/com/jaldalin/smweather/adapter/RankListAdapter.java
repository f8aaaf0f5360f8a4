/*
 * Shows ranking rows from Bean items. Each row has a rank number from its 1-based adapter
 * position, a title, a badge-count tag, and an icon loaded from the app's assets by the bean's
 * icon path.
 */
package com.jaldalin.smweather.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.utils.BadgeUtils;

import java.util.ArrayList;
import java.util.Random;

public class RankListAdapter  extends BaseQuickAdapter<RankListAdapter.Bean, BaseViewHolder>{
    BadgeUtils badgeUtils = new  BadgeUtils() ;
    Random random = new Random();
    public RankListAdapter() {
        super(R.layout.item_rank,new ArrayList<>());
    }
    @Override
    protected void convert(BaseViewHolder helper, Bean item) {
        // Rank comes from position alone, so items must be added already in rank order. For
        // example, the third row reads 3 whatever its count.
        helper.setText(R.id.item_rank_index,""+(helper.getAdapterPosition()+1));
        helper.setText(R.id.item_rank_name,item.title);
        // For a count of 5 the tag reads 已拥有5枚徽章.
        helper.setText(R.id.item_rank_tag,String.format("已拥有%d枚徽章", item.count));
        ImageView item_rank_icon = helper.getView(R.id.item_rank_icon);
        Glide.with(item_rank_icon).load("file:///android_asset/"+item.getIcon()).into(item_rank_icon);
    }
    /**
     * Holds one ranking entry. Its fields are package-visible and also reachable through the
     * getters and setters.
     */
    public static class Bean {
        String icon;
        String title;
        long count;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }
    }
}
