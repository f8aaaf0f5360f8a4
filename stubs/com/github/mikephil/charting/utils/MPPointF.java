package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart 3.0.x's MPPointF (a renderer library not served here): a point in
 * pixels, here a marker's offset.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
