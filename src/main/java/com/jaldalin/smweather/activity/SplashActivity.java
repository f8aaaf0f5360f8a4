package com.jaldalin.smweather.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaldalin.smweather.utils.ToolUtil;

/**
 * The launcher. The notifications, the widgets' click (action com.jaldalin.smweather.main, extra
 * "from") and account deletion start it too; it goes straight on to the main screen. The first
 * launch (LaunchTag/isFirst, which account deletion sets again) has no city yet: the home tab then
 * opens the city search.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ToolUtil.getBoolean(this, "LaunchTag", "isFirst", true)) {
            ToolUtil.saveBoolean(this, "LaunchTag", "isFirst", false);
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
