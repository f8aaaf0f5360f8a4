/*
 * Tests how BadgeUtils counts day streaks and deletes badges, starting from a fresh install. The
 * counters live in the badge SharedPreferences file under openDay, timeOpen, timeShare and time.
 * The tests write these keys directly to set up the stored state before calling openDay and
 * shareDay. Badge rows are checked through the GreenDao BadgeDao.
 */
package com.jaldalin.smweather.utils;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jaldalin.greendao.gen.BadgeDao;
import com.jaldalin.smweather.FreshInstall;
import com.jaldalin.smweather.bean.badge.Badge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BadgeUtilsTest {
    @Before
    public void freshInstall() throws Exception {
        // Resets stored state so that counts and rows from one test do not carry into the next.
        FreshInstall.reset();
    }

    @Test
    public void aMissedDayRestartsTheStreakAndANewMonthStartsEachCountAgain() {
        SPUtils sp = SPUtils.getInstance("badge");
        BadgeUtils badges = BadgeUtils.getInstance();
        badges.addBadges("清明");
        // A two-day streak last opened two days ago: because yesterday was missed, openDay must
        // return 1 rather than 3.
        sp.put("openDay", 2);
        sp.put("timeOpen", day(-2));
        assertEquals(1, badges.openDay());

        // The counts stored last month: two days opened up to yesterday, then five days shared.
        sp.put("time", "2000-01-");
        // Even with yesterday as the last open, the stored month no longer matches the current
        // one, so the count must restart at 1.
        sp.put("openDay", 2);
        sp.put("timeOpen", day(-1));
        assertEquals(1, badges.openDay());
        sp.put("time", "2000-01-");
        sp.put("timeShare", 5);
        assertEquals(1, badges.shareDay());
        // After these resets, the badge list is expected to hold 惊蛰 alone, without the 清明 added at
        // the start.
        assertEquals(Arrays.asList("惊蛰"), badges.badges());
    }

    @Test
    public void deletingABadgeDropsItsRowsOfThisMonthOnly() {
        BadgeUtils badges = BadgeUtils.getInstance();
        badges.addBadges("清明");
        BadgeDao dao = GreenDaoHelper.getInstance().getDaoSession().getBadgeDao();
        Calendar day = Calendar.getInstance();
        // The last day of the current month at noon keeps this row inside the current month
        // whatever day the test runs.
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.set(Calendar.HOUR_OF_DAY, 12);
        dao.insert(new Badge(null, "清明", day.getTime()));
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Going back one day from day 1 lands on the last day of the previous month, for example
        // from 1 March back to 28 or 29 February.
        day.add(Calendar.DATE, -1);
        Date lastMonth = day.getTime();
        dao.insert(new Badge(null, "清明", lastMonth));

        badges.delBadges("清明");
        List<Badge> left = dao.loadAll();
        assertEquals(1, left.size());
        assertEquals(lastMonth, left.get(0).time);
    }

    private static String day(int offset) {
        // Formats today shifted by offset days as yyyy-MM-dd, so an offset of -1 gives yesterday,
        // in the form timeOpen is stored in here.
        return TimeUtils.getString(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"), offset, TimeConstants.DAY);
    }
}
