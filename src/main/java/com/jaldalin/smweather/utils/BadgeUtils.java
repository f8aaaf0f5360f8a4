/*
 * Tracks monthly achievement badges named by Chinese strings. The badges earned this month are
 * kept as a JSON string list in badge.json in the external app cache, and each award is also
 * inserted as a Badge row through GreenDAO. Day counters and their last-update dates live in the
 * "badge" SharedPreferences file. badges() runs at the start of every public path and wipes this
 * state when the stored year-month differs from now, so counters and earned badges restart each
 * month. openDay, showLife and shareDay award badges when their counters reach set values.
 */
package com.jaldalin.smweather.utils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jaldalin.greendao.gen.BadgeDao;
import com.jaldalin.greendao.gen.DaoSession;
import com.jaldalin.smweather.bean.badge.Badge;
import com.jaldalin.smweather.dialog.BadgeDialog;
import com.google.common.eventbus.EventBus;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BadgeUtils {
    /**
     * getInstance returns a new object each call, so all lasting state sits in this preference
     * file and badge.json, not in instance fields.
     */
    SPUtils spUtils = SPUtils.getInstance("badge");
    /**
     * A Guava EventBus shared by all instances; addBadges and delBadges post "badge" to it after
     * rewriting the file.
     */
    public static final EventBus Event = new EventBus();

    public static BadgeUtils getInstance() {
        return new BadgeUtils();
    }

    /**
     * Asset image paths of the form badge/<name>.png, 24 entries.
     */
    public String[] badgeList = {
            "badge/立春.png",
            "badge/雨水.png",
            "badge/惊蛰.png",
            "badge/春分.png",
            "badge/清明.png",
            "badge/谷雨.png",
            "badge/立夏.png",
            "badge/小满.png",
            "badge/芒种.png",
            "badge/夏至.png",
            "badge/小暑.png",
            "badge/大暑.png",
            "badge/立秋.png",
            "badge/处暑.png",
            "badge/白露.png",
            "badge/寒露.png",
            "badge/秋分.png",
            "badge/霜降.png",
            "badge/立冬.png",
            "badge/小雪.png",
            "badge/大雪.png",
            "badge/冬至.png",
            "badge/小寒.png",
            "badge/大寒.png",

    };

    /**
     * Runs the monthly reset check, then returns the list parsed from badge.json, or a new empty
     * list when parsing yields null; callers change the returned list and write it back.
     */
    public ArrayList<String> badges() {
        String path = PathUtils.getExternalAppCachePath();
        File file = new File(path, "badge.json");

        // Badges are reset at the start of each month
        String nowString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-"));
        // The year-month string changes on the first call of a new month, and a missing stored
        // value also differs, so the first run resets too.
        if (!nowString.equals(spUtils.getString("time"))) {
            spUtils.clear();
            FileUtils.delete(file);

            spUtils.remove("showLife");
            spUtils.remove("showLife_time");

            spUtils.remove("timeShare");
            spUtils.remove("timeShare_time");

            // Also clears "badge_show" in the default preference file and posts "badge_show" on
            // the greenrobot bus, which is a different bus from Event.
            SPStaticUtils.remove("badge_show");
            org.greenrobot.eventbus.EventBus.getDefault().post("badge_show");

            // Written last, so the month counts as reset only after the clearing steps above.
            spUtils.put("time", nowString);
        }

        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> list = GsonUtils.fromJson(FileIOUtils.readFile2String(file), type);
        if (list == null) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    public void addBadges(String name) {
        List<String> badges = badges();
        // Duplicates return early, so each name is stored, posted and shown at most once per
        // month.
        if (badges.contains(name)) {
            return;
        }
        badges.add(name);
        String path = PathUtils.getExternalAppCachePath();
        File file = new File(path, "badge.json");

        FileIOUtils.writeFileFromString(file, GsonUtils.toJson(badges));
        Event.post("badge");


        Badge badge = new Badge();
        badge.name = name;
        badge.time = new Date();
        DaoSession daoSession = GreenDaoHelper.getInstance().getDaoSession();
        BadgeDao badgeDao = daoSession.getBadgeDao();
        badgeDao.insert(badge);

        // The dialog is shown only when some activity is on top.
        if (ActivityUtils.getTopActivity() != null) new BadgeDialog(name).show();
    }

    public void delBadges(String name) {
        List<String> badges = badges();
        if (!badges.contains(name)) {
            return;
        }
        badges.remove(name);
        String path = PathUtils.getExternalAppCachePath();
        File file = new File(path, "badge.json");
        FileIOUtils.writeFileFromString(file, GsonUtils.toJson(badges));

        Event.post("badge");

        DaoSession daoSession = GreenDaoHelper.getInstance().getDaoSession();
        BadgeDao badgeDao = daoSession.getBadgeDao();

        // The window runs from the 1st of this month at 00:00:00 to the same moment next month;
        // milliseconds are not reset and keep the current value.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        long left = cal.getTimeInMillis();
        cal.add(Calendar.MONTH, 1);
        long right = cal.getTimeInMillis();

        // like(name) has no wildcards, so it matches the name itself, and only this month's rows
        // are deleted.
        badgeDao.queryBuilder().where(BadgeDao.Properties.Time.ge(new Date(left)), BadgeDao.Properties.Time.le(new Date(right)),
                BadgeDao.Properties.Name.like(name)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * Counts consecutive days the app was opened and returns that count.
     */
    public int openDay() {
        // The monthly reset runs first, so it does not wipe the day counted here.
        badges();
        String timeOpen = spUtils.getString("timeOpen");
        String preDay = TimeUtils.getString(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"), -1, TimeConstants.DAY);
        String currentDay = TimeUtils.getString(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 0, TimeConstants.DAY);
        int openDay = 1;
        // Consecutive days: continues if last open was yesterday, otherwise restarts at 1
        if (preDay.equals(timeOpen)) {
            // Example: timeOpen holds yesterday and openDay is 2, so the count becomes 3, today is
            // stored, and the 清明 badge is added.
            openDay = spUtils.getInt("openDay", 0) + 1;

            spUtils.put("openDay", openDay);
            spUtils.put("timeOpen", currentDay);
        } else if (currentDay.equals(timeOpen)) {
            // A second call on the same day returns the stored count unchanged but still reaches
            // the checks below, where addBadges ignores the repeat.
            openDay = spUtils.getInt("openDay", 0);
        } else {
            spUtils.put("openDay", openDay);
            spUtils.put("timeOpen", currentDay);
        }
        // Only the listed counts award a badge; any other count awards nothing.
        if (openDay == 3) {
            addBadges("清明");
        } else if (openDay == 5) {
            addBadges("小满");
        } else if (openDay == 7) {
            addBadges("小暑");
        } else if (openDay == 15) {
            addBadges("处暑");
        } else if (openDay == 21) {
            addBadges("寒露");
        } else if (openDay == 23) {
            addBadges("小雪");
        } else if (openDay == 25) {
            addBadges("小寒");
        } else if (openDay == 30) {
            addBadges("大寒");
        }
        return openDay;
    }

    /**
     * Counts distinct days, not necessarily consecutive: the counter under key type rises by one
     * on the first call of each day, and that day is stored under type_time.
     */
    private int countDay(String type) {
        badges();
        String timeOpen = spUtils.getString(type + "_time");
        String currentDay = TimeUtils.getString(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 0, TimeConstants.DAY);
        int openDay = spUtils.getInt(type, 0);
        if (currentDay.equals(timeOpen)) {
            return openDay;
        } else {
            openDay++;
            spUtils.put(type, openDay);
            spUtils.put(type + "_time", currentDay);
            return openDay;
        }
    }

    public int showLife() {
        int openDay = countDay("showLife");

        // Awarded on the third distinct day; later calls on that same day add nothing new.
        if (openDay == 3) {
            addBadges("立夏");

        }
        return openDay;
    }

    public int shareDay() {
        int openDay = countDay("timeShare");

        // Each listed count awards one badge; counts such as 9, 11 or 13 award nothing.
        if (openDay == 1) {
            addBadges("惊蛰");
        } else if (openDay == 2) {
            addBadges("春分");
        } else if (openDay == 3) {
            addBadges("芒种");
        } else if (openDay == 4) {
            addBadges("夏至");
        } else if (openDay == 5) {
            addBadges("大暑");
        } else if (openDay == 6) {
            addBadges("立秋");
        } else if (openDay == 7) {
            addBadges("白露");
        } else if (openDay == 8) {
            addBadges("秋分");
        } else if (openDay == 10) {
            addBadges("霜降");
        } else if (openDay == 12) {
            addBadges("立冬");
        } else if (openDay == 15) {
            addBadges("大雪");
        } else if (openDay == 18) {
            addBadges("冬至");
        }
        return openDay;
    }
}
