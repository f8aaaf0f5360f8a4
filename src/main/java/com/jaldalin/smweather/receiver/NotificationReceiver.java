/*
 * Turns the two reminder actions into foreground starts of NIUService. The intent is tagged with a
 * from extra of weather or punch, which NIUService.onStartCommand reads to choose the
 * notification. Any other action, or an empty one, does nothing.
 */
package com.jaldalin.smweather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.jaldalin.smweather.common.Const;
import com.jaldalin.smweather.service.NIUService;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (intent != null && !TextUtils.isEmpty(action)) {//不为null,有数据
            if (action.equals(Const.NOTIFICATION_ACTION_REMIND)) {//天气提醒
                Log.i("erictest", "NotificationReceiver");
                // ContextCompat uses startForegroundService on O and later, which obliges
                // NIUService to call startForeground soon after; its onStartCommand does so on
                // every start.
                Intent weatherService = new Intent(context, NIUService.class);
                weatherService.putExtra("from", "weather");
                //以前台服务方式启动
                ContextCompat.startForegroundService(context, weatherService);
            } else if (action.equals(Const.NOTIFICATION_ACTION_REMIND_PUNCH)) {
                Log.i("erictest", "NotificationReceiver");
                Intent weatherService = new Intent(context, NIUService.class);
                weatherService.putExtra("from", "punch");
                ContextCompat.startForegroundService(context, weatherService);
            }
        }
    }
}
