package com.snmi.lib.ad;

import android.app.Activity;

/**
 * Stand-in for the maker's interstitial ad loader (com.snmi ad library; ads are not rebuilt): no
 * ad is shown.
 */
public class NewInteractionExpressUtils {

    public static void showExpressAdByDay(Activity activity, long duration) {
    }
}
