/*
 * Shows a four-column grid of badges and a list of rules below a titled bar with a back button.
 * initView builds both lists once. onResume reloads the owned badges into the grid adapter and
 * rewrites the count line, so returning from another screen shows current data. Tapping a grid
 * cell opens MyBadgeActivity with the badge name taken from its asset path.
 */
package com.jaldalin.smweather.activity.badge;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.adapter.BadgeAdapter;
import com.jaldalin.smweather.adapter.BadgeRuleAdapter;
import com.jaldalin.smweather.utils.BadgeUtils;

/**
 * All 24 badges: a grid marking the ones owned this month, then each badge with the rule that
 * grants it. A badge opens its own page.
 */
public class BadgeActivity extends BaseWhiteBarActivity {

    /**
     * Kept as a field because onResume refreshes the adapter that initView created.
     */
    private BadgeAdapter badgeAdapter;
    private TextView tv_badge_count;

    @Override
    public int getLayout() {
        return R.layout.activity_badge;
    }

    @Override
    public void initView() {
        super.initView();
        View rl_back = findViewById(R.id.rl_back);
        rl_back.setVisibility(View.VISIBLE);
        rl_back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_center)).setText("我的徽章");
        tv_badge_count = findViewById(R.id.tv_badge_count);

        RecyclerView badge_list = findViewById(R.id.badge_list);
        // Four spans, so the badges fill rows of four cells.
        badge_list.setLayoutManager(new GridLayoutManager(this, 4));
        badgeAdapter = new BadgeAdapter();
        badgeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, MyBadgeActivity.class);
            // Grid items are paths of the form badge/NAME.png; removing the folder and the
            // extension leaves the bare name that MyBadgeActivity looks up in BadgeUtils' owned
            // badges.
            intent.putExtra("badge", badgeAdapter.getItem(position).replace("badge/", "").replace(".png", ""));
            startActivity(intent);
        });
        badge_list.setAdapter(badgeAdapter);

        RecyclerView badge_rule_list = findViewById(R.id.badge_rule_list);
        badge_rule_list.setLayoutManager(new LinearLayoutManager(this));
        badge_rule_list.setAdapter(new BadgeRuleAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A badge may have been granted while another screen was on top.
        badgeAdapter.upBadges();
        badgeAdapter.notifyDataSetChanged();
        // The count is the size of BadgeUtils' current list; for example, three entries give
        // 本月已获得3枚徽章.
        tv_badge_count.setText(String.format("本月已获得%d枚徽章", BadgeUtils.getInstance().badges().size()));
    }
}
