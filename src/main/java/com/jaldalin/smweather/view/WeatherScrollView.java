/*
 * HorizontalScrollView that forwards each scroll change, after the base class handles it, to one
 * optional listener with the new and old offsets. Only one listener is held: setting another
 * replaces it, and null stops the calls.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll container of the hourly chart; it tells its listener each scroll offset.
 */
public class WeatherScrollView extends HorizontalScrollView {

    private ScrollViewListener mScrollViewListener;

    public WeatherScrollView(Context context) {
        super(context);
    }

    public WeatherScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            // The view passes itself, so a listener shared by several scroll views can tell which
            // one moved.
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(WeatherScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
