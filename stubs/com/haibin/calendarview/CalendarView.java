package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.haibin.calendarview.calendar.utils.LunarUtils;

/**
 * Stand-in for the calendar module's month view (com.haibin.calendarview, module published
 * nowhere): draws the current month, each day with its lunar day, today's date selected; a tap
 * selects another day.
 */
public class CalendarView extends View {

    /** Told of each day the user selects. */
    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar);
    }

    private static final String WEEK = "日一二三四五六";
    private final int year;
    private final int month;
    private final int today;
    private final int firstColumn;
    private final int daysInMonth;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Calendar selected;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        super(context);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        today = now.get(java.util.Calendar.DAY_OF_MONTH);
        daysInMonth = now.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        now.set(java.util.Calendar.DAY_OF_MONTH, 1);
        firstColumn = now.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        selected = day(today);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    private Calendar day(int day) {
        return new Calendar(year, month, day, LunarUtils.dayText(year, month, day));
    }

    private int rows() {
        return (firstColumn + daysInMonth + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (360 * density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) ((32 + 52 * rows()) * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setTextSize(13 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK.substring(i, i + 1), cell * (i + 0.5f), 22 * density, paint);
        }
        for (int d = 1; d <= daysInMonth; d++) {
            int index = firstColumn + d - 1;
            float cx = cell * (index % 7 + 0.5f);
            float top = (32 + 52 * (index / 7)) * density;
            if (d == selected.getDay()) {
                paint.setColor(0xFFBBDEFB);
                canvas.drawCircle(cx, top + 26 * density, Math.min(cell / 2, 25 * density), paint);
            }
            paint.setTextSize(16 * density);
            paint.setColor(d == today ? 0xFFD32F2F : 0xFF212121);
            canvas.drawText(String.valueOf(d), cx, top + 24 * density, paint);
            paint.setTextSize(10 * density);
            paint.setColor(0xFF616161);
            canvas.drawText(LunarUtils.dayText(year, month, d), cx, top + 40 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int row = (int) ((event.getY() / density - 32) / 52);
            int d = row * 7 + (int) (event.getX() * 7 / getWidth()) - firstColumn + 1;
            if (event.getY() >= 32 * density && d >= 1 && d <= daysInMonth) {
                selected = day(d);
                invalidate();
                if (listener != null) {
                    listener.onCalendarSelect(selected);
                }
            }
            performClick();
        }
        return true;
    }
}
