/*
 * Draws a fixed pattern of 60 translucent white streaks on every draw; nothing moves, since each
 * position depends only on the index and the view size.
 */
package com.jaldalin.smweather.view.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rain over the current-weather card: slanted streaks spread over the view.
 */
public class RainView extends View {

    private static final int DROPS = 60;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RainView(Context context) {
        this(context, null);
    }

    public RainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setARGB(120, 255, 255, 255);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float length = 12 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < DROPS; i++) {
            // Spread the drops evenly over the width and scatter them over the height.
            float x = (i + 0.5f) * getWidth() / DROPS;
            // 37 and 60 share no factor, so i*37 mod 60 hits each of the 60 height slots once: i=1
            // lands on slot 37, i=2 on slot 14.
            float y = (i * 37 % DROPS) * getHeight() / (float) DROPS;
            // Each streak runs 12dp down and a third of that to the left.
            canvas.drawLine(x, y, x - length / 3, y + length, mPaint);
        }
    }
}
