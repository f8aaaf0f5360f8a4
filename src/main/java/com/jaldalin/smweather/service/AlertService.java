/*
 * Shows a high-importance alert notification and opens MainActivity when it is tapped. The
 * notification text is the stored alertName preference. Each start rebuilds the channel and the
 * notification, so the text stored most recently replaces what was shown, and onDestroy removes
 * it. Binding is refused.
 */
package com.jaldalin.smweather.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;
import com.snmi.baselibrary.utils.ApiUtils;

public class AlertService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service runs only when started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the notification, not just the foreground status.
            stopForeground(true);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, so each new alert title replaces the shown one. Below Android O
        // nothing is shown and the service is not promoted to the foreground. The report is also
        // only sent on O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String content = SPUtils.getInstance().getString("alertName");
            createNotificationChannel(content);
            ApiUtils.report("alertNotification");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void createNotificationChannel(String content) {
        try {
            // The app's package name doubles as the channel id. Re-creating an existing channel
            // does not change its importance, so the settings below apply only when the channel is
            // first created.
            String channelId = AppUtils.getAppPackageName();
            NotificationChannel channel = new NotificationChannel(
                    channelId, "预警", NotificationManager.IMPORTANCE_HIGH
            );
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            //是否在桌面icon右上角展示小红点
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            //创建通知渠道
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            // Request code 0 with an immutable PendingIntent; tapping the notification launches
            // MainActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setContentTitle("时刻天气")
                    .setContentIntent(pendingIntent)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.icon_launcher).build();
            startForeground(11, notification);
        } catch (Exception e) {
            // Failures are only printed; the service keeps running on this start without entering
            // the foreground.
            e.printStackTrace();
        }
    }
}
