/*
 * Reads and writes gold account rows, daily check-in rows and badge rows through greenDAO. Account
 * and check-in queries go through the DBRepository session, while badge calls go through
 * GreenDaoHelper's session. Check-in dates are matched as strings, so callers must pass the same
 * format the rows were stored with.
 */
package com.jaldalin.smweather.db;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.jaldalin.greendao.gen.BadgeDao;
import com.jaldalin.greendao.gen.CheckBeanDao;
import com.jaldalin.smweather.application.NIUApplication;
import com.jaldalin.smweather.bean.badge.Badge;
import com.jaldalin.smweather.bean.my.AccountInfo;
import com.jaldalin.smweather.bean.my.CheckBean;
import com.jaldalin.smweather.utils.DateUtils;
import com.jaldalin.smweather.utils.GreenDaoHelper;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 数据库操作类
 */
public class DBUtils {

    //获取当前总金币数量
    public static int getTotalGold() {
        // Stays 0 when the account table is empty.
        int totalGold = 0;
        List<AccountInfo> allList = DBRepository.getDaoSession().getAccountInfoDao().loadAll();
        if (allList != null && allList.size() > 0) {
            // Takes the total field of the last row loadAll returns, not a sum over rows.
            totalGold = allList.get(allList.size() - 1).getTotal();
        }
        return totalGold;
    }

    //获取今日的金币收益(仅分享)
    public static int getTodayGoldCountForShare() {
        int todayGlod = 0;
        // Dates are compared as yyyyMMdd strings, so only rows created on today's calendar day
        // count.
        String today = (new SimpleDateFormat("yyyyMMdd")).format(System.currentTimeMillis());
        List<AccountInfo> allList = DBRepository.getDaoSession().getAccountInfoDao().loadAll();
        for (int i = 0; i < allList.size(); i++) {
            if ((new SimpleDateFormat("yyyyMMdd")).format(allList.get(i).getCreateTime()).equals(today)) {
                // Only rows whose task title is exactly "意外之喜" are summed; for example, two such
                // rows today worth 10 and 20 give 30.
                if (allList.get(i).getTaskInfo().getTitle().equals("意外之喜")) {
                    todayGlod = todayGlod + allList.get(i).getTaskInfo().getGoldCount();
                }
            }
        }
        return todayGlod;
    }

    //某天是否已打卡
    public static boolean isPunched(String today) {
        // Needs both a matching date string and CHECKED status; a row for the day with another
        // status gives false.
        List<CheckBean> checkBeans = DBRepository.getDaoSession().getCheckBeanDao().queryBuilder().where(CheckBeanDao.Properties.Date.eq(today), CheckBeanDao.Properties.Check_status.eq(CheckBean.CHECKED)).list();
        return checkBeans != null && checkBeans.size() > 0;
    }

    //某天打卡信息
    public static CheckBean getCheckBeanByDate(String today) {
        // Matches on date alone, whatever the status, and returns the first row, or null if none.
        List<CheckBean> checkBeans = DBRepository.getDaoSession().getCheckBeanDao().queryBuilder().where(CheckBeanDao.Properties.Date.eq(today)).list();
        if (checkBeans != null && checkBeans.size() > 0) {
            return checkBeans.get(0);
        }
        return null;
    }

    //查询打卡次数
    public static int getCheckBeanByChecked() {
        // Counts checked rows across all dates, not just the current month.
        List<CheckBean> checkBeans = DBRepository.getDaoSession().getCheckBeanDao().queryBuilder().where(CheckBeanDao.Properties.Check_status.eq(CheckBean.CHECKED)).list();
        if (checkBeans != null && checkBeans.size() > 0) {
            return checkBeans.size();
        }
        return 0;
    }

    //插入每天已打卡信息
    public static void insertOrUpdateCheckBean(CheckBean checkBean) {
        // Upsert keyed on the date: insert when no row exists for that date, otherwise update,
        // which greenDAO applies by the entity's key, so the passed bean must carry the stored
        // row's key.
        if (getCheckBeanByDate(checkBean.getDate()) == null) {
            DBRepository.getDaoSession().getCheckBeanDao().insert(checkBean);

        } else {
            DBRepository.getDaoSession().getCheckBeanDao().update(checkBean);
        }
    }

    public static List<CheckBean> getCheckBeansByThisMonth() {
        // Builds a LIKE prefix from the current yyyyMM, so any stored date starting with this year
        // and month matches; results run from the highest Day down.
        String thisMonth = DateUtils.formatDate(NIUApplication.getInstance(), System.currentTimeMillis(), "yyyyMM");
        return DBRepository.getDaoSession().getCheckBeanDao().queryBuilder().where(CheckBeanDao.Properties.Date.like(thisMonth + "%"), CheckBeanDao.Properties.Check_status.eq(CheckBean.CHECKED)).orderDesc(CheckBeanDao.Properties.Day).list();
    }

    public static void insertBadges() {
        // Parses the bundled badge list from assets and saves each badge in its own transaction;
        // saveInTx inserts or updates according to the entity's key.
        String badge = ResourceUtils.readAssets2String("badge/badges.json");
        List<Badge> list = GsonUtils.fromJson(badge, new TypeToken<List<Badge>>() {
        }.getType());
        for (int i = 0; i < list.size(); i++) {
            GreenDaoHelper.getInstance().getDaoSession().getBadgeDao().saveInTx(list.get(i));
        }
    }

    public static List<Badge> getBadges() {
        return GreenDaoHelper.getInstance().getDaoSession().getBadgeDao().loadAll();
    }

    public static Badge getBadgeByName(String badge) {
        List<Badge> list = GreenDaoHelper.getInstance().getDaoSession().getBadgeDao().queryBuilder().where(BadgeDao.Properties.Name.eq(badge)).list();
        // Returns the first badge with that exact name, or null when none matches.
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

}
