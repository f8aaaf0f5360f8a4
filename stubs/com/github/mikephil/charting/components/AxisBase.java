package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart 3.0.x's AxisBase (a renderer library not served here): the range of
 * an axis and where its labels and grid lines stand.
 */
public abstract class AxisBase extends ComponentBase {
    private final float space;
    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private Float axisMinimum;
    private Float axisMaximum;

    AxisBase(float space) {
        this.space = space;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** With force, exactly count labels spread evenly from the lowest value to the highest. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** The smallest step between two labels; setting it turns it on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaxValue(float max) {
        axisMaximum = max;
    }

    /** The range {min, max} the axis shows for data from dataMin to dataMax. */
    public float[] range(float dataMin, float dataMax) {
        float span = Math.abs(dataMax - dataMin);
        float min = axisMinimum != null ? axisMinimum : dataMin - span * space;
        float max = axisMaximum != null ? axisMaximum : dataMax + span * space;
        if (min == max) {
            return new float[]{min - 1f, max + 1f};
        }
        return new float[]{min, max};
    }

    /** The values between min and max at which labels and grid lines stand. */
    public float[] labelValues(float min, float max) {
        if (forceLabels) {
            float[] values = new float[Math.max(labelCount, 1)];
            for (int i = 0; i < values.length; i++) {
                values[i] = values.length == 1 ? min : min + (max - min) * i / (values.length - 1);
            }
            return values;
        }
        double raw = (max - min) / Math.max(labelCount, 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude;
        double interval = (step <= 1 ? 1 : step <= 2 ? 2 : step <= 5 ? 5 : 10) * magnitude;
        if (granularityEnabled && interval < granularity) {
            interval = granularity;
        }
        double first = Math.ceil(min / interval) * interval;
        int count = (int) Math.floor((max - first) / interval + 1e-6) + 1;
        float[] values = new float[Math.max(count, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * interval);
        }
        return values;
    }

    /** The label text of a value, from the formatter that was set, else the number itself. */
    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : new DecimalFormat("0.##").format(value);
    }
}
