package com.jaldalin.smweather.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;

/**
 * Device ids read from the platform, and the one-time install conversion report. The report goes
 * to an ad network's conversion server, which is not rebuilt: it is only logged and sent nowhere.
 */
public class AppContentUtil {

    private static final String TAG = "AppContentUtil";

    /**
     * The wifi MAC address of the device, "" when there is no wifi service or no permission.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getWifiMacAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * Install conversion report (device id, wifi MAC, oaid, android id, os, time): logged only.
     */
    public static void setToutiaoConver(String deviceId, String mac, String oaid, String androidId, String os, long timestamp) {
        Log.d(TAG, "conversion imei=" + deviceId + " mac=" + mac + " oaid=" + oaid
                + " androidid=" + androidId + " os=" + os + " ts=" + timestamp);
    }
}
