/*
 * Settings screen that acts as a navigation host: it inflates activity_setting and returns the
 * NavController found in the setting_fragment container, so its fragments can navigate within that
 * container.
 */
package com.jaldalin.smweather.activity.setting;

import androidx.navigation.NavController;
import androidx.navigation.NavHost;
import androidx.navigation.Navigation;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;

public class SettingActivity extends BaseWhiteBarActivity implements NavHost {

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public NavController getNavController() {
        return Navigation.findNavController(this, R.id.setting_fragment);
    }
}
