/*
 * Each test opens BroadActivity over the alarm table and waits until no background load runs, then
 * works through the editor the way a tap would. start records every controller so the After method
 * can pause and stop them; add taps the list's add button and passes the editor intent to save,
 * which turns the wheels, taps toggles, saves, and hands the editor's result back to the list.
 * Alarms are read from Robolectric's alarm manager, kept only when they target
 * AlarmClockBroadcast, and fired while ClockModule's store is replaced for that call. Rows are
 * read only after the window is laid out and the row's time view exists, since the list fills on
 * an IO thread.
 */
package com.jaldalin.smweather.activity.broad;

import static com.jaldalin.smweather.AppUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalin.cn.fendalin.adapter.AlarmAdapter;
import com.fendalin.cn.fendalin.app.ClockModule;
import com.fendalin.cn.fendalin.bean.AlarmClockHistoryBean;
import com.fendalin.cn.fendalin.bean.AlarmClockHistoryBean_;
import com.fendalin.cn.fendalin.broadcast.AlarmClockBroadcast;
import com.fendalin.cn.fendalin.db.DBOperateDao;
import com.fendalin.cn.fendalin.ui.AlarmListFragment;
import com.fendalin.cn.fendalin.ui.AlarmSetActivity;
import com.fendalin.cn.fendalin.ui.HistoryActivity;
import com.fendalin.cn.fendalin.utils.SPUtil;
import com.google.gson.Gson;
import com.jaldalin.smweather.AppUi;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.ToolUtil;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.jaldalin.smweather.WeatherServerRule;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The timed broadcasts as a user runs them: the list opened from the My tab, adding, editing and
 * deleting through the editor and the list rows, and firing through the scheduled alarm. The
 * history store is a mock, so no test needs ObjectBox's native library.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadActivityTest {
    /**
     * The five weekday toggles; tapping all of them picks Monday to Friday, which the list shows
     * as 工作日.
     */
    private static final int[] WEEKDAYS = {R.id.tog_btn_monday, R.id.tog_btn_tuesday,
            R.id.tog_btn_wednesday, R.id.tog_btn_thursday, R.id.tog_btn_friday};

    /**
     * Taken when the test instance is built; JUnit builds one instance per test method, so each
     * test reads the alarms of its own application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    /**
     * Every controller built through start, in build order; index 0 is the list opened before each
     * test, which the rotation test replaces.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * The list screen in use; reassigned when the rotation test rebuilds it, so later helpers read
     * the new screen.
     */
    private BroadActivity broad;

    /**
     * Runs for the whole class, as firing a broadcast loads the city's weather from it.
     */
    @ClassRule
    public static final WeatherServerRule SERVER = new WeatherServerRule();

    @Before
    public void openTheList() throws InterruptedException {
        // the alarm table of this test's application
        new DBOperateDao(app);
        // The list starts loading as soon as it is set up, and the wait below lets that first load
        // finish.
        broad = start(BroadActivity.class, null);
        // the list's first load comes before any later one
        waitFor(AppUi::settled);
    }

    /**
     * Stops what the test started, once what it loads has come, so no activity stays counted as
     * started for the next test.
     */
    @After
    public void stopTheActivities() throws InterruptedException {
        // Waiting first lets IO-thread loads deliver before the screens stop; only pause and stop
        // run, not destroy.
        waitFor(AppUi::settled);
        for (ActivityController<?> controller : started) {
            controller.pause().stop();
        }
    }

    @Test
    public void theMyTabOpensTheBroadcastList() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rl_bottom_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared after the tab switch, so the intent read below is the one the clock entry
        // started.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.tv_clock).performClick();

        BroadActivity opened = start(BroadActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("定时播报", ((TextView) opened.findViewById(R.id.tv_center)).getText().toString());
        // The list itself lives in an AlarmListFragment inside the broadcast screen.
        assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.broad_fragment) instanceof AlarmListFragment);
    }

    @Test
    public void addingAt0730OnWeekdaysListsItAndSetsItsAlarm() throws Exception {
        // 07:30 with the five weekday toggles; the row text joins item_time and item_describe with
        // a space.
        add(7, 30, WEEKDAYS);

        assertEquals("07:30 工作日  定时播报", row(0));
        Calendar at = Calendar.getInstance();
        // The first broadcast alarm, read back in the default time zone, must fall on a weekday at
        // 07:30.
        at.setTimeInMillis(broadcastAlarms().get(0).triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        int day = at.get(Calendar.DAY_OF_WEEK);
        assertTrue(day >= Calendar.MONDAY && day <= Calendar.FRIDAY);
        // the next weekday's 07:30 is at most three days away
        long wait = at.getTimeInMillis() - System.currentTimeMillis();
        // Worst case: added on a Friday after 07:30, the next Monday 07:30 is just under three
        // days away; on any weekday before 07:30 it is less than a day away.
        assertTrue(wait > 0 && wait <= 3 * 24 * 3600 * 1000L);
    }

    @Test
    public void editingTo0800MovesTheAlarmAndKeepsItsVibrateChoice() throws Exception {
        // added with vibrate switched off
        add(7, 30, R.id.vibrate_btn, R.id.tog_btn_monday, R.id.tog_btn_tuesday, R.id.tog_btn_wednesday,
                R.id.tog_btn_thursday, R.id.tog_btn_friday);

        // Waits until the added row is shown before it is tapped.
        row(0);
        // Tapping a row's content starts the editor for a result, and that intent is what save
        // hands back to.
        list().getChildAt(0).findViewById(R.id.item_content).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(broad).getNextStartedActivityForResult();
        // Only the time changes; no day or vibrate toggles are tapped, so the editor keeps what it
        // opened with.
        save(edit.intent, 8, 0);

        assertEquals("08:00 工作日  定时播报", row(0));
        // One alarm after the edit means the 07:30 one was replaced rather than left beside the
        // new one.
        assertEquals(1, broadcastAlarms().size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(broadcastAlarms().get(0).triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The broadcast is read back by id 1, and vibrate stays off though the editor saved it
        // again.
        assertFalse(DBOperateDao.getInstance(app).queryAlarmData(1).isVibrate());
    }

    @Test
    public void anEditSavedWhileTheListWasBuiltAgainShowsTheSavedTime() throws Exception {
        add(7, 30, WEEKDAYS);
        row(0);
        list().getChildAt(0).findViewById(R.id.item_content).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(broad).getNextStartedActivityForResult();
        AlarmSetActivity set = start(AlarmSetActivity.class, edit.intent);
        // Only the hour wheel moves; the minute stays at the 30 the editor opened with.
        pick(set.findViewById(R.id.wheel_hour), 8);
        set.findViewById(R.id.ic_action_add).performClick();

        // the device turned while the editor was open: the list screen comes back built again
        // from its state, and gets the editor's result before its list has loaded
        Bundle state = new Bundle();
        // Removing index 0 takes out the list's own controller; the bundle it saves is what the
        // rebuilt screen is created from.
        started.remove(0).pause().stop().saveInstanceState(state).destroy();
        ActivityController<BroadActivity> again = Robolectric.buildActivity(BroadActivity.class);
        started.add(again);
        // Brought up only to postCreate, so the editor's result arrives before resume, with the
        // list not yet loaded.
        broad = again.create(state).start().restoreInstanceState(state).postCreate(state).get();
        // Delivered with the editor's request code, so the list handles it as the result of that
        // edit.
        shadowOf(broad).callOnActivityResult(edit.requestCode, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        again.resume().visible();

        // 08:30 is the new hour from the wheel with the minute kept from the broadcast being
        // edited.
        assertEquals("08:30 工作日  定时播报", row(0));
    }

    @Test
    public void deletingOneCancelsItsAlarm() throws Exception {
        add(7, 30, WEEKDAYS);

        row(0);
        // item_right is the row's delete control; afterwards the adapter, the scheduled alarms and
        // the table must all be empty.
        list().getChildAt(0).findViewById(R.id.item_right).performClick();

        assertTrue(((AlarmAdapter) list().getAdapter()).getData().isEmpty());
        assertTrue(broadcastAlarms().isEmpty());
        assertTrue(DBOperateDao.getInstance(app).queryAllAlarmData().isEmpty());
    }

    @Test
    public void firingWritesOneHistoryRowAndOpensTheBroadcastPageWithTheCitysWeather() throws Exception {
        add(7, 30, WEEKDAYS);
        // The page opened below reads 杭州's cached weather, which the final checks parse.
        CityHelper.getInstance().setLocationCity("杭州");
        shadowOf(app).clearNextStartedActivities();

        // fire returns the mock box the receiver wrote into during the firing.
        Box<AlarmClockHistoryBean> history = fire(1);

        ArgumentCaptor<AlarmClockHistoryBean> written = ArgumentCaptor.forClass(AlarmClockHistoryBean.class);
        // verify without a count means exactly one put, so a second history row for one firing
        // would fail.
        verify(history).put(written.capture());
        assertEquals("定时播报", written.getValue().getClockName());
        // a repeating broadcast is set again for its next day
        assertEquals(1, broadcastAlarms().size());

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(BroadShowActivity.class.getName(), page.getComponent().getClassName());
        // The clock is read before and after the page is built, so a minute rollover between them
        // still passes, e.g. 07:59 before and 08:00 after are both accepted.
        String before = now();
        BroadShowActivity show = start(BroadShowActivity.class, page);
        TextView temperature = show.findViewById(R.id.screen_now_temperature);
        // The temperature text stays empty until the weather arrives, so the wait ends on its
        // first text.
        waitFor(() -> temperature.getText().length() > 0);
        String time = ((TextView) show.findViewById(R.id.screen_now_time)).getText().toString();
        assertTrue(time, time.equals(before) || time.equals(now()));
        // Expected values come from the same cache the page reads, not from fixed numbers, so any
        // answer of the server passes.
        NewLiveWeatherBean.Condition live = new Gson().fromJson(
                ToolUtil.getData(app, "杭州", "live", ""), NewLiveWeatherBean.class).getData().getCondition();
        assertEquals(live.getTemp() + "°", temperature.getText().toString());
        assertEquals(live.getCondition(), ((TextView) show.findViewById(R.id.screen_now_t_state)).getText().toString());
    }

    @Test
    public void aRingShowsItsPageOverTheLockScreenAndClosingThePageBringsTheLockBack() throws Exception {
        add(7, 30, WEEKDAYS);
        CityHelper.getInstance().setLocationCity("杭州");
        shadowOf(app).clearNextStartedActivities();

        fire(1);

        KeyguardManager.KeyguardLock lock = app.getSystemService(KeyguardManager.class).newKeyguardLock("test");
        // A lock from the keyguard manager reports the lock screen's state; after the ring it is
        // disabled.
        assertFalse(shadowOf(lock).isEnabled());
        ActivityController<BroadShowActivity> show = Robolectric.buildActivity(BroadShowActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Lets the page's weather load finish before the page is closed.
        waitFor(AppUi::settled);
        // The page's button closes it; once the page is destroyed the lock must be enabled again.
        show.get().findViewById(R.id.screen_now_btn).performClick();
        show.pause().stop().destroy();
        assertTrue(shadowOf(lock).isEnabled());
    }

    @Test
    public void aOneShotBroadcastIsOffAfterItFiresUntilItIsSavedAgain() throws Exception {
        add(7, 30, WEEKDAYS);
        // a second add starts from a blank editor, not from the first broadcast
        add(9, 0);
        // A broadcast saved with no day toggles lists as 只响一次 in the second row, after the 07:30
        // one.
        assertEquals("09:00 只响一次  定时播报", row(1));

        // Broadcast 2 is the one-shot 09:00 one.
        fire(2);

        // After firing it is switched off and not scheduled again, leaving only broadcast 1's
        // alarm.
        assertFalse(DBOperateDao.getInstance(app).queryAlarmData(2).isOnOff());
        assertEquals(1, broadcastAlarms().size());

        list().getChildAt(1).findViewById(R.id.item_content).performClick();
        // Saving it unchanged at 09:00 switches it on and schedules it again, making two alarms.
        save(shadowOf(broad).getNextStartedActivityForResult().intent, 9, 0);
        assertTrue(DBOperateDao.getInstance(app).queryAlarmData(2).isOnOff());
        assertEquals(2, broadcastAlarms().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTitleBarOpensTheHistoryThatListsEachFiringAndCountsTheDaysFromTheFirst() throws Exception {
        add(7, 30, WEEKDAYS);
        List<AlarmClockHistoryBean> written = new ArrayList<>();
        ArgumentCaptor<AlarmClockHistoryBean> row = ArgumentCaptor.forClass(AlarmClockHistoryBean.class);
        // The first firing's history row is captured and kept as the older entry.
        verify(fire(1)).put(row.capture());
        written.add(row.getValue());
        // that first firing was yesterday; today's does not move the first day
        long yesterday = (Long) SPUtil.get(app, "first_save_time", 0L) - 24 * 3600 * 1000L;
        SPUtil.put(app, "first_save_time", yesterday);
        verify(fire(1)).put(row.capture());
        // The second row goes to the front, newest first, like the descending time query stubbed
        // below.
        written.add(0, row.getValue());
        assertEquals(yesterday, SPUtil.get(app, "first_save_time", 0L));

        shadowOf(app).clearNextStartedActivities();
        TextView entry = broad.findViewById(R.id.tv_right);
        assertEquals("播报记录", entry.getText().toString());
        entry.performClick();
        BoxStore store = mock(BoxStore.class);
        // Deep stubs let the whole query chain be stubbed in one call, which then returns the two
        // captured rows.
        Box<AlarmClockHistoryBean> box = mock(Box.class, RETURNS_DEEP_STUBS);
        when(store.boxFor(AlarmClockHistoryBean.class)).thenReturn(box);
        when(box.query().orderDesc(AlarmClockHistoryBean_.time).build().find()).thenReturn(written);
        // The static mock holds only inside this block, so HistoryActivity must be built and read
        // here.
        try (MockedStatic<ClockModule> module = mockStatic(ClockModule.class)) {
            module.when(ClockModule::getBoxStore).thenReturn(store);
            HistoryActivity history = start(HistoryActivity.class, shadowOf(app).getNextStartedActivity());
            View decor = history.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            // Laid out at 800 by 1600 before the header views are looked up, so views that exist
            // only once laid out can be found.
            decor.layout(0, 0, 800, 1600);
            // Two days from the backdated first save to today, and two history rows.
            assertEquals("已使用 2 天", ((TextView) decor.findViewById(R.id.header_clock_day)).getText().toString());
            assertEquals("共播报 2 次", ((TextView) decor.findViewById(R.id.header_history_day)).getText().toString());
        }
    }

    /**
     * Each controller is recorded before setup, so the After method also stops a screen whose
     * setup was the last step of a failed test.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    private void add(int hour, int minute, int... taps) throws Exception {
        // Each add starts from the list's add button; the intent it starts is the one save builds
        // the editor from and hands the result back to.
        broad.findViewById(R.id.broad_add).performClick();
        save(shadowOf(broad).getNextStartedActivity(), hour, minute, taps);
    }

    /**
     * Sets the editor's wheels, taps its days and switches as a user would, saves, and hands the
     * result back.
     */
    private void save(Intent editor, int hour, int minute, int... taps) throws Exception {
        AlarmSetActivity set = start(AlarmSetActivity.class, editor);
        pick(set.findViewById(R.id.wheel_hour), hour);
        pick(set.findViewById(R.id.wheel_minute), minute);
        for (int tap : taps) {
            set.findViewById(tap).performClick();
        }
        // ic_action_add is the editor's save action, which sets the result read next.
        set.findViewById(R.id.ic_action_add).performClick();
        // receiveResult matches the editor intent to the request code the list started it with and
        // delivers the editor's result code and intent.
        shadowOf(broad).receiveResult(editor, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        // the list reloads on an IO thread
        waitFor(AppUi::settled);
    }

    /**
     * Sets the value, then calls the editor's own change listener with the old and new values, so
     * the editor sees the change as it would from a scroll.
     */
    private static void pick(WheelView wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /**
     * Fires the alarm of the broadcast with this id, with a mock history store in place of
     * ObjectBox's.
     */
    @SuppressWarnings("unchecked")
    private Box<AlarmClockHistoryBean> fire(int id) {
        // A new mock box on each call lets the caller verify the puts of this one firing.
        BoxStore store = mock(BoxStore.class);
        Box<AlarmClockHistoryBean> box = mock(Box.class);
        when(store.boxFor(AlarmClockHistoryBean.class)).thenReturn(box);
        try (MockedStatic<ClockModule> module = mockStatic(ClockModule.class)) {
            module.when(ClockModule::getBoxStore).thenReturn(store);
            // Fires every broadcast alarm whose saved intent carries this alarm_id.
            for (ShadowAlarmManager.ScheduledAlarm alarm : broadcastAlarms()) {
                if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarm_id", 0) == id) {
                    alarms.fireAlarm(alarm);
                }
            }
            // Drained inside the block, so work the receiver posts to the main thread still sees
            // the mocked store.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return box;
    }

    /**
     * Scheduled alarms kept only when their PendingIntent targets AlarmClockBroadcast, so other
     * alarms the app sets are not counted.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> broadcastAlarms() {
        List<ShadowAlarmManager.ScheduledAlarm> out = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (AlarmClockBroadcast.class.getName().equals(
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                out.add(alarm);
            }
        }
        return out;
    }

    private RecyclerView list() {
        // The list fragment's root view is the RecyclerView itself.
        return (RecyclerView) broad.getSupportFragmentManager().findFragmentById(R.id.broad_fragment).getView();
    }

    /**
     * The time and description shown in a list row, once the list has loaded it.
     */
    private String row(int position) throws Exception {
        // A one-element array lets the lambda hand the found row out.
        View[] row = new View[1];
        // Each poll lays the window out again, since rows are created only during layout, and ends
        // once the row at position exists with its time view.
        waitFor(() -> {
            View decor = broad.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 800, 1600);
            row[0] = list().getChildAt(position);
            return row[0] != null && row[0].findViewById(R.id.item_time) != null;
        });
        return ((TextView) row[0].findViewById(R.id.item_time)).getText() + " "
                + ((TextView) row[0].findViewById(R.id.item_describe)).getText();
    }

    /**
     * Current time as 24-hour HH:mm with zero padding, e.g. 7:05 gives 07:05, the form the
     * broadcast page shows.
     */
    private static String now() {
        Calendar now = Calendar.getInstance();
        return String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }
}
