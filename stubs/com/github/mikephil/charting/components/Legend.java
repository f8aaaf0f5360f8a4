package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.0.x's Legend (a renderer library not served here). The callers
 * switch it off, and the stand-in draws no legend, so its form has no effect.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        LINE
    }

    public void setForm(LegendForm form) {
    }
}
