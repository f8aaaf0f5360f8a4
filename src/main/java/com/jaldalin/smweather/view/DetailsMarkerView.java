/*
 * Marker for an MPAndroidChart chart: on each highlight it writes the entry's y value into
 * tv_marker and shifts itself to sit above the point.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import com.jaldalin.smweather.R;

/**
 * Chart marker showing the value of the highlighted point, centred above it.
 */
public class DetailsMarkerView extends MarkerView {

    private TextView tv_marker;

    public DetailsMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tv_marker = findViewById(R.id.tv_marker);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates toward zero: 23.9 shows as 23 and -0.5 as 0.
        tv_marker.setText(String.valueOf((int) e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves left by half its width and up by its full height, so the point sits at the bottom
        // centre of the marker.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
