package com.haibin.calendarview;

/**
 * Stand-in for the calendar module's day value (com.haibin.calendarview, module published
 * nowhere): a Gregorian day (month 1..12) with the text of its lunar day.
 */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private final String lunar;

    Calendar(int year, int month, int day, String lunar) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.lunar = lunar;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The lunar day as a calendar cell shows it: "初八", or the month name ("四月") on day one. */
    public String getLunar() {
        return lunar;
    }
}
