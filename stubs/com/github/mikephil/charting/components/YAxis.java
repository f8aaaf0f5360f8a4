package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.0.x's YAxis (a renderer library not served here): leaves a tenth
 * of the data's span free above and below the data, unless its ends are set.
 */
public class YAxis extends AxisBase {

    public YAxis() {
        super(0.1f);
    }
}
