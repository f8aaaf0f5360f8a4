/*
 * Writes one boolean flag under a key into private preferences; apply() saves it in the
 * background, so the call returns before the write lands.
 */
package com.jaldalin.smweather.utils;

import android.content.Context;

/**
 * Flags kept in the app's "sp_util" preferences.
 */
public class SPUtil {
    private static final String FILE_NAME = "sp_util";

    public static void put(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
