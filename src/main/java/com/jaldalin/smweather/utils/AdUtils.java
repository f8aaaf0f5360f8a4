/*
 * Fills a banner ad container for users who are not VIP when ads are not switched off, and
 * otherwise empties the container.
 */
package com.jaldalin.smweather.utils;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.snmi.lib.ad.AdManager;
import com.snmi.lib.ad.BannerAdCsjUtils;
import com.snmi.lib.ui.splash.ADConstant;
import com.snmi.login.ui.utils.SharedPUtils;

public class AdUtils {

    public static void showBannerAd(Activity mActivity, String token, FrameLayout fl_ad, ImageView iv_close) {
        if (!SharedPUtils.getIsVip(mActivity) && !AdManager.isAdFree()) {
            // Until the fixed audit time has passed, the call also passes the auditing duration
            // constant; after that the plain overload is used.
            if (AdManager.isOverAuditTime("2024年11月19日09时")) {
                BannerAdCsjUtils.showBannerAd(mActivity, token, fl_ad, iv_close);
            } else {
                BannerAdCsjUtils.showBannerAd(mActivity, token, fl_ad, iv_close, ADConstant.AD_AUDITING_DURATION);
            }
        } else {
            fl_ad.removeAllViews();
        }
    }

}
