/*
 * Answers connectivity queries and delivers network state changes to one NetWorkStateCallBack
 * through a process-wide instance. Queries read ConnectivityManager's active or per-type
 * NetworkInfo and treat a missing manager or info as not connected. registerNetWork clears any
 * earlier listener, reports netUnConnected at once when offline, and then listens. It uses a
 * NetworkCallback on API levels above 21 and a CONNECTIVITY_ACTION broadcast receiver otherwise.
 * unregisterNetWork undoes whichever of the two was set up.
 */
package com.jaldalin.smweather.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.jaldalin.smweather.base_interface.interface_impl.NetWorkCallBackImpl;

/**
 * 网络管理类
 */

public class NetWorkUtils {

    private Context mContext;
    private static NetWorkUtils sNetWorkUtils;
    private ConnectivityManager mConnectivityManager;
    private BroadcastReceiver mReceiver;
    private NetWorkCallBackImpl mCallBackImpl;

    /**
     * Only the context from the first getInstance call is kept; later calls return the same
     * instance and ignore their argument.
     */
    private NetWorkUtils(Context context) {
        mContext = context;
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetWorkUtils getInstance(Context context) {
        if (sNetWorkUtils == null) {
            synchronized (NetWorkUtils.class) {
                if (sNetWorkUtils == null) {
                    sNetWorkUtils = new NetWorkUtils(context);
                }
            }
        }
        return sNetWorkUtils;
    }

    // 网络状态
    public static final int NETWORK_NONE = 0;// 没有网络

    /**
     * NETWORK_WIFI and NETWORK_MOBILE are the codes the broadcast receiver passes to
     * onNetStateChanged; they are not ConnectivityManager TYPE_* numbers.
     */
    public static final int NETWORK_WIFI = 1;// wifi

    public static final int NETWORK_MOBILE = 2;// 移动

    /**
     * 判断网络是否可用
     */
    public boolean isNetWorkConnection() {
        if (mConnectivityManager != null) {
            // Reads the network the system reports as default; null there means no network.
            NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
            if (info != null) {
                return info.isConnected();
            }
        }
        return false;
    }

    /**
     * 判断WIFI网络是否可用
     */
    public boolean isWifiConnected() {
        if (mConnectivityManager != null) {
            // getNetworkInfo(int) asks about one transport type, whether or not it is the default
            // network.
            NetworkInfo networkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                return networkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * 判断Mobile网络是否可用
     */
    public boolean isMobileConnected() {
        if (mConnectivityManager != null) {
            NetworkInfo networkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null) {
                return networkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * 获取连接网络类型
     */
    public int getConnectedType() {
        if (mConnectivityManager != null) {
            NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // Returns a ConnectivityManager TYPE_* value, not a NETWORK_* code, and -1 below
                // when nothing is connected.
                return info.getType();
            }
        }
        return -1;
    }

    /**
     * 注册监听
     *
     * @param callBack
     */
    public void registerNetWork(final NetWorkStateCallBack callBack) {
        // A repeat call first releases the listener of the call before.
        unregisterNetWork();
        if (!isNetWorkConnection()) {
            // Sent before any listener exists, so this offline report happens on both paths.
            callBack.netUnConnected();
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {// 当系统大于21是,注册监听网络状态
            if(mCallBackImpl == null){
                mCallBackImpl = new NetWorkCallBackImpl();
            }
            // Only the most recent callBack is notified.
            mCallBackImpl.setOnNetWorkStateCallBack(callBack);
            if (mConnectivityManager != null) {
                NetworkRequest request = new NetworkRequest.Builder()
                        .build();
                // Events go to mCallBackImpl, which passes them on to the callBack set above.
                mConnectivityManager.registerNetworkCallback(request, mCallBackImpl);
            }
        } else {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver holds this call's callBack, so a later registration relies on the
            // unregister done at the top.
            mReceiver = new BroadcastReceiver(){
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        if (mConnectivityManager != null) {
                            NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
                            if (info != null && info.isConnected()) {
                                // Any connected type other than Wi-Fi is reported as
                                // NETWORK_MOBILE.
                                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                                    callBack.onNetStateChanged(NETWORK_WIFI);
                                } else {
                                    callBack.onNetStateChanged(NETWORK_MOBILE);
                                }
                            } else {
                                callBack.netOnLost();
                            }
                        }

                    }
                }
            };
            if (mContext != null) {
                // Registered on the held context, which unregisterNetWork also uses to release it.
                mContext.registerReceiver(mReceiver, filter);
                // Sent right after registering when a network is up; netUnConnected was sent above
                // otherwise.
                if (isNetWorkConnection()) {
                    callBack.netConnected();
                }
            }
        }
    }

    /**
     * 注销网络监听
     */
    public void unregisterNetWork() {
        // Exceptions from either release step are printed and ignored. A throw while releasing the
        // receiver skips the callback release after it.
        try {
            if (mReceiver != null) {
                if (mContext != null) {
                    mContext.unregisterReceiver(mReceiver);
                }
                // Cleared so a repeat call does not try to unregister the receiver again.
                mReceiver = null;
            }
            if (mConnectivityManager != null && mCallBackImpl != null) {
                mConnectivityManager.unregisterNetworkCallback(mCallBackImpl);
                mCallBackImpl.clear();
                // Nulled so the next registerNetWork builds a fresh callback object.
                mCallBackImpl = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by callers of registerNetWork. On the broadcast path, onNetStateChanged gets
     * NETWORK_WIFI or NETWORK_MOBILE, and netOnLost fires when no connected network remains.
     */
    public interface NetWorkStateCallBack {
        /**
         * 网络连接
         */
        void netConnected();

        /**
         * 连接已断开
         */
        void netOnLost();

        /**
         * 网络未连接
         */
        void netUnConnected();

        /**
         * @param type {@link #NETWORK_NONE}
         *             {@link #NETWORK_WIFI}
         *             {@link #NETWORK_MOBILE}
         */
        void onNetStateChanged(int type);
    }

}
