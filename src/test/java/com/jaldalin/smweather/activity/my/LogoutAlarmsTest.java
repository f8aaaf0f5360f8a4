/*
 * Saves one timed broadcast through DBOperateDao, schedules it with AlarmUtil and checks that
 * exactly one alarm is scheduled. It then confirms the account deletion on LogoutActivity. Once
 * the launcher has started, the alarm table must be empty and no scheduled alarm may still target
 * AlarmClockBroadcast.
 */
package com.jaldalin.smweather.activity.my;

import static com.jaldalin.smweather.AppUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;

import com.fendalin.cn.fendalin.bean.AlarmClockBean;
import com.fendalin.cn.fendalin.broadcast.AlarmClockBroadcast;
import com.fendalin.cn.fendalin.db.DBOperateDao;
import com.fendalin.cn.fendalin.utils.AlarmUtil;
import com.jaldalin.smweather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Deleting the account takes the timed broadcasts with it, their scheduled alarms too.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutAlarmsTest {

    @Test
    public void deletingTheAccountCancelsTheBroadcastAlarms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // a broadcast saved as the editor saves it
        DBOperateDao dao = new DBOperateDao(app);
        AlarmClockBean bean = new AlarmClockBean(0, 7, 30, "工作日", "2,3,4,5,6", "定时播报", "默认铃声",
                "default_ring_url", true, true);
        // The id returned by the insert is narrowed to int to read the row back, so the alarm is
        // scheduled from the stored record and not from the unsaved bean.
        AlarmUtil.startAlarmClock(app, dao.queryAlarmData((int) dao.addAlarmData(bean)));
        // Exactly one alarm is scheduled beforehand, so the check after the deletion has something
        // that must be cancelled.
        assertEquals(1, alarms.getScheduledAlarms().size());

        ActivityController<LogoutActivity> controller = Robolectric.buildActivity(LogoutActivity.class).setup();
        LogoutActivity logout = controller.get();
        logout.findViewById(R.id.bt_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        // the account is cleared on a thread of its own, which at last starts the launcher
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertTrue(dao.queryAllAlarmData().isEmpty());
        // Other alarms may stay scheduled; only those whose pending intent targets
        // AlarmClockBroadcast must be gone, and an empty list passes.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertNotEquals(AlarmClockBroadcast.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        // Pauses and stops the logout screen so it does not stay resumed after the test.
        controller.pause().stop();
    }
}
