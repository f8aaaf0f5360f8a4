/*
 * Creates the service for a located user and sends a screen-off broadcast twice. With the lock
 * switch off, the first broadcast must start no screen. After the switch in settings is turned on,
 * the second must start LockActivity. That screen must show the district, the temperature and the
 * condition from the cached weather, and a drag across its slider must finish it.
 */
package com.jaldalin.smweather.activity.my;

import static com.jaldalin.smweather.AppUi.waitFor;
import static com.jaldalin.smweather.LocatedUser.idle;
import static com.jaldalin.smweather.LocatedUser.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jaldalin.smweather.AppUi;
import com.jaldalin.smweather.LocatedUser;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.setting.SettingActivity;
import com.jaldalin.smweather.service.NIUService;
import com.jaldalin.smweather.WeatherServerRule;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocatedUser.CityGeocoder.class)
public class LockActivityTest {

    @ClassRule
    public static final WeatherServerRule SERVER = new WeatherServerRule();

    @Test
    public void withTheLockSwitchOnScreenOffShowsTheWeatherUntilSlidAway() throws Exception {
        LocatedUser.locate();
        // Takes the screen already queued off the started list, so the later null check sees only
        // what the screen-off broadcast starts.
        nextActivity();
        // The service is created before any broadcast is sent; with the lock switch still off, its
        // screen-off handling must start nothing.
        Robolectric.buildService(NIUService.class).create();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idles for 50 ms so the broadcast is delivered and handled before the queue is checked.
        idle(50);
        assertNull(nextActivity());

        // Drawing over other apps is reported as allowed before the switch is clicked, so the
        // click runs with that permission granted.
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.switch_lock).performClick();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(50);
        Intent shown = nextActivity();
        assertEquals(LockActivity.class.getName(), shown.getComponent().getClassName());
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, shown).setup().get();
        View decor = lock.getWindow().getDecorView();
        // The weather reaches the lock screen asynchronously, so the test waits until at least
        // three texts are shown and the app has settled before reading them.
        waitFor(() -> LocatedUser.texts(decor).size() >= 3 && AppUi.settled());
        List<String> texts = LocatedUser.texts(decor);
        JSONObject condition = LocatedUser.cachedCondition();
        // Expected order is district, temperature with a degree sign, then condition; a cached
        // temp of "12" must appear as "12°".
        assertEquals(List.of(LocatedUser.DISTRICT, condition.getString("temp") + "°", condition.getString("condition")), texts);

        // Without this measure and layout the slider's width is 0; at 800 by 1600 it gets a real
        // width for the drag below.
        decor.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 800, 1600);
        View slider = lock.findViewById(R.id.my_sliding_view);
        long now = SystemClock.uptimeMillis();
        // Presses 10 px in from the left and releases 10 px short of the right edge; a slider 800
        // px wide is released at x 790, a drag across almost its whole width.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, slider.getWidth() - 10, 10, 0));
        assertTrue(lock.isFinishing());
    }
}
