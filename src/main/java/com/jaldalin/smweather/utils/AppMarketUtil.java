package com.jaldalin.smweather.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.view.MarketDialog;
import com.snmi.baselibrary.utils.AppUtils;
import com.snmi.snmi_sugg.SuggestionActivity;
import com.umeng.analytics.AnalyticsConfig;

import org.greenrobot.eventbus.EventBus;

public class AppMarketUtil {
    /**
     * Package names of store apps, used both to test installation and as the intent's target
     * package.
     */
    public static String HUAWEI = "com.huawei.appmarket";
    public static String XIAOMI = "com.xiaomi.market";
    public static String YINGYONGBAO = "com.tencent.android.qqdownloader";
    public static String GOOGLE = "com.android.vending";
    public static String WANDOUJIA = "com.wandoujia.phoenix2";

    /**
     * Stores are tried in the order below and nothing happens if none is installed; isTask is
     * passed through as startAppStore's isJL flag.
     */
    public static void goThirdApp(Activity appContext, boolean isTask) {
        if (isAvailable(appContext, HUAWEI)) {
            startAppStore(appContext, appContext.getPackageName(), HUAWEI, isTask);
        } else if (isAvailable(appContext, XIAOMI)) {
            startAppStore(appContext, appContext.getPackageName(), XIAOMI, isTask);
        } else if (isAvailable(appContext, GOOGLE)) {
            startAppStore(appContext, appContext.getPackageName(), GOOGLE, isTask);
        } else if (isAvailable(appContext, WANDOUJIA)) {
            startAppStore(appContext, appContext.getPackageName(), WANDOUJIA, isTask);
        }
    }


    public static void openDialog(Activity appContext) {
        // The key joins a fixed prefix and the version code, so after a version change the dialog
        // can show again.
        if (!SPUtils.getInstance().getBoolean("showMarketDialog" + AppUtils.getVersionCode(appContext))) {
            MarketDialog dialog = new MarketDialog(appContext);
            dialog.setOnClickListener(new MarketDialog.onClickListener() {
                @Override
                public void onClickFeedback() {
                    SPUtils.getInstance().put("showMarketDialog" + AppUtils.getVersionCode(appContext), true);

                    Intent intent = new Intent(appContext, SuggestionActivity.class);
                    intent.putExtra("kfNumber", "is_me--");
                    appContext.startActivity(intent);
                }

                @Override
                public void onClick() {
                    SPUtils.getInstance().put("showMarketDialog" + AppUtils.getVersionCode(appContext), true);

                    goThirdApp(appContext, false);
                }
            });
            dialog.show();
        }
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg    目标App的包名
     * @param marketPkg 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面，
     */
    public static void startAppStore(Context context, String appPkg, String marketPkg, boolean isJL) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK is needed because the context may not be an Activity;
            // startAppStoreByChannel accepts any Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // When isJL is true, "task3" is posted on the greenrobot EventBus, but only after
            // startActivity returned, since an exception skips straight to the catch.
            if (isJL) {
                EventBus.getDefault().post("task3");
            }
        } catch (Exception e) {
            Log.e("市场", "startAppStore=" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 检查手机上是否安装了指定的软件
     */
    public static boolean isAvailable(Context context, String packageName) {


        try {
            // Flags 0 checks only that the package exists; a missing package throws
            // NameNotFoundException, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("市场", "PackageManager=" + e.getMessage());
            return false;
        }
    }


    public static void startAppStoreByChannel(Context context, String packageName) {
        String thisMarket = AnalyticsConfig.getChannel(context);

        // Stays null when the channel matches none of the five names below.
        String targetMarket = null;

        if (thisMarket.equals("huawei_new")) {
            targetMarket = HUAWEI;
        } else if (thisMarket.equals("yingyongbao")) {
            targetMarket = YINGYONGBAO;
        } else if (thisMarket.equals("xiaomi_new")) {
            targetMarket = XIAOMI;
        } else if (thisMarket.equals("Google")) {
            targetMarket = GOOGLE;
        } else if (thisMarket.equals("wandoujia_new")) {
            targetMarket = WANDOUJIA;
        }
        // The target app must itself be installed on this device, or a toast is shown and no store
        // is opened.
        if (!isAvailable(context, packageName)) {
            Toast.makeText(context, "包名错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isAvailable(context, targetMarket)) {
            startAppStore(context, packageName, targetMarket, false);

        } else {
            Toast.makeText(context, "不存在此应用市场", Toast.LENGTH_SHORT).show();
        }
    }


}
