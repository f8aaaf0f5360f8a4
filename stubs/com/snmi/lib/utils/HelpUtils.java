package com.snmi.lib.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the maker's ad settings helper (com.snmi ad library; ads are not rebuilt): no ad is
 * shown, so there is no personalised ad to set and the user is told so.
 */
public class HelpUtils {

    public static void startAdSetActivity(Activity activity) {
        Toast.makeText(activity, "当前无个性化广告", Toast.LENGTH_SHORT).show();
    }
}
