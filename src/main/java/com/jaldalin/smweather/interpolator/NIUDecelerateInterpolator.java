/*
 * Decelerating interpolator that hands every call to DecelerateInterpolator's default curve, so it
 * behaves exactly like its parent.
 */
package com.jaldalin.smweather.interpolator;

import android.view.animation.DecelerateInterpolator;

public class NIUDecelerateInterpolator extends DecelerateInterpolator {

    public NIUDecelerateInterpolator() {
        super();
    }

    @Override
    public float getInterpolation(float input) {
        return super.getInterpolation(input);
    }
}
