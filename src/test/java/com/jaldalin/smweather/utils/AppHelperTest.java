/*
 * Checks that AppHelper's listener reports foreground once while activities start, and background
 * only after the last started activity stops.
 */
package com.jaldalin.smweather.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Test
    public void reportsForegroundOnceAndBackgroundWhenTheLastActivityStops() {
        List<String> events = new ArrayList<>();
        AppHelper.getInstance().register(RuntimeEnvironment.getApplication(), new AppHelper.AppHelperListener() {
            @Override
            public void foreground() {
                events.add("foreground");
            }

            @Override
            public void background() {
                events.add("background");
            }
        });
        // Two activities are started so that stopping the first still leaves one running, and that
        // stop must not report background.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start();
        first.stop();
        // A single event at this point means only one foreground was reported for the two starts,
        // and the first stop added nothing.
        assertEquals(1, events.size());
        second.stop();
        assertEquals(2, events.size());
        assertEquals("background", events.get(1));
        // Unregistering stops the singleton's listener, which holds this test's list, from
        // receiving activity events from later tests.
        AppHelper.getInstance().unregister();
    }
}
