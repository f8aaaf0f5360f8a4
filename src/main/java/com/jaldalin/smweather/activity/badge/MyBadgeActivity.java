package com.jaldalin.smweather.activity.badge;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.my.SkinDetailActivity;
import com.jaldalin.smweather.utils.BadgeUtils;
import com.jaldalin.smweather.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * One badge, named by the String extra "badge": SkinDetailActivity already shows a badge's name,
 * description and image. A badge owned this month can be shown on the weather page, which reads
 * "badge_show".
 */
public class MyBadgeActivity extends SkinDetailActivity {

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_center)).setText("我的徽章");
        String badge = getIntent().getStringExtra("badge");
        View badge_my_show = findViewById(R.id.badge_my_show);
        if (BadgeUtils.getInstance().badges().contains(badge)) {
            badge_my_show.setVisibility(View.VISIBLE);
            badge_my_show.setOnClickListener(v -> {
                SPStaticUtils.put("badge_show", badge);
                EventBus.getDefault().post("badge_show");
                ToastUtil.showToast("已展示到首页");
            });
        }
    }
}
