/*
 * Runs a one-shot AMap location request and reports the resulting address to a caller-supplied
 * listener. doLocation builds a fresh AMapLocationClient whose option asks for a single latest fix
 * with address, wraps the caller's listener in NIULocationListener and starts the request. The
 * static fields hold the most recent client, option and listeners. When the callback arrives, a
 * successful fix with a non-empty city is joined into one string, saved under "locationAddress" in
 * SharedPreferences and passed to the caller, and the client is destroyed whatever the outcome.
 */
package com.jaldalin.smweather.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.utils.LogUtil;

/**
 * 功能描述: 高德定位获取用户当日位置信息
 */
public class LocationUtils {




    static private NIULocationListener mNIULocationListener;
    static private LocationListener mLocationListener;
    static private AMapLocationClient mLocationClient;
    static private AMapLocationClientOption mLocationOption;


    /**
     * 开始定位的方法
     * @param context
     * @param locationListener
     */
    public static void doLocation(Context context, LocationListener locationListener) {
        try {
            mLocationClient = new AMapLocationClient(context);
            mNIULocationListener = new NIULocationListener(locationListener);
            mNIULocationListener.mClient = mLocationClient;
            mLocationClient.setLocationListener(mNIULocationListener);

            mLocationListener = locationListener;

            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setHttpTimeOut(5000);
            if (mLocationClient != null) {
                mLocationClient.setLocationOption(mLocationOption);
            }
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a successful fix to the caller as a concatenated address, then destroys its own
     * client.
     */
    static class NIULocationListener implements AMapLocationListener {
        LocationListener mLocationListener;
        AMapLocationClient mClient;

        public NIULocationListener(LocationListener locationListener) {
            this.mLocationListener = locationListener;
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            try {
                if (aMapLocation != null) {
                    // Error code 0 counts as success; other codes are only logged and the caller
                    // is not notified.
                    if (aMapLocation.getErrorCode() == 0) {
                        StringBuilder sb = new StringBuilder();
                        // The city is required. District and street are appended when present,
                        // with no separator, so city "A", district "B" and no street give "AB".
                        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                            sb.append(aMapLocation.getCity());
                            if(!TextUtils.isEmpty(aMapLocation.getDistrict())){
                                sb.append(aMapLocation.getDistrict());
                            }
                            if(!TextUtils.isEmpty(aMapLocation.getStreet())){
                                sb.append(aMapLocation.getStreet());
                            }
                            SPUtils.getInstance().put("locationAddress", sb.toString());
                            LogUtil.log("devtest：location"+sb.toString());
                            // The district is also passed on its own and may be empty.
                            mLocationListener.locationSuccess(sb.toString(), aMapLocation.getDistrict());
                        }
                    } else {
                        LogUtil.log("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // single-shot location: release this call's client after the first callback
            mClient.onDestroy();
            // The identity check stops a late callback from an older request from clearing the
            // fields of a newer request started since.
            if (mLocationClient == mClient) {
                mLocationClient = null;
                mLocationOption = null;
            }
        }
    }

    /**
     * Called only on a successful fix with a city, with the joined address and the district
     * separately.
     */
    public interface LocationListener {
        void locationSuccess(String address, String district);
    }


}
