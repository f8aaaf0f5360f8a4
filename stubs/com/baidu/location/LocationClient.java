package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK's LocationClient (a device location service, not rebuilt):
 * reads the platform LocationManager's newest last known location of any provider and the
 * platform Geocoder's address for it (city: locality, district: subLocality, street:
 * thoroughfare), and reports them to the registered listeners on the main thread. With no
 * location or no address the report's type is BDLocation.TypeServerError.
 */
public class LocationClient {
    private static boolean agreePrivacy;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable reporter = this::report;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /** As in the SDK, no client can be made before the user agreed to the privacy terms. */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("the privacy terms are not agreed");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean isStarted() {
        return started;
    }

    /** Reports at once, then every scan span while started. */
    public void start() {
        started = true;
        handler.post(reporter);
    }

    /** Reports once more. */
    public int requestLocation() {
        handler.post(reporter);
        return 0;
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(reporter);
    }

    /** No effect: the stand-in lends no location to web pages. */
    public void enableAssistantLocation(WebView webView) {
    }

    public void disableAssistantLocation() {
    }

    /** The stand-in does not ask for the hotspot state, so no request is made. */
    public boolean requestHotSpotState() {
        return false;
    }

    private void report() {
        handler.removeCallbacks(reporter);
        BDLocation location = locate();
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
        if (started && option.getScanSpan() >= 1000) {
            handler.postDelayed(reporter, option.getScanSpan());
        }
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    int type = LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
                    return new BDLocation(type, a.getLocality(), a.getSubLocality(), a.getThoroughfare());
                }
            }
        } catch (SecurityException | IOException e) {
            // No location permission, or no geocoder service: reported as an error below.
        }
        return new BDLocation(BDLocation.TypeServerError, null, null, null);
    }
}
