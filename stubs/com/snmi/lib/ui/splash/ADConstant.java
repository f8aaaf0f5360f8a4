package com.snmi.lib.ui.splash;

/**
 * Stand-in for the maker's ad constants (com.snmi ad library; ads are not rebuilt): the least time
 * between two ads, normally and while the app is under audit, in milliseconds.
 */
public class ADConstant {

    public static final long AD_MIN_DURATION = 60 * 1000L;

    public static final long AD_AUDITING_DURATION = 24 * 60 * 60 * 1000L;
}
