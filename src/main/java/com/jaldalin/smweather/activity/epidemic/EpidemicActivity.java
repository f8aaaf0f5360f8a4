package com.jaldalin.smweather.activity.epidemic;

import android.view.View;
import android.widget.TextView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;

/**
 * Stand-in for the epidemic page opened from the city page, whose news content came from an
 * outside service that is not rebuilt here: a titled page with a back button.
 */
public class EpidemicActivity extends BaseWhiteBarActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_epidemic;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_center)).setText("疫情动态");
        View rl_back = findViewById(R.id.rl_back);
        rl_back.setVisibility(View.VISIBLE);
        rl_back.setOnClickListener(v -> finish());
    }
}
