/*
 * Shows one badge chosen by the "badge" intent extra: its name, a description looked up by that
 * name in the badge/badge.json asset, and an icon that Glide loads from badge/<name>.png in
 * assets. Views come from ButterKnife bindings, and tapping the back view closes the screen.
 */
package com.jaldalin.smweather.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SkinDetailActivity extends BaseWhiteBarActivity {
    @BindView(R.id.rl_back)
    View rl_back;
    @BindView(R.id.tv_center)
    TextView tv_center;


    @BindView(R.id.badge_my_name)
    TextView badge_my_name;
    @BindView(R.id.badge_my_msg)
    TextView badge_my_msg;
    @BindView(R.id.badge_my_icon)
    ImageView badge_my_icon;
    /**
     * Stays null when the intent has no "badge" extra. In that case no description is set and the
     * name text shows empty.
     */
    private String badge;

    @Override
    public int getLayout() {
        return R.layout.activity_skin_detail;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent().hasExtra("badge")) {
            badge = getIntent().getStringExtra("badge");
        }
        rl_back.setVisibility(View.VISIBLE);
        tv_center.setText("个性背景");
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // The asset is parsed as a JSON object that maps badge names to description text.
        HashMap<String, String> map = GsonUtils.fromJson(ResourceUtils.readAssets2String("badge/badge.json"), type);
        if (map.containsKey(badge)) {
            badge_my_msg.setText(map.get(badge));
        }
        badge_my_name.setText(badge);
        Glide.with(badge_my_icon).load(String.format("file:///android_asset/badge/%s.png", badge)).into(badge_my_icon);
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
