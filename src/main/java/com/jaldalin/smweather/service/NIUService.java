/*
 * Keeps one foreground notification (id 11) posted, refreshes every stored widget id every 30
 * minutes, and watches for screen-off to open LockActivity when the openLock preference is set.
 * NotificationReceiver starts it with a from extra. onStartCommand first posts a generic
 * notification, then swaps in weather or reminder content. All three builders share id 11, so each
 * post replaces the last. The refresh loop lives on handler and ends when onDestroy clears it.
 */
package com.jaldalin.smweather.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.SplashActivity;
import com.jaldalin.smweather.activity.my.LockActivity;
import com.jaldalin.smweather.application.NIUApplication;
import com.jaldalin.smweather.base_interface.WeatherViewInterface;
import com.jaldalin.smweather.bean.other.LoadBean;
import com.jaldalin.smweather.bean.run.RTWidget;
import com.jaldalin.smweather.bean.weather.BaseWeatherBean;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.presenter.WeatherPresenter;
import com.jaldalin.smweather.receiver.ScreenListener;
import com.jaldalin.smweather.utils.DateUtils;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.jaldalin.smweather.widget.NIUWidgetConfigActivity;

import java.util.Set;

public class NIUService extends Service {

    /**
     * Assigned only in createNotificationWeather; the other builders use their own local manager.
     */
    NotificationManager manager;
    /**
     * Created with the service object, so it posts to that thread's looper; onDestroy clears all
     * its pending callbacks.
     */
    Handler handler = new Handler();
    /**
     * Checked first in createNotificationWeather; while it is false, that method returns without
     * touching the notification.
     */
    boolean showNotification = true;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the self-reposting refresh runnable would keep firing after the service is
        // gone.
        handler.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first run comes 30 minutes after creation (30 * 60 * 1000 = 1,800,000 ms), not
        // immediately. Each run re-posts itself with the same delay, so refreshes continue until
        // onDestroy removes the runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RTWidget rtWidget = new RTWidget();
                // Only the keys of the stored map are used; each key is passed as the widget id,
                // with -1 and null for the other arguments.
                Set<Integer> widgetIds = rtWidget.getWIds().keySet();
                for (Integer widgetId : widgetIds) {
                    NIUWidgetConfigActivity.updateAppWidget(-1, null, widgetId);
                }
                //30分钟后再次执行
                handler.postDelayed(this, 30 * 60 * 1000);
                LogUtils.d("NIU Service Run", widgetIds);
            }
        }, 30 * 60 * 1000);
        // Posting the generic notification at creation puts the service in the foreground right
        // away on O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        /**
         * 检测屏幕
         */
        screenListener = new ScreenListener(NIUService.this);
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onUserPresent() {

            }


            @Override
            public void onScreenOff() {
                // The openLock flag is read on every screen-off, so changing it takes effect
                // without restarting the service; while it is false, nothing happens.
                if (SPUtils.getInstance().getBoolean("openLock")) {
                    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                    KeyguardManager.KeyguardLock kl = keyguardManager.newKeyguardLock("");
                    //解锁
                    kl.disableKeyguard();

                    // NEW_TASK is needed because the starter may be the application rather than an
                    // activity. CLEAR_TOP clears activities above an existing LockActivity in its
                    // task.
                    Intent intent = new Intent(NIUService.this, LockActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Prefers the current top activity as the starter and falls back to the
                    // application instance when no activity is on top.
                    if (ActivityUtils.getTopActivity() != null) {
                        ActivityUtils.getTopActivity().startActivity(intent);
                    } else {
                        NIUApplication.getInstance().startActivity(intent);
                    }
                }

            }


            @Override
            public void onScreenOn() {

            }
        });
    }

    private ScreenListener screenListener;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Posting the generic notification before looking at the extra means startForeground is
        // called on every start, even when the extra is missing or unknown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // weather swaps in the live-weather notification and punch swaps in the reminder; both
        // reuse id 11 and so replace the generic one just posted. A null intent or empty extra
        // only logs.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("from"))) {
            if (intent.getStringExtra("from").equals("weather")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.i("erictest", "NIUService");
                    createNotificationWeather();
                }
            } else if (intent.getStringExtra("from").equals("punch")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationPunch();
                }
            }
        } else {
            Log.i("erictest", "NIUService from null");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Reads the stored city and, if one is set, runs a presenter that requests partial data. Its
     * only view action is to rebuild the weather notification once data arrives; loading-state
     * updates are ignored.
     */
    private void loadData() {
        RTWidget rtWidget = new RTWidget();
        String city = rtWidget.getCity();
        if (!TextUtils.isEmpty(city)) {
            WeatherPresenter presenter = new WeatherPresenter(city, false);
            presenter.attachView(new WeatherViewInterface() {
                @Override
                public void showWeatherView(BaseWeatherBean weatherBean) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createNotificationWeather();
                    }
                }

                @Override
                public void showLoadingUI(LoadBean.LoadingState loadState, String tipInfo, boolean isShowLoadingUI) {

                }

            });
            Log.i("eirctest", "upDateAppWidgettest");
            presenter.loadData();
        }
    }

    /**
     * Builds the rich weather notification from the cached live-weather bean and posts it under id
     * 11. It returns early when showNotification is false or no bean is cached.
     */
    private void createNotificationWeather() {
        if (!showNotification) return;
        NewLiveWeatherBean data = ServiceUtils.getLiveWeatherBean(this);
        if (data == null) {
            return;
        }
        try {
            // A channel separate from the generic and reminder ones, so each can be silenced on
            // its own in system settings.
            String channelId = "天气信息";
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelId, NotificationManager.IMPORTANCE_HIGH
            );
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            //是否在桌面icon右上角展示小红点
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            //创建通知渠道
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
            remoteViews.setTextViewText(R.id.tv_time, DateUtils.formatDate(this, System.currentTimeMillis()));
            remoteViews.setTextViewText(R.id.tv_tem, data.getData().getCondition().getTemp() + "°");
            remoteViews.setTextViewText(R.id.tv_city, SPUtils.getInstance().getString("locationDistrict"));
            if (data != null && !TextUtils.isEmpty(data.getData().getCondition().getUpdatetime())) {
                // Keeps characters from index 11 up to three before the end; for a 19-character
                // value that is indexes 11 to 15. A shorter value throws, and the catch below
                // absorbs it, so this update is skipped.
                remoteViews.setTextViewText(R.id.tv_update_time, data.getData().getCondition().getUpdatetime().substring(11, data.getData().getCondition().getUpdatetime().length() - 3) + "更新");
            }
            remoteViews.setTextViewText(R.id.tv_condition, data.getData().getCondition().getCondition());
            remoteViews.setTextViewText(R.id.tv_notification_air, ServiceUtils.getAQIInfo(this));
            // The background comes from the first keyword found, tested in this order; when none
            // matches, the layout's own background stays.
            String aqiInfo = ServiceUtils.getAQIInfo(this);
            if (aqiInfo.contains("优")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_1);
            } else if (aqiInfo.contains("良") || aqiInfo.contains("其它")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_2);
            } else if (aqiInfo.contains("轻度")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_3);
            } else if (aqiInfo.contains("中度")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_4);
            } else if (aqiInfo.contains("重度")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_5);
            } else if (aqiInfo.contains("严重") || aqiInfo.contains("爆表")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_6);
            }
            // A condition id that is not a plain integer throws NumberFormatException. Like any
            // failure here, it is caught and the previously shown notification stays.
            remoteViews.setImageViewBitmap(R.id.iv_condition, WeatherUtil.getTmpBitmapBaseOnTmpCode(NIUService.this
                    , getResources(), Integer.parseInt(data.getData().getCondition().getConditionId()), false));
            // All three notifications here open SplashActivity with request code 0 and an
            // immutable PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
            // One RemoteViews serves as both the collapsed and the expanded layout, so the two
            // look identical.
            Notification notification = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setCustomBigContentView(remoteViews)
                    .setCustomContentView(remoteViews)
                    .setContentIntent(pendingIntent)
                    .setContentTitle("时刻天气")
                    .setSmallIcon(R.mipmap.icon_launcher)
                    .build();
            startForeground(11, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic notification with no body text, used to enter the foreground before any specific
     * content is chosen. It uses a local manager rather than the field.
     */
    private void createNotificationChannel() {
        try {
            String channelId = "桌面插件更新";
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelId, NotificationManager.IMPORTANCE_HIGH
            );
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            //是否在桌面icon右上角展示小红点
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            //创建通知渠道
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setContentTitle("时刻天气")
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.icon_launcher).build();
            startForeground(11, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed-text reminder posted under the same id 11, so it replaces the generic or weather
     * notification in the foreground slot.
     */
    private void createNotificationPunch() {
        try {
            String channelId = "签到";
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelId, NotificationManager.IMPORTANCE_HIGH
            );
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            //是否在桌面icon右上角展示小红点
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            //创建通知渠道
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setContentTitle("时刻天气")
                    .setContentText("该去签到了!")
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.icon_launcher).build();
            startForeground(11, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
