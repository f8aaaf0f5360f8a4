/*
 * Settings screen for account and security. It shows a back control that closes the screen, sets
 * the title, and opens LogoutActivity when the account row is tapped. Every view lookup happens in
 * initView, so it relies on the layout from getLayout already being set.
 */
package com.jaldalin.smweather.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;

public class AccountAndSafeActivity extends BaseWhiteBarActivity {

    private RelativeLayout rl_back;
    private RelativeLayout rl_setting_account;
    private TextView tv_center;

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

        rl_setting_account = findViewById(R.id.rl_setting_account);
        rl_setting_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap pushes a new LogoutActivity on top, and this screen stays in the back
                // stack beneath it.
                startActivity(new Intent(AccountAndSafeActivity.this, LogoutActivity.class));
            }
        });

        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("账号与安全");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_account_safe;
    }

}
