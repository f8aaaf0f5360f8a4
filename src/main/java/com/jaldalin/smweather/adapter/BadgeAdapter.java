/*
 * Lists every badge in BadgeUtils.badgeList as an icon and a name, and colours and picks the icon
 * by whether the badge's name is among BadgeUtils' earned badges. upBadges refreshes that earned
 * list. convert reads the list at bind time, so only rows bound afterwards show a change.
 */
package com.jaldalin.smweather.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.utils.BadgeUtils;
import com.jaldalin.smweather.utils.WeatherUtil;

import java.util.ArrayList;

public class BadgeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    ArrayList<String> badges;

    public BadgeAdapter() {
        super(R.layout.item_badge, new ArrayList<>());
        upBadges();
        ArrayList<String> badgeList = new ArrayList<>();
        for (String b : BadgeUtils.getInstance().badgeList) {
            badgeList.add(b);
        }
        setNewData(badgeList);
    }

    public void upBadges() {
        badges = BadgeUtils.getInstance().badges();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView icon = baseViewHolder.getView(R.id.badge_icon);
        TextView name = baseViewHolder.getView(R.id.badge_name);
        // Items are asset paths, so "badge/X.png" becomes the name "X", which is what the earned
        // list is compared against.
        String badgeName = s.replace("badge/", "").replace(".png", "");
        baseViewHolder.setText(R.id.badge_name, badgeName);
        if (badges.contains(badgeName)) {
            // The drawable is chosen by row position, not by name: row 0 uses icon_badge_1 or
            // icon_badge_no_1. The order of badgeList must therefore match the drawable numbering.
            int id = WeatherUtil.getDrawableId(Utils.getApp(), "icon_badge_" + (baseViewHolder.getAdapterPosition() + 1));
            Glide.with(icon).load(id).into(icon);
            name.setTextColor(Utils.getApp().getResources().getColor(R.color.black));
        } else {
            int id = WeatherUtil.getDrawableId(Utils.getApp(), "icon_badge_no_" + (baseViewHolder.getAdapterPosition() + 1));
            Glide.with(icon).load(id).into(icon);
            name.setTextColor(Utils.getApp().getResources().getColor(R.color.color_text_666));
        }
        // The state view is visible only for badges that have not been earned.
        baseViewHolder.setGone(R.id.badge_state, badges.contains(badgeName) ? false : true);
    }
}
