package com.jaldalin.smweather.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares an image file to WeChat, WeChat Moments, QQ or Weibo through the platform's send intent.
 * When the app is not installed, the platform's chooser is shown instead.
 */
public class ShareFileUtils {
    private static final String WECHAT = "com.tencent.mm";

    /**
     * WeChat Moments.
     */
    public static void shareImageToWeChatFriend(Activity activity, String path) {
        share(activity, path, new Intent().setComponent(new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI")));
    }

    /**
     * A WeChat chat.
     */
    public static void shareImageToWeChat(Activity activity, String path) {
        share(activity, path, new Intent().setComponent(new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareImgUI")));
    }

    public static void shareImageToQQ(Activity activity, String path) {
        share(activity, path, new Intent().setPackage("com.tencent.mobileqq"));
    }

    public static void shareImageToWeibo(Activity activity, String path) {
        share(activity, path, new Intent().setPackage("com.sina.weibo"));
    }

    /**
     * Sends the file as image/* through the app's FileProvider to the app target names.
     */
    private static void share(Activity activity, String path, Intent target) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent named = new Intent(intent).setComponent(target.getComponent()).setPackage(target.getPackage());
        if (activity.getPackageManager().resolveActivity(named, 0) != null) {
            activity.startActivity(named);
        } else {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        }
    }
}
