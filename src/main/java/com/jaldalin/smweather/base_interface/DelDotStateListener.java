/*
 * Two-state listener: one call for rotating, one for returning to normal.
 */
package com.jaldalin.smweather.base_interface;

public interface DelDotStateListener {
    void onRotating();

    void onNormal();
}
