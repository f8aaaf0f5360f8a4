package com.haibin.calendarview.calendar.utils;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Stand-in for the calendar module's lunar helper (com.haibin.calendarview.calendar.*, published
 * nowhere): converts a Gregorian date to the Chinese lunar date from a table of the lunar years
 * 1900-2100. Plain Java, no Android classes.
 */
public final class LunarUtils {

    /**
     * One value a lunar year from 1900: bits 15..4 tell months 1..12 of 30 days (else 29), bits
     * 3..0 the leap month (0: none), bit 16 a leap month of 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x0a2e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ZODIAC = "鼠牛虎兔龙蛇马羊猴鸡狗猪";

    private LunarUtils() {
    }

    /** The lunar date of a Gregorian day (month 1..12), e.g. "四月初八" or "闰六月十五". */
    public static String oneDay(int year, int month, int day) {
        int[] lunar = solarToLunar(year, month, day);
        return monthName(lunar[1], lunar[3] == 1) + dayName(lunar[2]);
    }

    /** The text of a day cell: the month name on its first day, else the day name. */
    public static String dayText(int year, int month, int day) {
        int[] lunar = solarToLunar(year, month, day);
        return lunar[2] == 1 ? monthName(lunar[1], lunar[3] == 1) : dayName(lunar[2]);
    }

    /** {lunar year, lunar month 1..12, lunar day 1..30, 1 when the month is a leap month}. */
    public static int[] solarToLunar(int year, int month, int day) {
        int offset = (int) ((utcMillis(year, month, day) - utcMillis(1900, 1, 31)) / 86400000L);
        if (offset < 0 || year > 2100) {
            throw new IllegalArgumentException("date outside 1900-01-31 .. 2100-12-31");
        }
        int y = 1900;
        while (offset >= yearDays(y)) {
            offset -= yearDays(y++);
        }
        int leap = LUNAR_INFO[y - 1900] & 0xf;
        int m = 1;
        int isLeap = 0;
        for (; m <= 12; m++) {
            int days = monthDays(y, m);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (m == leap) {
                if (offset < leapDays(y)) {
                    isLeap = 1;
                    break;
                }
                offset -= leapDays(y);
            }
        }
        return new int[]{y, m, offset + 1, isLeap};
    }

    /** The sexagenary name of a lunar year, e.g. "甲辰" for 2024. */
    public static String ganzhiYear(int lunarYear) {
        int i = lunarYear - 4;
        return "" + STEMS.charAt(i % 10) + BRANCHES.charAt(i % 12);
    }

    /** The zodiac animal of a lunar year, e.g. "龙" for 2024. */
    public static String zodiac(int lunarYear) {
        return String.valueOf(ZODIAC.charAt((lunarYear - 4) % 12));
    }

    private static String monthName(int month, boolean leap) {
        return (leap ? "闰" : "") + MONTHS[month - 1] + "月";
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        return new String[]{"初", "十", "廿"}[day / 10] + DIGITS[(day - 1) % 10];
    }

    private static int yearDays(int y) {
        int sum = 348;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((LUNAR_INFO[y - 1900] & bit) != 0) {
                sum++;
            }
        }
        return sum + leapDays(y);
    }

    private static int leapDays(int y) {
        if ((LUNAR_INFO[y - 1900] & 0xf) == 0) {
            return 0;
        }
        return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    private static long utcMillis(int year, int month, int day) {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
