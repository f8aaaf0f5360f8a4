/*
 * Thin static wrapper that hands the activity to the utilcode library's BarUtils for status bar
 * styling.
 */
package com.jaldalin.smweather.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtil {

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void translucentStatusBar(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }
}
