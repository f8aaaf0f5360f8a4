/*
 * The legend and the description are kept only so callers can configure them and are never drawn,
 * while the library draws both by default.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.0.x's LineChart (a renderer library not served here): draws each
 * data set as a line (straight or cubic) with its circles, fill and value labels, the axes' grid
 * lines and labels from their formatters, and, where touch is enabled, the marker at the tapped
 * point. The data is plotted against the left axis. It neither pans nor zooms.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private Entry highlighted;
    /**
     * Starts true, while the library's charts leave the grid background off until it is enabled.
     */
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private float phaseX = 1f;
    private float[] xRange = {0f, 1f};
    private float[] yRange = {0f, 1f};

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** No effect: the stand-in neither pans nor zooms. */
    public void setDragEnabled(boolean enabled) {
    }

    /** No effect: the stand-in neither pans nor zooms. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** No effect: the stand-in neither pans nor zooms. */
    public void setPinchZoom(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        notifyDataSetChanged();
    }

    /** Computes the axes' ranges again from the data's bounds. */
    public void notifyDataSetChanged() {
        if (data != null && !data.isEmpty()) {
            xRange = xAxis.range(data.getXMin(), data.getXMax());
            yRange = axisLeft.range(data.getYMin(), data.getYMax());
        }
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Reveals the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.isEmpty()) {
            paint.setTextSize(12 * density);
            paint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        paint.setTextSize(10 * density);
        float[] rightRange = axisRight.range(data.getYMin(), data.getYMax());
        float minOffset = 15 * density;
        float xLabels = xAxis.isEnabled() ? paint.getTextSize() + 5 * density : 0;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        RectF c = viewPortHandler.getContentRect();
        c.set(minOffset + yAxisWidth(axisLeft, yRange), minOffset + (bottom ? 0 : xLabels),
                getWidth() - minOffset - yAxisWidth(axisRight, rightRange), getHeight() - minOffset - (bottom ? xLabels : 0));
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, paint);
        }
        if (xAxis.isEnabled()) {
            for (float v : xAxis.labelValues(xRange[0], xRange[1])) {
                float x = px(v);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.rgb(160, 160, 160));
                    canvas.drawLine(x, c.top, x, c.bottom, paint);
                }
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.label(v), x, bottom ? c.bottom + xLabels : c.top - 5 * density, paint);
            }
            paint.setColor(Color.GRAY);
            canvas.drawLine(c.left, bottom ? c.bottom : c.top, c.right, bottom ? c.bottom : c.top, paint);
        }
        drawYAxis(canvas, axisLeft, yRange, true);
        drawYAxis(canvas, axisRight, rightRange, false);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i), i);
        }
        if (highlight != null && highlight.getDataSetIndex() < data.getDataSetCount()) {
            float x = px(highlight.getX());
            float y = py(highlight.getY(), yRange);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.rgb(255, 187, 115));
            paint.setPathEffect(data.getDataSetByIndex(highlight.getDataSetIndex()).getDashPathEffectHighlight());
            // Only the vertical highlight line is drawn; the library by default also draws a
            // horizontal one through the highlighted point.
            canvas.drawLine(x, c.top, x, c.bottom, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            if (marker != null) {
                marker.refreshContent(highlighted, highlight);
                marker.draw(canvas, x, y);
            }
        }
    }

    private float yAxisWidth(YAxis axis, float[] range) {
        if (!axis.isEnabled()) {
            return 0;
        }
        float width = 0;
        for (float v : axis.labelValues(range[0], range[1])) {
            width = Math.max(width, paint.measureText(axis.label(v)));
        }
        return width + 5 * density;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = viewPortHandler.getContentRect();
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : axis.labelValues(range[0], range[1])) {
            float y = py(v, range);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(160, 160, 160));
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.label(v), left ? c.left - 5 * density : c.right + 5 * density, y + paint.getTextSize() / 3, paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(left ? c.left : c.right, c.top, left ? c.left : c.right, c.bottom, paint);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int index) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        RectF c = viewPortHandler.getContentRect();
        int n = values.size();
        float[] x = new float[n];
        float[] y = new float[n];
        for (int j = 0; j < n; j++) {
            x[j] = px(values.get(j).getX());
            y[j] = py(values.get(j).getY(), yRange);
        }
        Path path = new Path();
        path.moveTo(x[0], y[0]);
        for (int j = 1; j < n; j++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int before = Math.max(j - 2, 0);
                int after = Math.min(j + 1, n - 1);
                path.cubicTo(x[j - 1] + (x[j] - x[before]) * 0.2f, y[j - 1] + (y[j] - y[before]) * 0.2f,
                        x[j] - (x[after] - x[j - 1]) * 0.2f, y[j] - (y[after] - y[j - 1]) * 0.2f, x[j], y[j]);
            } else {
                path.lineTo(x[j], y[j]);
            }
        }
        canvas.save();
        if (phaseX < 1f) {
            canvas.clipRect(0, 0, c.left + c.width() * phaseX, getHeight());
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(x[n - 1], c.bottom);
            fill.lineTo(x[0], c.bottom);
            fill.close();
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        float radius = set.getCircleRadius() * density;
        paint.setTextSize(set.getValueTextSize() * density);
        for (int j = 0; j < n; j++) {
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x[j], y[j], radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x[j], y[j], radius / 2, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                Entry e = values.get(j);
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, viewPortHandler)
                        : new DecimalFormat("0.#").format(e.getY());
                paint.setColor(Color.BLACK);
                canvas.drawText(text, x[j], y[j] - (set.isDrawCirclesEnabled() ? radius * 1.75f : radius * 0.875f), paint);
            }
        }
        paint.setTextSize(10 * density);
        canvas.restore();
    }

    private float px(float x) {
        RectF c = viewPortHandler.getContentRect();
        return c.left + (x - xRange[0]) / (xRange[1] - xRange[0]) * c.width();
    }

    private float py(float y, float[] range) {
        RectF c = viewPortHandler.getContentRect();
        return c.bottom - (y - range[0]) / (range[1] - range[0]) * c.height();
    }

    /** A tap selects the nearest point and shows the marker there; a second tap on it clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            int nearestSet = 0;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry e : data.getDataSetByIndex(i).getValues()) {
                    if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
            highlight = nearest == highlighted ? null : new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            highlighted = highlight == null ? null : nearest;
            invalidate();
            performClick();
        }
        return true;
    }
}
