package com.snmi.baselibrary.utils;

import android.util.Log;

/**
 * Stand-in for the maker's analytics reporter (com.snmi baselibrary, not published): the event is
 * logged and sent nowhere.
 */
public class ApiUtils {

    public static void report(String event) {
        Log.d("ApiUtils", "report " + event);
    }
}
