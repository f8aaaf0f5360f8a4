package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener (a device location service, not rebuilt): told of
 * each location report on the main thread.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
