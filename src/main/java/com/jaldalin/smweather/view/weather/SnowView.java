package com.jaldalin.smweather.view.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Snow over the current-weather card: flakes spread over the view.
 */
public class SnowView extends View {

    private static final int FLAKES = 40;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SnowView(Context context) {
        this(context, null);
    }

    public SnowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setARGB(200, 255, 255, 255);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < FLAKES; i++) {
            // Spread the flakes evenly over the width and scatter them over the height.
            float x = (i + 0.5f) * getWidth() / FLAKES;
            float y = (i * 23 % FLAKES) * getHeight() / (float) FLAKES;
            canvas.drawCircle(x, y, (2 + i % 3) * density, mPaint);
        }
    }
}
