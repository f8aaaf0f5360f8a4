/*
 * Checks NIUService's foreground notification under different kinds of start. A plain start must
 * post notification 11 on the 桌面插件更新 channel, titled with the app name, with a tap that opens
 * SplashActivity. Turning on the punch reminder schedules an alarm, and firing it starts the
 * service with the sign-in text. A later start marked as coming from weather, with no weather
 * stored, goes back to the 桌面插件更新 channel.
 */
package com.jaldalin.smweather.service;

import static com.jaldalin.smweather.LocatedUser.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.jaldalin.smweather.BuildConfig;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.SplashActivity;
import com.jaldalin.smweather.activity.my.PunchActivity;
import com.jaldalin.smweather.common.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class NIUServiceTest {

    @Test
    public void startedAsTheAppStartsItItShowsItsForegroundNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NIUService service = Robolectric.buildService(NIUService.class, new Intent(app, NIUService.class)).create().startCommand(0, 1).get();
        assertEquals(11, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("桌面插件更新", notification.getChannelId());
        assertEquals(BuildConfig.APP_NAME, notification.extras.getString(Notification.EXTRA_TITLE));
        // The content intent is a PendingIntent; the shadow exposes the Intent saved in it so that
        // its target class can be checked.
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theSignInReminderPostsItsNotificationAndAWeatherReminderWithNoDataKeepsThePlainOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PunchActivity punch = Robolectric.buildActivity(PunchActivity.class).setup().get();
        punch.findViewById(R.id.swich_remind).performClick();
        // Idling lets the click finish scheduling before the alarm list is read; get(0) takes the
        // first alarm, which the next line requires to be the punch reminder.
        idle(50);
        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().get(0);
        assertEquals(Const.NOTIFICATION_ACTION_REMIND_PUNCH, shadowOf(alarm.operation).getSavedIntent().getAction());
        alarm.operation.send();
        idle(50);
        // Sending the alarm's PendingIntent leads to a service start, and that start's intent is
        // replayed here into a newly built NIUService.
        NIUService service = Robolectric.buildService(NIUService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        assertEquals("该去签到了!", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));

        // A second start command on the same instance, with startId 2 and from=weather; no city
        // data is stored in this test, so the notification stays on the plain channel.
        service.onStartCommand(new Intent(app, NIUService.class).putExtra("from", "weather"), 0, 2);
        assertEquals("桌面插件更新", shadowOf(service).getLastForegroundNotification().getChannelId());
    }
}
