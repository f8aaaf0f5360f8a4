/*
 * Follows the reminder path from a first launch to a posted weather notification, using the
 * weather server that the class rule runs. A located user launches MainActivity, and the test
 * waits until the city's live data is cached and AppUi reports settled. It then checks the daily
 * alarms that the launch scheduled. Finally it fires one alarm, runs the NIUService it starts, and
 * compares the notification's texts with the cached condition.
 */
package com.jaldalin.smweather.receiver;

import static com.jaldalin.smweather.AppUi.waitFor;
import static com.jaldalin.smweather.LocatedUser.idle;
import static com.jaldalin.smweather.LocatedUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.jaldalin.smweather.AppUi;
import com.jaldalin.smweather.LocatedUser;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.common.Const;
import com.jaldalin.smweather.service.NIUService;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.WeatherServerRule;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocatedUser.CityGeocoder.class)
public class NotificationReceiverTest {

    @ClassRule
    public static final WeatherServerRule SERVER = new WeatherServerRule();

    @Test
    public void firstStartSetsTheRemindersAndOneFiringPostsTheCitysWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocatedUser.locate();
        Robolectric.buildActivity(MainActivity.class, LocatedUser.nextActivity()).setup();
        // Waiting for both the cached live data and a settled UI means the alarms and started
        // services read below come from the finished first start.
        waitFor(() -> !ToolUtil.getData(app, LocatedUser.CITY, "live", "").isEmpty() && AppUi.settled());

        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        List<Integer> hours = new ArrayList<>();
        // The checks are made in GMT+8, so a reminder set for 09:00 there must read minute 0 and
        // hour 9 whatever the machine's zone is.
        Calendar at = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        for (ScheduledAlarm alarm : alarms) {
            assertEquals(Const.NOTIFICATION_ACTION_REMIND, shadowOf(alarm.operation).getSavedIntent().getAction());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            // Each daily alarm must be set at its next occurrence: strictly in the future and no
            // more than one interval away.
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
            assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(0, at.get(Calendar.MINUTE));
            hours.add(at.get(Calendar.HOUR_OF_DAY));
        }
        hours.sort(null);
        // Sorting first makes the check independent of the order in which the alarms were set.
        assertEquals(List.of(9, 12, 18), hours);

        // Drains the queue of services started during launch, so the next getNextStartedService
        // returns only what the alarm's broadcast started.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services that the first start asked for
        }
        alarms.get(0).operation.send();
        // The broadcast is delivered through the looper, so idling lets the receiver run and start
        // the service before it is read.
        idle(100);
        Intent started = shadowOf(app).getNextStartedService();
        NIUService service = Robolectric.buildService(NIUService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("天气信息", notification.getChannelId());
        // Applying the RemoteViews into a throwaway FrameLayout yields real views whose texts can
        // be collected.
        List<String> shown = texts(notification.contentView.apply(app, new FrameLayout(app)));
        JSONObject condition = LocatedUser.cachedCondition();
        // Passing the shown list as the message prints every text when the match fails; the
        // temperature is expected with a degree sign appended.
        assertTrue(shown.toString(), shown.containsAll(List.of(condition.getString("temp") + "°", condition.getString("condition"), LocatedUser.DISTRICT)));
    }
}
