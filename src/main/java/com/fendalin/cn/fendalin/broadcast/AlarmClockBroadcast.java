/*
 * Handles an alarm's fire broadcast: it looks the alarm up by id, turns a one-shot alarm off or
 * schedules the next repeat, and logs a history row. Unless this firing comes within 3 seconds of
 * the last one while sStrikerLevel is 1, it then disables the keyguard, briefly wakes the screen
 * and starts the activity whose class name is stored under act_alarm, passing the alarm, or null
 * if none was found. The ring timing and the keyguard lock are shared through WeacStatus static
 * fields.
 */
package com.fendalin.cn.fendalin.broadcast;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.fendalin.cn.fendalin.app.ClockModule;
import com.fendalin.cn.fendalin.bean.AlarmClockBean;
import com.fendalin.cn.fendalin.bean.AlarmClockHistoryBean;
import com.fendalin.cn.fendalin.common.WeacStatus;
import com.fendalin.cn.fendalin.db.DBOperateDao;
import com.fendalin.cn.fendalin.utils.AlarmUtil;
import com.fendalin.cn.fendalin.utils.SPUtil;

import java.util.Calendar;
import java.util.Date;

public class AlarmClockBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Tag", "进入广播");
        // Bundle.getInt returns 0 when alarm_id is absent.
        int clockId = intent.getExtras().getInt("alarm_id");
        AlarmClockBean alarmBean = DBOperateDao.getInstance(context).queryAlarmData(clockId);
        if (alarmBean != null) {
            // The key is built per alarm, so alarm 5 is stored under key alarm5 with value 5.
            SPUtil.put(context, "alarm" + clockId, clockId);
            Log.d("Tag", "广播接收的闹钟" + alarmBean.toString());
            // Without repeat weeks (stored as the text "null") the alarm is one-shot, so it is
            // switched off, saved, and an off broadcast is sent. Otherwise it is scheduled again.
            if (alarmBean.getWeeks() == null || "null".equals(alarmBean.getWeeks())) {
                Log.d("Tag", "getWeeks");
                alarmBean.setOnOff(false);
                DBOperateDao.getInstance(context).updateAlarmData(alarmBean);
                Intent clockOffIntent = new Intent();
                clockOffIntent.setAction("com.kaku.weac.AlarmClockOff");
                context.sendBroadcast(clockOffIntent);
            } else {
                Log.d("Tag", "重复周期闹钟");
                //打开新的闹钟
                AlarmUtil.startAlarmClock(context, alarmBean);
            }
            // History is recorded for one-shot and repeating alarms alike, after the alarm has
            // been saved or rescheduled.
            upAchievement(alarmBean);
        }
        Log.d("Tag", "广播结束");
        // elapsedRealtime counts from boot and ignores wall-clock changes, so changing the system
        // time does not affect the 3 second window.
        long now = SystemClock.elapsedRealtime();
        if (WeacStatus.sLastStartTime == 0) {
            WeacStatus.sLastStartTime = now;
        } else {
            // Example: a firing at 10000 ms after one at 8000 ms is inside the window, so the
            // start time stays 8000; it returns early only when sStrikerLevel is 1 and otherwise
            // goes on to show the alarm screen.
            if (now - WeacStatus.sLastStartTime > 3000L) {
                WeacStatus.sLastStartTime = now;
            } else if (WeacStatus.sStrikerLevel == 1) {
                return;
            }
        }
        // 解锁权限
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // One lock is kept for every ring, so the alarm screen can re-enable the keyguard when it
        // closes.
        if (WeacStatus.sKeyguardLock == null) {
            WeacStatus.sKeyguardLock = keyguardManager.newKeyguardLock("");
        }
        WeacStatus.sKeyguardLock.disableKeyguard();
        // 点亮屏幕
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; releasing it at
        // once leaves the screen to the system's normal timeout.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "messagelisenter:bright");
        wakeLock.acquire();
        wakeLock.release();
        //跳转界面
        String act_alarm = SPStaticUtils.getString("act_alarm");
        Intent alarmIntent = new Intent();
        alarmIntent.putExtra("alarm_clock", alarmBean);
        alarmIntent.setPackage(AppUtils.getAppPackageName());
        alarmIntent.setClassName(AppUtils.getAppPackageName(), act_alarm);
        // NEW_TASK is required because the start comes from the application context rather than an
        // activity; CLEAR_TOP reuses an instance already on the stack by clearing the activities
        // above it.
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            Utils.getApp().startActivity(alarmIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 更新成就
     */
    private void upAchievement(AlarmClockBean alarmBean) {
        Calendar now = Calendar.getInstance();
        // Records when this ring was logged, in epoch milliseconds.
        SPUtil.put(Utils.getApp(), "lastSaveTime", now.getTimeInMillis());
        AlarmClockHistoryBean historyBean = new AlarmClockHistoryBean();
        historyBean.setTime(new Date());
        historyBean.setClockName(alarmBean.getTag());
        historyBean.setClockId(alarmBean.getId());
        // Uses the shared store and builds it on first use.
        ClockModule.getBoxStore().boxFor(AlarmClockHistoryBean.class).put(historyBean);
        // the first saved row starts HistoryActivity's count of days
        if ((Long) SPUtil.get(Utils.getApp(), "first_save_time", 0L) == 0L) {
            SPUtil.put(Utils.getApp(), "first_save_time", now.getTimeInMillis());
        }

    }
}
