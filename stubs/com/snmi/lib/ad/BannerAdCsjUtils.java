package com.snmi.lib.ad;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the maker's banner ad loader (com.snmi ad library; ads are not rebuilt): no banner
 * is shown and the container stays empty.
 */
public class BannerAdCsjUtils {

    public static void showBannerAd(Activity activity, String token, FrameLayout container, ImageView close) {
    }

    public static void showBannerAd(Activity activity, String token, FrameLayout container, ImageView close, long duration) {
    }
}
