/*
 * Shows messages through one shared Toast, created on first use with the application context and
 * then reused. Later calls only change its text and duration, so both methods reset the duration
 * they need.
 */
package com.jaldalin.smweather.utils;

import android.widget.Toast;

import com.jaldalin.smweather.application.NIUApplication;

public class ToastUtil {
    private static Toast mToast;

    public static void showToast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(NIUApplication.getInstance(), message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showLoginToast(String message){
		if (mToast == null) {
			mToast = Toast.makeText(NIUApplication.getInstance(), message, Toast.LENGTH_LONG);
		} else {
			mToast.setText(message);
			mToast.setDuration(Toast.LENGTH_LONG);
		}
		mToast.show();
	}
}
