/*
 * Keeps the app running as a foreground service with an ongoing notification reading that the
 * daily alarm is running. All work happens in onCreate and only on Android 8.0 (API 26) and above:
 * it creates a high-importance channel, builds the notification and calls startForeground. Tapping
 * the notification opens the activity whose class name is stored under act_main with
 * SPStaticUtils. It cannot be bound, and onStartCommand keeps the default Service behaviour.
 */
package com.fendalin.cn.fendalin.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.SPStaticUtils;
import com.fendalin.cn.fendalin.R;

public class ForegroundService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
       Log.d("mrs","===="+"onCreate"+"==========");
        // Below API 26 no channel or notification is created and the service is not promoted to
        // the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        try{
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id "FendaLin" must match the id passed to the builder below.
                NotificationChannel channel = new NotificationChannel("FendaLin", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "FendaLin");
                builder.setSmallIcon(R.mipmap.wake_up_alarm);
                builder.setContentText("每日闹钟正在运行中");
                // 点击通知时打开的页面类名保存在 "act_main" 中
                String name = SPStaticUtils.getString("act_main");

                try {
                    // An unknown class name throws ClassNotFoundException, which is caught here so
                    // the notification is still posted, just without a tap action.
                    builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this,Class.forName(name)),0));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                builder.build();
                // 22 is the notification id; a later notify with the same id would replace this
                // notification.
                startForeground(22, builder.build());

            }
            } catch (Exception e) {
                // Any other failure here, such as from the channel or the builder, skips
                // startForeground, so the service stays in the background.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
