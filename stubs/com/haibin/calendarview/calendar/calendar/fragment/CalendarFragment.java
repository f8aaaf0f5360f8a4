package com.haibin.calendarview.calendar.calendar.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.calendar.utils.LunarUtils;

/**
 * Stand-in for the calendar module's almanac page (com.haibin.calendarview.calendar.*, published
 * nowhere): the selected day with its lunar date, year name and zodiac above the month with lunar
 * days. Views are built in code.
 */
public class CalendarFragment extends Fragment {

    private TextView title;
    private TextView lunar;

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(0xFF212121);
        lunar = new TextView(context);
        lunar.setTextSize(15);
        lunar.setTextColor(0xFF424242);
        lunar.setPadding(0, padding / 2, 0, padding);
        CalendarView calendarView = new CalendarView(context);
        calendarView.setOnCalendarSelectListener(this::show);
        root.addView(title);
        root.addView(lunar);
        root.addView(calendarView);
        show(calendarView.getSelectedCalendar());
        return root;
    }

    private void show(Calendar day) {
        int[] date = LunarUtils.solarToLunar(day.getYear(), day.getMonth(), day.getDay());
        title.setText(day.getYear() + "年" + day.getMonth() + "月" + day.getDay() + "日");
        lunar.setText("农历" + LunarUtils.oneDay(day.getYear(), day.getMonth(), day.getDay()) + "  "
                + LunarUtils.ganzhiYear(date[0]) + "年【" + LunarUtils.zodiac(date[0]) + "年】");
    }
}
