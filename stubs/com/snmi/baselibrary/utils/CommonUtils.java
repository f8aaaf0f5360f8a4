package com.snmi.baselibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.snmi.baselibrary.activity.CommonWebViewActivity;

/**
 * Stand-in for the maker's common helpers (com.snmi baselibrary, not published). The agreement and
 * privacy texts live on the maker's server, which is not rebuilt: the page opens under the title
 * asked for and names the document only.
 */
public class CommonUtils {

    public static void startPrivacyActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", "data:text/html;charset=utf-8," + Uri.encode("<h3>" + title + "</h3>"));
        activity.startActivity(intent);
    }
}
