/*
 * Tracks one horizontal drag: down records the start x, move sets the handle offset, and up or
 * cancel resets it and may fire onSlidFinish. onDraw paints a translucent pill, a centred hint
 * text and the handle circle shifted by that offset.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-close bar of the lock screen: a round handle dragged to the right. Let go past two thirds
 * of the width, it tells the listener; let go before, the handle goes back.
 */
public class MySlidingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX;
    private float mSlide;
    private SlidingTipListener mListener;

    public MySlidingView(Context context) {
        this(context, null);
    }

    public MySlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSlidingTipListener(SlidingTipListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped to 0..width-height so the handle, about one view height wide, stays
                // inside the bar; moving left of the start keeps it at 0.
                mSlide = Math.max(0, Math.min(getWidth() - getHeight(), event.getX() - mDownX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Judged on the raw drag distance, not the clamped offset, and a cancel never
                // counts; on a 300px bar the finger must travel over 200px.
                boolean done = event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() - mDownX > getWidth() * 2 / 3f;
                // Reset before the listener runs, so the handle is back at the start whatever the
                // listener does.
                mSlide = 0;
                invalidate();
                if (done && mListener != null) {
                    mListener.onSlidFinish();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        mPaint.setColor(0x66FFFFFF);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(radius * 0.7f);
        // Subtracting half of descent plus ascent centres the glyphs vertically on the bar's
        // middle line.
        canvas.drawText("右滑关闭 >>", getWidth() / 2f, radius - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        canvas.drawCircle(radius + mSlide, radius, radius * 0.85f, mPaint);
    }

    public interface SlidingTipListener {
        void onSlidFinish();
    }
}
