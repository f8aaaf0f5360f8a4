/*
 * Hosts three tab fragments (home, video, mine) in one container, switches between them by hiding
 * all and showing one, and styles the bottom bar to match the selected tab. initView runs one-time
 * setup guarded by SPUtils flags, then init builds or restores the fragments, wires the tab clicks
 * and starts NIUService. Time in the app and time on the video tab are measured between onResume
 * or a video tab click and finish, the home key or leaving the tab, and reported as ApiUtils
 * events. A full-screen ad is shown on resume and on home or mine clicks unless the user is VIP or
 * ads are off.
 */
package com.jaldalin.smweather.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jaldalin.smweather.BuildConfig;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.common.Const;
import com.jaldalin.smweather.fragment.HomeFragment;
import com.jaldalin.smweather.fragment.Myfragment;
import com.jaldalin.smweather.fragment.VideoFragment;
import com.jaldalin.smweather.service.NIUService;
import com.jaldalin.smweather.utils.AppContentUtil;
import com.jaldalin.smweather.utils.BadgeUtils;
import com.jaldalin.smweather.utils.DateUtils;
import com.jaldalin.smweather.utils.LogUtil;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.snmi.baselibrary.bean.User;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.baselibrary.utils.AppUtils;
import com.snmi.lib.ad.AdManager;
import com.snmi.lib.ad.NewInteractionExpressUtils;
import com.snmi.lib.dialog.YNDialog;
import com.snmi.lib.ui.splash.ADConstant;
import com.snmi.login.ui.utils.SharedPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Filled by init, either from the fragment manager by tag or as new instances.
     */
    HomeFragment homeFragment;
    VideoFragment videoFragment;
    Myfragment myFragment;

    /**
     * The order of adding (home, video, mine) fixes the positions 0, 1 and 2 that showFragment
     * takes.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Cached in init; showFragment fetches it again if it is still null.
     */
    private FragmentManager mSupportFragmentManager;

    private int CREQUEST_CODES = 1000;

    /**
     * These fields are set by ButterKnife in BaseActivity.initView, so they can be used only after
     * super.initView() has run.
     */
    @BindView(R.id.mContentFrame)
    FrameLayout frg_container;

    /**
     * The home tab has three icons: an animated one shown after a click, a still one shown at
     * startup and a normal one for the unselected state.
     */
    @BindView(R.id.iv_bottom_home)
    ImageView iv_bottom_home;
    @BindView(R.id.iv_bottom_home_silent)
    ImageView iv_bottom_home_silent;
    @BindView(R.id.iv_bottom_home_normal)
    ImageView iv_bottom_home_normal;
    @BindView(R.id.iv_bottom_my)
    ImageView iv_bottom_my;
    @BindView(R.id.iv_bottom_my_normal)
    ImageView iv_bottom_my_normal;
    @BindView(R.id.iv_bottom_video)
    ImageView iv_bottom_video;
    @BindView(R.id.iv_bottom_video_normal)
    ImageView iv_bottom_video_normal;

    @BindView(R.id.tv_my)
    TextView tv_my;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_video)
    TextView tv_video;

    /**
     * Tab buttons whose click listeners are set in init.
     */
    @BindView(R.id.rl_bottom_home)
    RelativeLayout rl_bottom_home;
    @BindView(R.id.rl_bottom_my)
    RelativeLayout rl_bottom_my;
    @BindView(R.id.rl_bottom_video)
    RelativeLayout rl_bottom_video;

    /**
     * A marker whose visibility onResume derives from the "new setting" flags.
     */
    @BindView(R.id.view_new_setting)
    View view_new_setting;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Must come first so the bound views exist before init touches them.
        super.initView();
        //获取手机的宽高
        Display display = getWindowManager().getDefaultDisplay();
        // Stores the screen size under these keys for other code to read.
        SPUtils.getInstance().put("windowWidth", display.getWidth());
        SPUtils.getInstance().put("windowHeight", display.getHeight());
        LogUtil.isLog = true;
        init();
        ApiUtils.report("load_main_account");
        // Paired with the unregister in onDestroy; onEvent receives posted strings.
        EventBus.getDefault().register(this);

        //天气早中晚通知
        if (SPUtils.getInstance().getBoolean("weatherRemind", true)) {
            WeatherUtil.startRemind(this, Const.REMIND_TIME_7, 9, 0, Const.NOTIFICATION_ACTION_REMIND);
            WeatherUtil.startRemind(this, Const.REMIND_TIME_12, 12, 0, Const.NOTIFICATION_ACTION_REMIND);
            WeatherUtil.startRemind(this, Const.REMIND_TIME_18, 18, 0, Const.NOTIFICATION_ACTION_REMIND);
            SPUtils.getInstance().put("weatherRemind", false);
        }

        Log.d("isToutiao", "" + SPUtils.getInstance().getBoolean("setHttpToutiao", true));
        // Same one-shot pattern: the conversion report is sent once, then the flag is stored as
        // false.
        if (SPUtils.getInstance().getBoolean("setHttpToutiao", true)) {
            Log.d("isToutiao", "apiReport toutiao");
            AppContentUtil.setToutiaoConver(AppUtils.getDevicedId(this), AppContentUtil.getWifiMacAddress(this), "", AppContentUtil.getAndroidId(this), "0", System.currentTimeMillis());
            SPUtils.getInstance().put("setHttpToutiao", false);
        }

        // The write-settings grant needs a user action only from Android M on, so older versions
        // skip the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs 15000 ms (15 s) after startup. The prompt is skipped if the setting is already
            // granted or the activity is finishing or gone (recreated on rotation).
            new Handler().postDelayed(() -> {

                if (PermissionUtils.isGrantedWriteSettings()) {
                    // 已有此权限
                } else {
                    if (!isFinishing() && !isDestroyed()) {
                        // Confirming calls requestWriteSettings with a null callback, so the
                        // outcome is not observed here.
                        YNDialog dialog = new YNDialog(this, "该权限用于通知提醒天气情况", new YNDialog.OnDefClick() {
                            @Override
                            public void onY() {
                                PermissionUtils.requestWriteSettings(null);
                            }

                        });
                        dialog.setTitle("需要修改系统权限");
                        dialog.show();
                    }
                }
            }, 15000);
        }
    }

    public void init() {

        mSupportFragmentManager = getSupportFragmentManager();
        // A recreated activity gets its tabs back from the manager under their tags.
        homeFragment = (HomeFragment) mSupportFragmentManager.findFragmentByTag("home");
        videoFragment = (VideoFragment) mSupportFragmentManager.findFragmentByTag("video");
        myFragment = (Myfragment) mSupportFragmentManager.findFragmentByTag("my");
        // When no tagged fragment exists, as on a first launch, fresh instances are made.
        if (homeFragment == null) homeFragment = new HomeFragment();
        if (videoFragment == null) videoFragment = new VideoFragment();
        if (myFragment == null) myFragment = new Myfragment();

        FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
        // Runs on each init call, so the list holds the three fragments in position order.
        fragmentList.add(homeFragment);
        fragmentList.add(videoFragment);
        fragmentList.add(myFragment);
        // The isAdded checks keep a restored fragment from being added to the container a second
        // time.
        if (!homeFragment.isAdded()) {
            transaction.add(R.id.mContentFrame, homeFragment, "home");
        }
        if (!videoFragment.isAdded()) {
            transaction.add(R.id.mContentFrame, videoFragment, "video");
        }
        if (!myFragment.isAdded()) {
            transaction.add(R.id.mContentFrame, myFragment, "my");
        }
        // The later transaction in showFragment is queued after this commit, so the show and hide
        // apply to added fragments.
        transaction.commit();

        // Home click: ad, switch to position 0 with the animated icon, then close any open video
        // session for reporting.
        rl_bottom_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenAd();
                showFragment(0, true);
                reportVideoTime();
            }
        });

        // Starting the video tab opens a timing session that reportVideoTime closes.
        rl_bottom_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(1,true);
                startVideoTime = System.currentTimeMillis();
            }
        });

        // Mine click: ad, switch to position 2, then close any open video session.
        rl_bottom_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenAd();
                showFragment(2, true);
                reportVideoTime();

            }
        });

        // isClick false makes the home tab show its still icon instead of the animation.
        showFragment(0, false);

        // 打开APP 徽章
        new BadgeUtils().openDay();
        // The extra badge is added only when User.USER is set.
        if (User.USER != null) {

            new BadgeUtils().addBadges("立春");
        }

        // Starts the service at once, then again after 10000 ms (10 s) with the extra "from" set
        // to "weather".
        ContextCompat.startForegroundService(Utils.getApp(), new Intent(Utils.getApp(), NIUService.class));
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(Utils.getApp(), NIUService.class);
            intent.putExtra("from", "weather");
            ContextCompat.startForegroundService(Utils.getApp(), intent);
        }, 10000);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * startVideoTime is 0 when no video session is open; set on a video tab click and reset by
     * reportVideoTime.
     */
    long startVideoTime;
    long endVideoTime;

    /**
     * Hides every fragment in fragmentList and shows the one at pos, which must be 0, 1 or 2 or
     * the list lookup throws; then the selected tab gets its active icon and text style, the
     * others their normal ones, and a tab event is reported.
     */
    private void showFragment(int pos, boolean isClick) {
        if (mSupportFragmentManager == null) {
            mSupportFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            transaction.hide(fragmentList.get(i));
        }
        transaction.show(fragmentList.get(pos));
        transaction.commit();
        //postion 为零
        if (pos == 0) {
            // A click plays the animated icon once; the startup call shows the still icon.
            if (isClick) {
                ServiceUtils.setGifOneTime(this, R.drawable.ic_home_bottom_1, iv_bottom_home, 1, null);
                iv_bottom_home.setVisibility(View.VISIBLE);
                iv_bottom_home_silent.setVisibility(View.GONE);
            } else {
                iv_bottom_home.setVisibility(View.GONE);
                iv_bottom_home_silent.setVisibility(View.VISIBLE);
            }
            iv_bottom_home_normal.setVisibility(View.GONE);

            iv_bottom_video_normal.setVisibility(View.VISIBLE);
            iv_bottom_video.setVisibility(View.GONE);
            iv_bottom_my_normal.setVisibility(View.VISIBLE);
            iv_bottom_my.setVisibility(View.GONE);

            ServiceUtils.setTextViewStyles(tv_home);
            ServiceUtils.setTextViewStylesBlack(tv_my);
            ServiceUtils.setTextViewStylesBlack(tv_video);
            ApiUtils.report("btn_weather");

        } else if (pos == 1) {
            ServiceUtils.setGifOneTime(this, R.drawable.ic_home_bottom_2, iv_bottom_video, 1, null);
            iv_bottom_home.setVisibility(View.GONE);
            iv_bottom_home_normal.setVisibility(View.VISIBLE);
            iv_bottom_home_silent.setVisibility(View.GONE);

            iv_bottom_video_normal.setVisibility(View.GONE);
            iv_bottom_video.setVisibility(View.VISIBLE);
            iv_bottom_my_normal.setVisibility(View.VISIBLE);
            iv_bottom_my.setVisibility(View.GONE);

            ServiceUtils.setTextViewStyles(tv_video);
            ServiceUtils.setTextViewStylesBlack(tv_home);
            ServiceUtils.setTextViewStylesBlack(tv_my);
            ApiUtils.report("btn_svideo");

        } else if (pos == 2) {
            ServiceUtils.setGifOneTime(this, R.drawable.ic_home_bottom_3, iv_bottom_my, 1, null);
            iv_bottom_home.setVisibility(View.GONE);
            iv_bottom_home_normal.setVisibility(View.VISIBLE);
            iv_bottom_home_silent.setVisibility(View.GONE);

            iv_bottom_video_normal.setVisibility(View.VISIBLE);
            iv_bottom_video.setVisibility(View.GONE);
            iv_bottom_my_normal.setVisibility(View.GONE);
            iv_bottom_my.setVisibility(View.VISIBLE);

            ServiceUtils.setTextViewStyles(tv_my);
            ServiceUtils.setTextViewStylesBlack(tv_home);
            ServiceUtils.setTextViewStylesBlack(tv_video);
            ApiUtils.report("btn_mine");

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * startTime is set in onResume; finish and the home key measure the session from it.
     */
    long startTime;
    long endTime;

    /**
     * Reports whole seconds since the last onResume, both raw and bucketed, and closes any video
     * session. Example: startTime 1000, endTime 75500 gives 74 s, so "load_app_time74" and
     * "load_app_time_300".
     */
    @Override
    public void finish() {
        super.finish();
        endTime = System.currentTimeMillis();
        ApiUtils.report("load_app_time" + ((endTime - startTime) / 1000) + "");
        reportTime((endTime - startTime) / 1000);
        reportVideoTime();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // A home key press does the same reporting as finish.
                case KeyEvent.KEYCODE_HOME:
                    endTime = System.currentTimeMillis();
                    ApiUtils.report("load_app_time" + ((endTime - startTime) / 1000) + "");
                    reportTime((endTime - startTime) / 1000);
                    reportVideoTime();

                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Buckets are up to 30, 31 to 60, 61 to 300, 301 to 600 seconds, else "other". Example: 45 s
     * reports "load_app_time_60"; a negative value falls in the first bucket.
     */
    private void reportTime(long seconds) {
        if (seconds <= 30) {
            ApiUtils.report("load_app_time_30");
        } else if (seconds <= 60 && seconds > 30) {
            ApiUtils.report("load_app_time_60");
        } else if (seconds <= 300 && seconds > 60) {
            ApiUtils.report("load_app_time_300");
        } else if (seconds <= 600 && seconds > 300) {
            ApiUtils.report("load_app_time_600");
        } else {
            ApiUtils.report("load_app_time_other");
        }
    }

    /**
     * Does nothing unless a video session is open; otherwise reports the bucket of its length and
     * resets startVideoTime to 0, so each session is reported once. Example: start 200000 ms, end
     * 330000 ms gives 130 s, reported as "load_svideo_time_1-3_min".
     */
    private void reportVideoTime() {
        if (startVideoTime <= 0) {
            return;
        }
        endVideoTime = System.currentTimeMillis();
        long seconds = (endVideoTime - startVideoTime) / 1000;
        if (seconds <= 60) {
            ApiUtils.report("load_svideo_time_1_min");
            Log.i("erictest", "load_svideo_time_1_min");
        } else if (seconds <= 180 && seconds > 60) {
            ApiUtils.report("load_svideo_time_1-3_min");
            Log.i("erictest", "load_svideo_time_1-3_min");
        } else if (seconds <= 300 && seconds > 180) {
            ApiUtils.report("load_svideo_time_3-5_min");
            Log.i("erictest", "load_svideo_time_3-5_min");
        } else if (seconds <= 600 && seconds > 300) {
            ApiUtils.report("load_svideo_time_5-10_min");
            Log.i("erictest", "load_svideo_time_5-10_min");
        } else {
            ApiUtils.report("load_svideo_time_more_10_min");
            Log.i("erictest", "load_svideo_time_more_10_min");
        }
        startVideoTime = 0;

    }

    @Override
    protected void onResume() {
        super.onResume();
        showScreenAd();
        // Restarts the session timer on every resume.
        startTime = System.currentTimeMillis();

        // The marker is visible only when the master flag and at least one of the four "new" flags
        // are true; all default to true, so it shows until those keys are stored as false.
        if (SPUtils.getInstance().getBoolean(Const.SP_VIEW_NEW_SETTING_OPEN, true)) {
            if (SPUtils.getInstance().getBoolean(Const.SP_VIEW_NEW_BADGE, true) ||
                    SPUtils.getInstance().getBoolean(Const.SP_VIEW_NEW_BG, true) || SPUtils.getInstance().getBoolean(Const.SP_VIEW_NEW_CLOCK, true)
                    || SPUtils.getInstance().getBoolean(Const.SP_VIEW_NEW_WIDGET, true)) {
                view_new_setting.setVisibility(View.VISIBLE);
            } else {
                view_new_setting.setVisibility(View.INVISIBLE);
            }
        } else {
            view_new_setting.setVisibility(View.INVISIBLE);
        }
        // The date in the key makes the flag per day, e.g. "shortcut_voice_auto20240101".
        final String now = DateUtils.formatDate(this, System.currentTimeMillis(), "yyyyMMdd");

        if ((SPUtils.getInstance().getBoolean("shortcut_voice_auto" + now, true))) {
            // After 500 ms the event is posted and the day's flag cleared, so later resumes that
            // day skip it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post("shortcut_voice_auto");
                    SPUtils.getInstance().put("shortcut_voice_auto" + now, false);
                }
            }, 500);

        }

    }

    /**
     * 展示全屏广告
     */
    private void showScreenAd() {
        // Skipped for VIP users or when ads are off; after 500 ms the ad shows only if
        // isVisibleToUser is true, with a duration chosen by whether the audit time counted from
        // BUILD_TIME has passed.
        if (!SharedPUtils.getIsVip(this) && !AdManager.isAdFree()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isVisibleToUser) {
                        if(AdManager.isOverAuditTime(BuildConfig.BUILD_TIME)){
                            NewInteractionExpressUtils.showExpressAdByDay(MainActivity.this, ADConstant.AD_MIN_DURATION);
                        }else{
                            NewInteractionExpressUtils.showExpressAdByDay(MainActivity.this, ADConstant.AD_AUDITING_DURATION);
                        }
                    }
                }
            },500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * "logout" or "fromLock" closes the activity; the overridden finish then also sends the time
     * reports.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("logout")||msg.equals("fromLock")) {
            finish();
        }
    }

    /**
     * Returns an empty name.
     */
    @Override
    public String getName() {
        return "";
    }
}
