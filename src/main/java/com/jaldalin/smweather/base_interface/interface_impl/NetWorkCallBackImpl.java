/*
 * Turns system network callbacks into calls on one NetWorkUtils.NetWorkStateCallBack. It sends a
 * connect signal when a network appears, a wifi or mobile state once that network is validated,
 * and a lost signal when a network goes. The state callback must be set before this object is
 * registered, because the overrides call it without checking for null. clear drops it.
 */
package com.jaldalin.smweather.base_interface.interface_impl;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.jaldalin.smweather.utils.NetWorkUtils;

public class NetWorkCallBackImpl extends ConnectivityManager.NetworkCallback {
    private NetWorkUtils.NetWorkStateCallBack callBack;

    public void setOnNetWorkStateCallBack(NetWorkUtils.NetWorkStateCallBack callBack) {
        this.callBack = callBack;
    }


    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        // onAvailable can fire before the network is validated, so netConnected may arrive before
        // any onNetStateChanged report.
        callBack.netConnected();
    }

    @Override
    public void onUnavailable() {
        // Nothing is forwarded here, so the state callback learns nothing when no network is
        // found.
        super.onUnavailable();
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);

        final boolean validated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Unvalidated capability changes are ignored, so a state report comes only for a network
        // whose internet access the system has verified.
        if (validated) {
            final boolean wifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            // 1: connected over wifi, 2: connected over another transport
            if (wifi) {
                callBack.onNetStateChanged(NetWorkUtils.NETWORK_WIFI);
            } else {
                callBack.onNetStateChanged(NetWorkUtils.NETWORK_MOBILE);
            }
        }
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);

        // Fires once per lost network, so with several networks a loss here does not by itself
        // mean the device is offline.
        callBack.netOnLost();
    }

    public void clear() {
        // Dropping the reference means this object no longer keeps the state callback's owner
        // reachable.
        if (callBack != null) {
            callBack = null;
        }
    }
}
