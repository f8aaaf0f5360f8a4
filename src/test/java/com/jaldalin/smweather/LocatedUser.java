package com.jaldalin.smweather;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldalin.smweather.activity.location.LocationActivity;
import com.jaldalin.smweather.utils.ToolUtil;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Test helper: a user located through the app's LocationActivity on a device whose last fix lies
 * in {@link #CITY}, {@link #DISTRICT} (tests name {@link CityGeocoder} in their shadows), and the
 * idling, text and cached-weather reading that the tests share.
 */
public final class LocatedUser {
    public static final String CITY = "杭州市";
    public static final String DISTRICT = "西湖区";

    /** The device's geocoder: every fix lies in CITY, DISTRICT. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(CITY);
            address.setSubLocality(DISTRICT);
            return Collections.singletonList(address);
        }
    }

    /** Grants the location permissions and lets LocationActivity locate the user. */
    public static void locate() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ActivityController<LocationActivity> screen = Robolectric.buildActivity(LocationActivity.class).setup();
        idle(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // it finished itself once located; the system then destroys it
        screen.pause().stop().destroy();
    }

    /** Runs the main looper for a while in real time, as the weather-server stand-in answers. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The texts of the shown text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** The located city's current conditions as the app cached them from the weather server. */
    public static JSONObject cachedCondition() throws JSONException {
        String live = ToolUtil.getData(RuntimeEnvironment.getApplication(), CITY, "live", "");
        return new JSONObject(live).getJSONObject("data").getJSONObject("condition");
    }

    /** The started activity that the app asked for last. */
    public static Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
