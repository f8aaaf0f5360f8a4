/*
 * Keeps one process-wide greenDAO session for the weather_db database in a static field.
 * getDaoSession builds it from the application context on first use if initDatabase has not
 * already run, and every later caller shares that session.
 */
package com.jaldalin.smweather.db;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.jaldalin.greendao.gen.DaoMaster;
import com.jaldalin.greendao.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DBRepository {
    // 数据库名字
    private static final String DB_NAME = "weather_db";
    /**
     * Shared session; null until initDatabase runs, and replaced by each later initDatabase call.
     */
    private static DaoSession mDaoSession;

    /**
     * Uses the application context so the helper does not hold on to a short-lived activity.
     * Calling this again opens a new helper and swaps in a new session.
     */
    public static void initDatabase(Context context) {
        // 创建SQL DB助手
        DaoMaster.DevOpenHelper dbHelper =
                new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        // 获取可写数据库
        Database db = dbHelper.getWritableDb();
        // 创建数据库对象
        DaoMaster daoMaster = new DaoMaster(db);
        // 创建Dao管理器
        mDaoSession = daoMaster.newSession();
    }

    public static final DaoSession getDaoSession() {
        // Lazy start: the first caller builds the session from the app context that Utils holds.
        if (mDaoSession == null) {
            initDatabase(Utils.getApp());
        }

        return mDaoSession;
    }

    private DBRepository() {
    }

    public final String getDB_NAME() {
        return DB_NAME;
    }
}
