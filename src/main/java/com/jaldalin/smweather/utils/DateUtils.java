/*
 * Formats, parses and compares dates and times for display, mostly with a SimpleDateFormat built
 * fresh in each call, so the default time zone and locale apply. Several display methods ask
 * judgeTimeMode for the system 12/24-hour setting and pick a pattern from it. getTimeMillisForDate
 * parses back with the same choice, so a string only parses while the mode is unchanged. getWeek
 * and getWeekOfDate map Calendar.DAY_OF_WEEK minus one into a Sunday-first label array. The
 * week-range helpers all go through getFromToDate, which shifts today by whole days.
 */
package com.jaldalin.smweather.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.PermissionUtils;
import com.jaldalin.smweather.application.NIUApplication;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Same 24-hour pattern that formatDate uses when the system is not in 12-hour mode.
     */
    public static String format_type_1 = "yyyy/MM/dd HH:mm";

    /**
     * The caller picks the pattern, and the 12/24-hour setting is not consulted.
     */
    public static String formatDate(Context context, long time, String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String formatDate(Context context, long time) {
        SimpleDateFormat sdf;
        String timeMode = judgeTimeMode(context);
        Date date = new Date(time);
        // "12" gives a 12-hour clock with an AM/PM marker; any other result, including when the
        // setting can't be read, gives 24-hour.
        if ("12".equals(timeMode)) {
            sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
        } else {
            sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        }
        return sdf.format(date);
    }

    public static String formatDateHourAndMin(Context context, long time) {
        SimpleDateFormat sdf;
        String timeMode = judgeTimeMode(context);
        Date date = new Date(time);
        // In 12-hour mode there is no AM/PM marker, so 9 AM and 9 PM both read 09:00.
        if ("12".equals(timeMode)) {
            sdf = new SimpleDateFormat("hh:mm");
        } else {
            sdf = new SimpleDateFormat("HH:mm");
        }
        return sdf.format(date);
    }

    /**
     * Reverses formatDate(Context, long): the string must match the pattern for the current mode,
     * and any parse error is printed and yields 0.
     */
    public static long getTimeMillisForDate(Context context, String date) {
        SimpleDateFormat sdfs;
        String timeMode = judgeTimeMode(context);
        long time = 0;
        try {
            if ("12".equals(timeMode)) {
                sdfs = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
            } else {
                sdfs = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            }
            Date d = sdfs.parse(date);
            time = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getWeek(String strDate) {
        // Returned unchanged when strDate does not parse as yyyy/MM/dd.
        String week = "周一";
        String[] s = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = Calendar.getInstance();
        try {
            Date sourceDate = (Date) simpleDateFormat.parseObject(strDate);
            calendar.setTime(sourceDate);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one indexes s
            // directly; Saturday gives 7 - 1 = 6.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            week = s[dayOfWeek];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week;
    }

    /**
     * Goes through a yyyy/MM/dd string and the other overload, so the time of day plays no part.
     */
    public static String getWeek(long millis) {
        Date date = new Date(millis);
        String strDate = new SimpleDateFormat("yyyy/MM/dd").format(date);
        return getWeek(strDate);
    }

    /**
     * Returns the system TIME_12_24 value ("12", "24", or null when unset), but only on API 23+
     * with write-settings permission granted. Otherwise, or on any exception, it stays empty and
     * callers fall back to 24-hour formats.
     */
    public static String judgeTimeMode(Context context) {
        String timeMode = "";
        ContentResolver contentResolver = context.getContentResolver();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.isGrantedWriteSettings()) {
                    timeMode = Settings.System.getString(contentResolver, Settings.System.TIME_12_24);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMode;
    }

    /**
     * 判断当前时间是否是晚上
     *
     * @param context
     * @return
     */
    public static boolean isNightTime(Context context) {
        SimpleDateFormat sdf;
        long currentTimeMillis = System.currentTimeMillis();
        int hourNow = 0;
        // Night starts after hour 18 in 24-hour mode, so 18:59 is still day and 19:00 is night.
        int nightTime = 18;
        String timeMode = judgeTimeMode(context);
        if ("12".equals(timeMode)) {
            // In 12-hour mode the limit is 6 on the KK (0-11) PM scale, so night again starts at 7
            // PM.
            nightTime = 6;
            boolean isPM = Calendar.getInstance().get(Calendar.AM_PM) != Calendar.AM;
            if (isPM) {
                sdf = new SimpleDateFormat("yyyy/MM/dd KK:mm");
                String curDate = sdf.format(new Date(currentTimeMillis));
                // substring(0, 2) relies on KK and HH always giving two zero-padded digits after
                // the space. KK counts PM hours from 0, so 12:30 PM reads 00.
                hourNow = Integer.parseInt(curDate.split(" ")[1].substring(0, 2));
            } else {
                // Every AM hour counts as day here, just as hours 0-18 fail the > 18 test in
                // 24-hour mode.
                return false;
            }
        } else {
            sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            String curDate = sdf.format(new Date(currentTimeMillis));
            // HH gives 00-23.
            hourNow = Integer.parseInt(curDate.split(" ")[1].substring(0, 2));
        }
        if (hourNow > nightTime) {
            return true;
        }
        return false;
    }

    public static String getDateString(Calendar cal) {
        String[] mWeekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence month + 1 below.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // HOUR_OF_DAY is 24-hour, so this string does not follow the 12/24 setting.
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        int week = cal.get(Calendar.DAY_OF_WEEK);

        return String.format(Locale.getDefault(), "%d/%02d/%02d %02d:%02d", year, month + 1, day,
                hour, minute);
    }

    /**
     * 把毫秒数格式化为"X天X时X分X秒"，为0的部分省略
     *
     * @param mss
     * @return
     */
    public static String formatDuring(long mss) {
        // Example: 90061000 ms is 1 day (86400000) with 3661000 left, which is 1 hour, 1 minute
        // and 1 second, giving 1天1时1分1秒. Leftover milliseconds are dropped, and an input under
        // 1000 gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        long days = mss / (1000 * 60 * 60 * 24);
        if (days != 0) {
            stringBuffer.append(days + "天");
        }
        // Each unit takes the remainder after the larger unit, so the parts stay within 23 hours,
        // 59 minutes and 59 seconds.
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        if (hours != 0) {
            stringBuffer.append(hours + "时");
        }
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        if (minutes != 0) {
            stringBuffer.append(minutes + "分");
        }
        long seconds = (mss % (1000 * 60)) / 1000;
        if (seconds != 0) {
            stringBuffer.append(seconds + "秒");
        }
        return stringBuffer.toString();
    }

    /**
     * 格式化时长
     *
     * @param durationTime
     * @return
     */
    public static String formatDurationTime(long durationTime) {
        // Formats the count as a clock time, so the hour field wraps after 24 hours.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("CTM-8"));
        return sdf.format(new Date(durationTime));
    }

    /**
     * 获取某一日期的前后日期
     *
     * @param date
     * @param i
     * @param format
     * @return
     */
    public static String getDay(Date date, int i, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A negative i moves back, and Calendar rolls over months and years: i = -1 on the 1st
        // gives the last day of the month before.
        calendar.add(Calendar.DATE, i);
        date = calendar.getTime();
        return dateToString(date, format);
    }

    public static String dateToString(Date date, String formatType) {
        return new SimpleDateFormat(formatType).format(date);
    }

    public static String longToString(long currentTime, String formatType)
            throws ParseException {
        // formatType="yyyy-MM-dd HH:mm:ss"
        Date date = longToDate(currentTime, formatType); // long类型转成Date类型
        // longToDate has already cut the value down to the pattern, so this gives the same text as
        // formatting currentTime directly.
        return dateToString(date, formatType); // date类型转成String
    }

    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        // formatType格式为yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日 HH时mm分ss秒
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.parse(strTime);
    }

    public static Date longToDate(long currentTime, String formatType)
            throws ParseException {
        // Round-trips through the pattern, so fields it lacks are reset: with yyyy-MM-dd the
        // result is midnight of that day in the default zone.
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        return stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
    }

    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        // Parse errors propagate as ParseException.
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date); // date类型转成long类型
        }
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * 在指定日期(yyyy-MM-dd HH:mm)上按 type 指定的日历字段加或减 day
     *
     * @param date
     * @param day
     * @param type   Calendar字段
     * @param format 返回格式
     * @return
     */
    public static String addDate(String date, int day, int type, String format) {
        // The input must match yyyy-MM-dd HH:mm whatever format is; format only shapes the output.
        // For example, day -1 with type Calendar.DATE gives the day before.
        SimpleDateFormat smdate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String res = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date d;
        try {
            d = smdate.parse(date);
        } catch (Exception e) {
            d = null;
            e.printStackTrace();
        }
        if (d == null) {
            // A parse failure returns the empty string.
            return res;
        }
        // Before and after values are printed to standard output.
        System.out.println("front:" + smdate.format(d)); // 显示输入的日期
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(type, day);
        d = cal.getTime();
        res = simpleDateFormat.format(d);
        System.out.println("after:" + smdate.format(d)); // 显示更新后的日期
        return res;
    }

    /**
     * 判断日期大小
     *
     * @param beginDate
     * @param endDate
     * @return true:beginDate<=endDate false:beginDate>endDate
     */
    public static boolean dateBefore(String beginDate, String endDate) {
        // Strips dashes and compares the numbers, so yyyy-MM-dd becomes an eight-digit yyyyMMdd
        // value. This matches calendar order only when both strings are zero-padded alike, and
        // non-digits throw NumberFormatException.
        return Long.valueOf(beginDate.replaceAll("-", "")) <= Long.valueOf(endDate.replaceAll("-", ""));
    }


    /**
     * 判断时间大小
     *
     * @param beginTime
     * @param endTime
     * @return true:beginTime<=endTime false:beginTime>endTime
     */
    public static boolean timeBefore(String beginTime, String endTime) {
        // Same idea for times: 09:30 becomes 930 and 10:05 becomes 1005, and 930 <= 1005 gives
        // true.
        return Long.valueOf(beginTime.replaceAll(":", "")) <= Long.valueOf(endTime.replaceAll(":", ""));
    }

    /**
     * 时间转换成时间戳
     *
     * @param datetime
     * @param pattern  "yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public static Long string2Long(String datetime, String pattern) {
        // Any failure, including null or mismatched input, returns 0L without logging.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            Date dt = formatter.parse(datetime);
            return dt.getTime();
        } catch (Exception e) {
        }
        return 0L;
    }

    /**
     * 获取两个日期(yyyy-MM-dd)的天数差值
     *
     * @param start
     * @param end
     * @return
     */
    public static int differentDaysByMillisecond(String start, String end) {
        Date date1 = strToDateLong(start);
        Date date2 = strToDateLong(end);
        long diff = date2.getTime() - date1.getTime();
        // Division truncates toward zero, so a 47-hour gap counts as 1 day, and an end before the
        // start gives a negative count.
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

    /**
     * 字符串转化成Date对象
     *
     * @param strDate
     * @return
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        // The ParsePosition overload returns null instead of throwing when parsing fails.
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(strDate, pos);
    }


    /**
     * 获得某周的起始或结束日期
     * kind :
     * 0 起始日(周一)，其他 结束日(周日)
     */

    public static String getFromToDate(SimpleDateFormat sdf, Date today, int week_of_year, int kind, int week_counts) {

        // Works in whole days from today: kind 0 moves to a Monday, any other kind to a Sunday,
        // and each extra week moves 7 days back.
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        // This is 3 for Wednesday and 7 for Sunday, the last day of the week.
        int today_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (today_of_week == 0) {
            today_of_week = 7;
        }
        int dayOffset = 0;
        if (kind == 0) {
            // Offset to this week's Monday: Wednesday gives 1 - 3 = -2, Sunday 1 - 7 = -6.
            dayOffset = 1 - today_of_week;
        } else {
            // Offset to this week's Sunday: Wednesday gives 7 - 3 = 4, and Sunday gives 0.
            dayOffset = 7 - today_of_week;
        }
        if (kind == 0) {
            // The start moves back week_of_year - 1 + week_counts weeks, while the end below uses
            // week_counts only. On a Wednesday with week_of_year 1 and week_counts 1, the start is
            // -2 - 7 = -9 (last Monday) and the end is 4 - 7 = -3 (last Sunday).
            dayOffset = dayOffset - 7 * (week_of_year - 1 + week_counts);
        } else {
            dayOffset = dayOffset - 7 * week_counts;
        }
        c.add(Calendar.DATE, dayOffset);
        return sdf.format(c.getTime());
    }

    /**
     * 获得第N周起始时间
     *
     * @param weekCount
     */
    public static String[] getNWeekTimeInterval(int weekCount, SimpleDateFormat sdf) {
        // With weekCount 1 and week_counts 0 this gives this week's Monday and Sunday; weekCount
        // only moves the start.
        return new String[]{getFromToDate(sdf, new Date(), weekCount, 0, 0), getFromToDate(sdf, new Date(), weekCount, 1, 0)};
    }

    /**
     * 获得第N周起始时间
     *
     * @param weekCount
     */
    public static String[] getNWeekTimeIntervalTwo(int weekCount, SimpleDateFormat sdf) {
        // week_counts 1 shifts both ends back one week.
        return new String[]{getFromToDate(sdf, new Date(), weekCount, 0, 1), getFromToDate(sdf, new Date(), weekCount, 1, 1)};
    }

    /**
     * 获得本周的起止日期
     *
     * @param pattern
     * @return
     */
    public static String[] getThisWeekTimeInterval(String pattern) {
        return getNWeekTimeInterval(1, new SimpleDateFormat(pattern));
    }

    /**
     * 获得上周的起止日期
     */
    public static String[] getLastWeekTimeInterval(SimpleDateFormat sdf) {
        return getNWeekTimeIntervalTwo(1, sdf);
    }

    /**
     * 获取指定日期星期
     *
     * @param date
     * @return
     */
    public static String getWeekOfDate(String date) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dates = null;
        try {
            dates = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(dates);
        // Same Sunday-first lookup as getWeek, here for yyyy-MM-dd input.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    public static String getTodayDate() {
        // Yields an eight-digit yyyyMMdd string in the default zone.
        return formatDate(NIUApplication.getInstance(), System.currentTimeMillis(), "yyyyMMdd");
    }

}
