/*
 * Lists every path in BadgeUtils' badge list and loads each image from the app's assets. Each
 * row's name is its path without badge/ and .png, so badge/sun.png shows as sun. The badge_state
 * view is shown only when that name is in the set from BadgeUtils.badges().
 */
package com.jaldalin.smweather.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.utils.BadgeUtils;

import java.util.ArrayList;

public class MyBadgeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    ArrayList<String> badges;
    public MyBadgeAdapter() {
        super(R.layout.item_badge,new ArrayList<>());
        // upBadges has to run before setNewData so that convert can read badges. Calling it later
        // refreshes only the owned set, not rows already drawn.
        upBadges();
        ArrayList<String> strings = new ArrayList<>();
        for (String s : BadgeUtils.getInstance().badgeList) {
            strings.add(s);
        }
        setNewData(strings);
    }
    public void upBadges(){
        badges = BadgeUtils.getInstance().badges();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView badge_icon = helper.getView(R.id.badge_icon);
        Glide.with(badge_icon).load("file:///android_asset/"+item).into(badge_icon);
        String badgeName=item.replace("badge/","").replace(".png","");
        helper.setText(R.id.badge_name,badgeName);

        helper.setGone(R.id.badge_state ,!badges.contains(badgeName));

    }
}
