package com.jaldalin.smweather.application;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.jaldalin.smweather.utils.AppHelper;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.ServiceUtils;

/**
 * The app's Application. Starts utilcode, the foreground/background tracking, the signed-in user
 * and the city cache before any screen or service runs.
 */
public class NIUApplication extends Application {
    private static NIUApplication instance;

    public static NIUApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        AppHelper.getInstance().register(this, null);
        ServiceUtils.recoverUserInfo();
        CityHelper.getInstance().init(this);
    }
}
