/*
 * Holds a copy of the labels and an index mCurrent; a live offset mOffset shifts the drawn rows
 * while the finger moves. Touch moves step mCurrent by whole rows and rebase the drag start, and
 * onDraw draws up to five rows around mCurrent. Callers read the choice through
 * getCurrentPosition, for instance after onScrolled.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker over a list of labels: the chosen one sits in the middle, its neighbours above and
 * below. Dragging moves the choice one row per row height; the listener hears each finished drag.
 */
public class PickerView extends View {

    private final List<String> mData = new ArrayList<>();
    private int mCurrent;
    private float mDownY;
    private float mOffset;
    private OnPickerScrollListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        // Resets the choice to the first label; an empty list leaves mCurrent at 0 and onDraw
        // draws nothing.
        mCurrent = 0;
        invalidate();
    }

    public void setOnPickerScrollListener(OnPickerScrollListener listener) {
        mListener = listener;
    }

    public int getCurrentPosition() {
        return mCurrent;
    }

    /**
     * Shows the label at position; a position outside the list is ignored.
     */
    public void setChecked(int position) {
        if (position >= 0 && position < mData.size()) {
            mCurrent = position;
            invalidate();
        }
    }

    private float rowHeight() {
        // Five rows fit the view: the chosen one in the middle and up to two on each side.
        return getHeight() / 5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = event.getY() - mDownY;
                // Each full row dragged moves the choice by one, within the list.
                int rows = (int) (mOffset / rowHeight());
                // Dragging down (positive offset) moves toward earlier labels: with row height 40
                // and a 90px drag, rows is 2 and mCurrent 5 becomes 3.
                int target = Math.max(0, Math.min(mData.size() - 1, mCurrent - rows));
                // At either end of the list target equals mCurrent, so nothing is rebased and the
                // rows just slide with the finger.
                if (rows != 0 && target != mCurrent) {
                    mCurrent = target;
                    // The start moves to the finger and the offset resets, so the part of the drag
                    // beyond whole rows is dropped and the next step needs a further full row.
                    mDownY = event.getY();
                    mOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                // Fires on every release or cancel, even when mCurrent did not change.
                if (mListener != null) {
                    mListener.onScrolled();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f + mOffset;
        for (int i = Math.max(0, mCurrent - 2); i <= Math.min(mData.size() - 1, mCurrent + 2); i++) {
            int distance = Math.abs(i - mCurrent);
            mPaint.setTextSize(row * (distance == 0 ? 0.6f : 0.45f));
            mPaint.setColor(distance == 0 ? Color.BLACK : Color.GRAY);
            // Each label sits one row from its neighbour, shifted by the live drag offset, with
            // the descent and ascent term centring it on its row.
            float y = centerY + (i - mCurrent) * row - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mData.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    public interface OnPickerScrollListener {
        void onScrolled();
    }
}
