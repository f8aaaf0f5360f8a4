/*
 * Shows how to add the home-screen widget. The step text comes from the widget_guide string
 * formatted with the app name, and the back button closes the screen.
 */
package com.jaldalin.smweather.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;

public class WidgetGuideActivity extends BaseWhiteBarActivity {

    @BindView(R.id.tv_step_two)
    TextView tv_step_two;
    private TextView tv_center;
    private RelativeLayout rl_back;

    public int getLayout() {
        return R.layout.activity_widget_guide;
    }

    @Override
    public void initView() {
        super.initView();
        // tv_step_two is a bound field, not looked up here. widget_guide must hold a string format
        // specifier for the name, or String.format throws.
        tv_step_two.setText(String.format(getString(R.string.widget_guide), "时刻天气"));
        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("桌面插件");

        rl_back = findViewById(R.id.rl_back);
        rl_back.setVisibility(View.VISIBLE);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
