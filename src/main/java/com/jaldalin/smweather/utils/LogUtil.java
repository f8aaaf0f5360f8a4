/*
 * Sends debug logs under one tag only while isLog, false by default, is true.
 */
package com.jaldalin.smweather.utils;

import android.util.Log;

/**
 * 总控Log输出是否开启
 */
public class LogUtil {
    public static boolean isLog;

    public static void log(String msg) {
        if (isLog) {
            Log.d("NIUWeather", msg);
        }
    }

}
