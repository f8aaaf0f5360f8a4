/*
 * A lazily created singleton registers one set of activity lifecycle callbacks on an Application
 * and counts started activities that have not yet stopped. The listener's foreground() fires when
 * that count rises from zero, and background() fires when it falls back to zero. register must run
 * before activities start, or stops can outnumber starts. The listener and application are
 * replaced only by non-null arguments.
 */
package com.jaldalin.smweather.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether the app is in the foreground or background by counting started activities.
 */

public class AppHelper {
    private static AppHelper sHelper;
    private AppHelperListener mListener;
    private Application application;
    /**
     * Number of started activities not yet stopped; 0 means no activity is visible.
     */
    private int count;


    private AppHelper() {

    }

    public static AppHelper getInstance() {
        if (sHelper == null) {
            synchronized (AppHelper.class) {
                if (sHelper == null) {
                    sHelper = new AppHelper();
                }
            }
        }
        return sHelper;
    }

    /**
     * Calling this twice with the same application adds the callbacks twice, so each start and
     * stop would then be counted twice.
     */
    public void register(Application application, AppHelperListener listener) {
        if (listener != null) {
            mListener = listener;
        }
        if (application != null) {
            this.application = application;
            application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        }
    }

    /**
     * Unregisters from the last application passed to register. count keeps its value.
     */
    public void unregister() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        }
    }

    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The check comes before the increment, so only the first start reports foreground:
            // count 0 fires the callback, then becomes 1.
            if (count == 0) {
                System.out.println("SM： foreground");
                if (mListener != null) {
                    mListener.foreground();
                }
            }
            count++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The decrement comes first, so the last stop (1 to 0) is the one that reports
            // background.
            count--;
            if (count == 0) {
                System.out.println("SM： background");
                if (mListener != null) {
                    mListener.background();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public interface AppHelperListener {

        void foreground();

        void background();

    }


}
