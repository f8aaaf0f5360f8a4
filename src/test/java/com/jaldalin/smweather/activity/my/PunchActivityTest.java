/*
 * Exercises the daily punch screen on a fresh install. The tests cover signing in today and
 * finding the record in the gold account, the share task opening the text poster, patching a
 * missed day only when gold allows, and the reminder switch setting and cancelling a daily alarm.
 * The helpers open the screen with the main looper idled and lay out the window tall so the lists
 * bind their rows. They map a day of the month to the calendar cell at position day minus one. One
 * test may change the default time zone, so the zone taken when the test object is built is put
 * back after each test.
 */
package com.jaldalin.smweather.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.FreshInstall;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.weather.WordReportShareActivity;
import com.jaldalin.smweather.common.Const;
import com.jaldalin.smweather.db.DBUtils;
import com.jaldalin.smweather.utils.DateUtils;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.jaldalin.smweather.utils.ToolUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PunchActivityTest {
    /**
     * Read when the test instance is built, before any test changes the default; JUnit builds a
     * new instance for each test, so each restores its own starting zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void freshInstall() throws Exception {
        // Resets to a fresh install before each test, so gold, punch records and first-visit date
        // start empty.
        FreshInstall.reset();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void signingInTodayAddsTheDaysGoldAndTheRecordsListIt() {
        PunchActivity punch = open();
        today(punch).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The two dialog fields read together must give "+1", one gold for today.
        assertEquals("+1", text(dialog.findViewById(R.id.tv_punch_left)) + text(dialog.findViewById(R.id.tv_add_gold)));
        // The tapped cell must now show its punched mark.
        assertEquals(View.VISIBLE, today(punch).findViewById(R.id.rl_punched).getVisibility());

        punch.findViewById(R.id.tv_right).performClick();
        // The records screen is built from the intent the punch screen started, as the platform
        // would start it.
        GoldAccountActivity records = Robolectric.buildActivity(GoldAccountActivity.class,
                shadowOf(punch).getNextStartedActivity()).setup().get();
        // Choosing this year in the picker keeps the record listed.
        View year = records.findViewById(R.id.mPvYear);
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        records.findViewById(R.id.tv_ok).performClick();
        // The records list is laid out before its first child is read; without layout it has no
        // children.
        View row = layout(records, R.id.rl_gold_coin_list).getChildAt(0);
        assertEquals("每日签到+1金币", text(row.findViewById(R.id.tv_name)) + text(row.findViewById(R.id.tv_count)));
        // The income total equals the single gold gained today.
        assertEquals("1", text(records.findViewById(R.id.tv_gold_in)));
    }

    @Test
    public void theShareTaskOpensTheTextPosterWhoseGreetingButtonWorksWithNoCityFollowed() {
        PunchActivity punch = open();
        // The task at adapter position 1 is the share task; its option button opens the text
        // poster.
        layout(punch, R.id.rv_task_list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_option).performClick();
        WordReportShareActivity poster = Robolectric.buildActivity(WordReportShareActivity.class,
                shadowOf(punch).getNextStartedActivity()).setup().get();
        poster.findViewById(R.id.tv_other_jiyu).performClick();
        // The other-greeting button fills the share text with one of the greetings ToolUtil lists.
        assertTrue(ToolUtil.getJiYuList().contains(text(poster.findViewById(R.id.et_share_info))));
    }

    @Test
    public void aMissedDayIsPatchedOnlyWhenTheBalanceAllows() throws Exception {
        // Yesterday must be in this month's calendar: on the 1st, a zone where it is not the 1st.
        for (String id : new String[]{"GMT+14", "GMT-12"}) {
            // GMT+14 and GMT-12 are 26 hours apart, so at most one of them is still on the 1st. If
            // the local date is the 1st, the zone becomes GMT+14, and only if that is still the
            // 1st does it become GMT-12.
            if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
            }
        }
        // Opening once lets the app store the first visit as today.
        open().finish();
        // Two days pass: the first visit the app stored moves back two days.
        String first = SPUtils.getInstance().getString("firstTime");
        // A stored first visit of day 15 becomes day 13, so yesterday counts as a day that was
        // missed.
        SPUtils.getInstance().put("firstTime", DateUtils.getDay(DateUtils.stringToDate(first, "yyyyMMdd"), -2, "yyyyMMdd"));
        PunchActivity punch = open();
        // Cells sit at day minus one, so day minus two is yesterday; on the 10th, today is cell 9
        // and yesterday is cell 8.
        View yesterday = cell(punch, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 2);
        // The missed day must offer a patch.
        assertEquals(View.VISIBLE, yesterday.findViewById(R.id.rl_punch_patch).getVisibility());

        yesterday.performClick();
        // With no gold, the patch is refused with a toast and the total stays 0.
        assertEquals("金币不足！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DBUtils.getTotalGold());

        // Five gold allow the patch, which then costs some of them, so the total must end below 5
        // with yesterday punched.
        ServiceUtils.trade(5, "每日反馈", "0");
        yesterday.performClick();
        String date = DateUtils.getDay(Calendar.getInstance().getTime(), -1, "yyyyMMdd");
        assertTrue(DBUtils.isPunched(date));
        assertTrue(DBUtils.getTotalGold() < 5);
    }

    @Test
    public void theReminderSwitchSetsAndCancelsTheNineOClockAlarm() {
        PunchActivity punch = open();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) punch.getSystemService(Context.ALARM_SERVICE));
        punch.findViewById(R.id.swich_remind).performClick();
        // The switch must schedule the remind-punch broadcast repeating once a day.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(Const.NOTIFICATION_ACTION_REMIND_PUNCH, shadowOf(alarm.operation).getSavedIntent().getAction());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The trigger time is read in GMT+8, so the hour check does not depend on the default
        // zone; it must be 9.
        Calendar at = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));

        punch.findViewById(R.id.swich_remind).performClick();
        // A second click turns the reminder off and leaves no alarm scheduled.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    private static PunchActivity open() {
        PunchActivity punch = Robolectric.buildActivity(PunchActivity.class).setup().get();
        // Runs the work the screen posted during setup, so the calendar and lists are filled
        // before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return punch;
    }

    private static View today(PunchActivity punch) {
        // The 1st is cell 0, so today is day of month minus one.
        return cell(punch, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
    }

    private static View cell(PunchActivity punch, int position) {
        // Lays out first, since findViewHolderForAdapterPosition returns null for rows not yet
        // bound.
        return layout(punch, R.id.rv_calendar).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lays out the window at 800 by 4000; the tall height lets the lists bind enough rows, such as
     * every day of the calendar, before one is looked up.
     */
    private static RecyclerView layout(Activity activity, int list) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 800, 4000);
        return activity.findViewById(list);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
