package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.0.x's Description (a renderer library not served here). The
 * callers only switch it off, and the stand-in draws no description.
 */
public class Description extends ComponentBase {
}
