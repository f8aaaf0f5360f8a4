/*
 * Runs data-layer helpers against a Robolectric application database and drops the cached DAO
 * sessions before asserting, so each check reads what was written to disk. Gold trades keep a
 * running balance that may not go negative. Check-in rows drive the punched, checked-count, month
 * and streak queries. An added badge must be visible both to DBUtils and to a direct month-range
 * query.
 */
package com.jaldalin.smweather.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.jaldalin.greendao.gen.BadgeDao;
import com.jaldalin.smweather.bean.badge.Badge;
import com.jaldalin.smweather.bean.my.CheckBean;
import com.jaldalin.smweather.utils.BadgeUtils;
import com.jaldalin.smweather.utils.DateUtils;
import com.jaldalin.smweather.utils.GreenDaoHelper;
import com.jaldalin.smweather.utils.ServiceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBUtilsTest {

    @Before
    public void setUp() throws Exception {
        reopenDatabases();
    }

    /** Drops the cached sessions, as a restart of the app does, so rows are read back from disk. */
    private static void reopenDatabases() throws Exception {
        // The database is initialised first, then the static GreenDaoHelper instance is cleared by
        // reflection so its next getInstance call builds a fresh one.
        DBRepository.initDatabase(RuntimeEnvironment.getApplication());
        Field helper = GreenDaoHelper.class.getDeclaredField("sInstance");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    @Test
    public void tradeKeepsTheRunningBalanceAndRefusesAnOverspend() throws Exception {
        // With no gold yet, a spend of 1 is refused with -1; the balance then goes 10, 15, 12.
        assertEquals(-1, ServiceUtils.trade(1, "补签", "1"));
        assertEquals(0, ServiceUtils.trade(10, "签到", "0"));
        assertEquals(0, ServiceUtils.trade(5, "意外之喜", "0"));
        assertEquals(0, ServiceUtils.trade(3, "补签", "1"));
        reopenDatabases();
        assertEquals(12, DBUtils.getTotalGold());
        // 13 exceeds the balance of 12 and is refused, while spending exactly 12 is allowed and
        // leaves 0.
        assertEquals(-1, ServiceUtils.trade(13, "补签", "1"));
        assertEquals(0, ServiceUtils.trade(12, "补签", "1"));
        reopenDatabases();
        assertEquals(0, DBUtils.getTotalGold());
        // a refused spend leaves no task row
        assertEquals(4, DBRepository.getDaoSession().getTaskInfoDao().count());
    }

    @Test
    public void shareGoldOfTodayCountsOnlyTheShareRewards() throws Exception {
        ServiceUtils.trade(2, "意外之喜", "0");
        ServiceUtils.trade(10, "签到", "0");
        ServiceUtils.trade(3, "意外之喜", "0");
        reopenDatabases();
        // Only the two 意外之喜 trades count, 2 + 3 = 5, and the 10 from 签到 is left out.
        assertEquals(5, DBUtils.getTodayGoldCountForShare());
    }

    @Test
    public void signingInTodayMarksTheDayPunched() throws Exception {
        String today = DateUtils.getTodayDate();
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        DBUtils.insertOrUpdateCheckBean(new CheckBean(null, day, CheckBean.CHECK_WAIT, 0, today, 0));
        // As PunchActivity.dailyPunch does: change one query's row, update another query's row.
        CheckBean row = DBUtils.getCheckBeanByDate(today);
        row.setCheck_status(CheckBean.CHECKED);
        // The status change on row reaches disk only if both lookups return the same cached
        // entity, and the assertions below depend on that.
        DBRepository.getDaoSession().getCheckBeanDao().update(DBUtils.getCheckBeanByDate(today));
        reopenDatabases();
        assertTrue(DBUtils.isPunched(today));
        assertEquals(1, DBUtils.getCheckBeanByChecked());
        assertEquals(1, DBUtils.getCheckBeansByThisMonth().size());
        // A single checked day, today, gives a streak of 1.
        assertEquals(1, ServiceUtils.getContinuousPunchDay());
    }

    @Test
    public void anEarnedBadgeIsSeenByDBUtilsAndByTheMonthRanking() throws Exception {
        // Robolectric reports external storage as mounted for the rest of this test, so any
        // storage check sees it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BadgeUtils.getInstance().addBadges("清明");
        reopenDatabases();
        Badge badge = DBUtils.getBadgeByName("清明");
        assertNotNull(badge);
        List<Badge> badges = DBUtils.getBadges();
        assertEquals(1, badges.size());

        // The window runs from the first of this month at hour zero to the same moment a month
        // later, inclusive at both ends, so a badge earned today falls inside it.
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        Date start = month.getTime();
        month.add(Calendar.MONTH, 1);
        long count = GreenDaoHelper.getInstance().getDaoSession().getBadgeDao().queryBuilder()
                .where(BadgeDao.Properties.Time.ge(start), BadgeDao.Properties.Time.le(month.getTime())).count();
        assertEquals(1, count);
    }
}
