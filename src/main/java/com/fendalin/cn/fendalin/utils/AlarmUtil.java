package com.fendalin.cn.fendalin.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import com.fendalin.cn.fendalin.bean.AlarmClockBean;
import com.fendalin.cn.fendalin.broadcast.AlarmClockBroadcast;

import java.util.Calendar;

/**
 * Schedules and cancels the AlarmClockBroadcast of one alarm through AlarmManager. Each alarm has
 * its own PendingIntent, told apart by the alarm id, so scheduling again moves it.
 */
public class AlarmUtil {
    private static long sLastClickTime;

    /**
     * Schedules the alarm's next ring, or cancels it when the alarm is switched off.
     */
    public static void startAlarmClock(Context context, AlarmClockBean bean) {
        if (!bean.isOnOff()) {
            cancelAlarmClock(context, bean.getId());
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long triggerAt = nextRingTime(bean, System.currentTimeMillis());
        PendingIntent pi = pendingIntent(context, bean.getId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pi);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pi);
        }
    }

    public static void cancelAlarmClock(Context context, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = pendingIntent(context, alarmId);
        alarmManager.cancel(pi);
        pi.cancel();
    }

    /**
     * The first moment after now at the alarm's hour and minute on one of its weekdays; an alarm
     * without weeks ("null" as read from the table) takes the first such moment on any day.
     */
    static long nextRingTime(AlarmClockBean bean, long now) {
        String weeks = bean.getWeeks();
        boolean once = weeks == null || weeks.isEmpty() || "null".equals(weeks);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, bean.getHour());
        c.set(Calendar.MINUTE, bean.getMinute());
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 8; i++) {
            if (c.getTimeInMillis() > now
                    && (once || ("," + weeks + ",").contains("," + c.get(Calendar.DAY_OF_WEEK) + ","))) {
                break;
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }

    private static PendingIntent pendingIntent(Context context, int alarmId) {
        Intent intent = new Intent(context, AlarmClockBroadcast.class);
        intent.putExtra("alarm_id", alarmId);
        return PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * True for a second call within 500 ms of the last one that passed.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < 500) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * A short vibration, previewing the alarm's vibrate setting.
     */
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(400);
        }
    }
}
