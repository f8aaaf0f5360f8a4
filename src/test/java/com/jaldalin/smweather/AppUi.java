package com.jaldalin.smweather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.utils.CityHelper;
import com.snmi.baselibrary.bean.User;
import com.snmi.login.ui.UserLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens in tests as a user would: the main screen's My tab, the screen each tap
 * starts, and signing in through the sign-in screen that the header opens.
 */
public final class AppUi {

    /** The screens opened so far; closeAll destroys them, so no started screen outlives its test. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private AppUi() {
    }

    /**
     * A new user's device: external storage mounted (the app keeps the signed-in user and the
     * badges in its external cache) and nothing kept from an earlier test by utilcode's cached
     * preference objects or the signed-in user.
     */
    public static void newUser() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SPUtils.getInstance().clear();
        SPUtils.getInstance("badge").clear();
        User.USER = null;
    }

    /** Runs what the main thread has queued (ButterKnife re-enables clicks this way). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs what the main thread has queued until done holds, as a background thread or the weather
     * server answers. Only after two minutes does it fail, so a busy machine slows a test but does
     * not fail it.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 120_000;
        idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still waiting after two minutes");
            }
            Thread.sleep(10);
            idle();
        }
    }

    /**
     * Whether nothing the app started runs on in the background: no weather request of CityHelper
     * and no task on utilcode's IO threads; once so, it runs what they posted to the main thread.
     * A screen left before would get their results after it closed, a test ended before would hand
     * them to the next test, and the weather-server stand-in cannot stop while it answers.
     */
    public static boolean settled() {
        ThreadPoolExecutor weather = ReflectionHelpers.getField(CityHelper.getInstance(), "mExecutor");
        ThreadPoolExecutor io = (ThreadPoolExecutor) ThreadUtils.getIoPool();
        if (weather.getActiveCount() > 0 || io.getActiveCount() > 0 || !io.getQueue().isEmpty()) {
            return false;
        }
        idle();
        return true;
    }

    /** The activity the app started last, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the app started last, checking that it is the one expected. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        idle();
        return controller;
    }

    /** Destroys every screen that the test opened, the last first. */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).close();
        }
        OPENED.clear();
    }

    /** The main screen showing its My tab. */
    public static ActivityController<MainActivity> myTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        OPENED.add(main);
        idle();
        main.get().findViewById(R.id.rl_bottom_my).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Taps the header, types the nickname into the sign-in screen and comes back to the tab. */
    public static void signIn(ActivityController<MainActivity> main, String nickname) {
        main.get().findViewById(R.id.iv_header).performClick();
        idle();
        main.pause().stop();
        UserLoginActivity login = open(UserLoginActivity.class).get();
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(nickname);
        form.getChildAt(2).performClick();
        main.restart().resume();
        idle();
    }
}
