/*
 * Reports whether the device is charging from AC, USB or wireless power by reading the sticky
 * battery-changed broadcast; a lazily created singleton gives access to it.
 */
package com.jaldalin.smweather.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * 充电状态辅助
 */

public class BatteryUtils {
    private static BatteryUtils sBatteryUtils;

    private BatteryUtils() {
    }

    public static BatteryUtils getInstance() {
        if (sBatteryUtils == null) {
            synchronized (BatteryUtils.class) {
                if (sBatteryUtils == null) {
                    sBatteryUtils = new BatteryUtils();
                }
            }
        }
        return sBatteryUtils;
    }

    public boolean isPlugged(Context context) {
        // A null receiver registers nothing and only returns the last sticky
        // ACTION_BATTERY_CHANGED intent.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged =
                batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // The default -1, or 0 when running on battery, matches none of the three sources and
        // yields false.
        return plugged == BatteryManager.BATTERY_PLUGGED_AC ||
                        plugged == BatteryManager.BATTERY_PLUGGED_USB ||
                        plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }
}
