/*
 * Shows a badge-unlocked popup for one badge name, attached to the current top activity. The name
 * drives the icon asset path, the title, the congratulation line and the lookup of the badge
 * description in an asset JSON map. Its button opens MyBadgeActivity with that name, reports a
 * click event and closes the dialog.
 */
package com.jaldalin.smweather.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.badge.MyBadgeActivity;
import com.google.gson.reflect.TypeToken;
import com.snmi.baselibrary.utils.ApiUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BadgeDialog extends AppCompatDialog {
    ImageView dialog_badge_icon;
    TextView dialog_badge_name;
    TextView dialog_badge_msg;
    TextView dialog_badge_btn;
    TextView dialog_badge_content;
    View dialog_badge_close;
    /**
     * Badge name, used as the asset file name, the displayed title and the description key.
     */
    String mBadge;

    /**
     * Attaches to whatever activity is on top when constructed, with the transparent dialog style.
     */
    public BadgeDialog(String badge) {
        this(ActivityUtils.getTopActivity(), R.style.dialog_tran);
        mBadge = badge;
    }

    public BadgeDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_badge);
        // Views must be bound before setView runs, since setView writes into them.
        dialog_badge_icon = findViewById(R.id.dialog_badge_icon);
        dialog_badge_name = findViewById(R.id.dialog_badge_name);
        dialog_badge_msg = findViewById(R.id.dialog_badge_msg);
        dialog_badge_content = findViewById(R.id.dialog_badge_content);
        dialog_badge_btn = findViewById(R.id.dialog_badge_btn);
        dialog_badge_close = findViewById(R.id.dialog_badge_close);
        dialog_badge_close.setOnClickListener(v -> dismiss());
        // Passes the badge name as the "badge" extra, reports the click, then dismisses.
        dialog_badge_btn.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MyBadgeActivity.class);
            intent.putExtra("badge", mBadge);
            getContext().startActivity(intent);
            ApiUtils.report("btn_pop-up_badage");
            dismiss();
        });
        setView();
    }

    private void setView() {
        // Loads badge/<name>.png from assets, so the name must match an asset file name.
        Glide.with(dialog_badge_icon).load(String.format("file:///android_asset/badge/%s.png", mBadge)).into(dialog_badge_icon);
        dialog_badge_name.setText(mBadge);
        dialog_badge_msg.setText(String.format("恭喜解锁24节气系列徽章-%s～", mBadge));
        // badge/badge.json is a flat name-to-text map, read on each show.
        String badgesContent = ResourceUtils.readAssets2String("badge/badge.json");
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> map = GsonUtils.fromJson(badgesContent, type);
        // A name missing from the map leaves the content view with its layout text.
        if (map.containsKey(mBadge)) {
            dialog_badge_content.setText(map.get(mBadge));
        }
    }

}
