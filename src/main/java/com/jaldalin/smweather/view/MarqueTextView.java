/*
 * Text view that reports itself focused at all times, so a marquee ellipsize set in its layout
 * keeps scrolling while another view holds focus.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that keeps scrolling as a marquee without needing the focus.
 */
public class MarqueTextView extends AppCompatTextView {

    public MarqueTextView(Context context) {
        super(context);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // Returned to every caller, not only the marquee logic, so any code asking this view about
        // focus gets true.
        return true;
    }
}
