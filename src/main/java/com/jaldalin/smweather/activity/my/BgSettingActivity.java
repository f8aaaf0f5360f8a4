/*
 * Lets the user toggle one stored boolean, "bg_set" in the default SPUtils store, through a
 * switch; the screen otherwise offers only a back control and a title.
 */
package com.jaldalin.smweather.activity.my;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;

public class BgSettingActivity extends BaseWhiteBarActivity {

    private RelativeLayout rl_back;
    private TextView tv_center;
    private Switch swich_bg_setting;

    @Override
    public void initView() {
        super.initView();
        rl_back = findViewById(R.id.rl_back);
        rl_back.setVisibility(View.VISIBLE);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("背景设置");

        swich_bg_setting = findViewById(R.id.swich_bg_setting);
        swich_bg_setting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is written at once; there is no separate save or cancel step.
                SPUtils.getInstance().put("bg_set",isChecked);
            }
        });
        // The listener is attached before the stored value is applied. When the stored value is
        // true, this call fires it and writes the same true back; with the default false the
        // switch does not change and nothing is written.
        swich_bg_setting.setChecked(SPUtils.getInstance().getBoolean("bg_set",false));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bg_setting;
    }

}
