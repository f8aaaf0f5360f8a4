/*
 * Decides during the intercept pass whether the parent may take a drag. It records the down point,
 * compares vertical and horizontal travel on each move, and releases the parent on up or cancel.
 * Interception itself is always left to the superclass.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jaldalin.smweather.utils.LogUtil;

public class DailyWeatherScrollView extends WeatherScrollView {
    private float downX = 0;
    private float downY = 0;

    public DailyWeatherScrollView(Context context) {
        super(context);
    }

    public DailyWeatherScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyWeatherScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtil.log("event onInterceptTouchEvent ACTION_DOWN" + ev.getAction() + "：：：" + ev.getY() + ev.getX());
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            LogUtil.log("event onInterceptTouchEvent ACTION_MOVE" + ev.getAction() + "：：：" + ev.getY() + ev.getX());
            LogUtil.log("event scrollview MOVE");
            float distanceX = Math.abs(ev.getX() - downX);
            float distanceY = Math.abs(ev.getY() - downY);
            float k = 0;
            //纵向移动为主时交给父控件处理，否则禁止父控件拦截
            if (distanceY != 0) {
                // Example: dx 10 with dy 9 gives 0.9, so the parent may intercept, while dy 5
                // gives 0.5 and blocks it. dx 0 gives Infinity, which allows the parent, and dy 0
                // changes nothing.
                k = distanceY / distanceX;
                LogUtil.log("event K " + k + "downX :" + downX + "downY :" + downY + "getX : " + getX() + "getY : " + getY());
                if (k >= 0.8) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            LogUtil.log("event onInterceptTouchEvent ACTION_UP" + ev.getAction() + "：：：" + ev.getY() + ev.getX());
            // Up and cancel both restore the parent's right to intercept for the next gesture.
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if(ev.getAction()==MotionEvent.ACTION_CANCEL){
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
