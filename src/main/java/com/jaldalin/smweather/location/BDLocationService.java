/*
 * Wraps a Baidu LocationClient kept in a static field, so all instances share one client, created
 * with the default options by the first constructor that finds it null. Callers register a
 * BDAbstractLocationListener and then call start() to begin updates and stop() to end them.
 * setLocationOption stops a running client before swapping options, so start() is needed again
 * afterwards. start and stop synchronize on a lock object that each instance creates for itself.
 */
package com.jaldalin.smweather.location;

import android.content.Context;
import android.webkit.WebView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;

/**
 * @Description: BD Locate SDK
 */
public class BDLocationService {

    private Object objLock = null;
    /**
     * Shared by every instance; stays null if creation threw, and the null-checked methods then do
     * nothing.
     */
    private static LocationClient client = null;
    /**
     * mOption caches the default option built once; DIYoption holds the last option passed to
     * setLocationOption or created by getOption.
     */
    private static LocationClientOption mOption,DIYoption;

    public BDLocationService(Context locationContext) {
        // Privacy consent is flagged before any client is created.
        LocationClient.setAgreePrivacy(true);
        objLock = new Object();
        synchronized (objLock) {
            if(client == null){
                try {
                    client = new LocationClient(locationContext);
                    client.setLocOption(getDefaultLocationClientOption());
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        }
    }
    /**
     * Returns false only for a null listener; otherwise the listener is added to the shared
     * client.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        boolean isSuccess = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public String getSDKVersion() {
        String version = null;
        if (client != null) {
            version = client.getVersion();
        }
        return version;
    }
    
    /**
     * A null option is ignored. Stopping first means the new option only takes effect once the
     * caller starts the client again.
     */
    public void setLocationOption(LocationClientOption option){
    	if(option != null){
    		if(client.isStarted())
    			client.stop();
    		DIYoption = option;
    		client.setLocOption(option);
    	}
    }

    public void enableAssistantLocation(WebView webView){
        if (client != null) {
            client.enableAssistantLocation(webView);
        }
    }

    public void disableAssistantLocation(){
        if (client != null) {
            client.disableAssistantLocation();
        }
    }

    /***
     * @return DefaultLocationClientOption
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and cached statically: high-accuracy mode, bd09ll coordinates, a scan span of
        // 5000, address, description and POI list requested, GPS enabled.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(5000);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setNeedDeviceDirect(false);
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setIsNeedLocationPoiList(true);
            mOption.SetIgnoreCacheException(false);
            mOption.setOpenGps(true);
            mOption.setIsNeedAltitude(false);
        }
        return mOption;
    }
    
    /**
     * Creates an empty option on first call; it is not applied to the client until passed to
     * setLocationOption.
     */
    public LocationClientOption getOption(){
    	if(DIYoption == null)
    		DIYoption = new LocationClientOption();
    	return DIYoption;
    }

    public void start() {
        synchronized (objLock) {
            // The isStarted check makes repeated start calls a no-op on an active client.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void requestLocation(){
        if(client != null){
            client.requestLocation();
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }

    public boolean isStart() {
        return client.isStarted();
    }

    public boolean requestHotSpotState() {
        return client.requestHotSpotState();
    }
}
