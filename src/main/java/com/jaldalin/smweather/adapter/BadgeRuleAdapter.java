/*
 * Lists every badge from BadgeUtils.badgeList with its icon, name and rule text. The constructor
 * copies the list and reads badge/badge_rule.json from assets into a name-to-text map. convert
 * then looks up each row's name in that map.
 */
package com.jaldalin.smweather.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.utils.BadgeUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class BadgeRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    ArrayList<String> badges;
    HashMap<String, String> badgeMsg;

    public BadgeRuleAdapter() {
        super(R.layout.item_badge_rule, new ArrayList<>());
        badges = BadgeUtils.getInstance().badges();
        ArrayList<String> badgeList = new ArrayList<>();
        for (String b : BadgeUtils.getInstance().badgeList) {
            badgeList.add(b);
        }
        setNewData(badgeList);
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // The JSON must be an object mapping strings to strings. It is read once per adapter
        // instance.
        badgeMsg = GsonUtils.fromJson(ResourceUtils.readAssets2String("badge/badge_rule.json"), type);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView icon = baseViewHolder.getView(R.id.badge_icon);
        // Items are paths relative to assets, so prefixing the android_asset URL lets Glide load
        // the icon straight from assets.
        Glide.with(icon).load("file:///android_asset/" + s).into(icon);
        String badgeName = s.replace("badge/", "").replace(".png", "");
        baseViewHolder.setText(R.id.badge_name, badgeName);
        // Rule text is shown only for names that appear as keys in the JSON; other rows hide the
        // tag view.
        if (badgeMsg.containsKey(badgeName)) {
            baseViewHolder.setText(R.id.badge_tag, badgeMsg.get(badgeName));
            baseViewHolder.setGone(R.id.badge_tag, true);
        } else {
            baseViewHolder.setGone(R.id.badge_tag, false);
        }
    }
}
