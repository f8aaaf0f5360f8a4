/*
 * Caches greenDAO DaoSessions by database file name behind a lazily created shared instance.
 * getDaoSession opens the named database for writing through DaoMaster.DevOpenHelper on the first
 * request and stores the session in map. Later requests for the same name return the stored
 * session. The no-argument overload uses the app context from Utils and a fixed database name.
 */
package com.jaldalin.smweather.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;
import com.jaldalin.greendao.gen.DaoMaster;
import com.jaldalin.greendao.gen.DaoSession;

import java.util.HashMap;
import java.util.Map;

public class GreenDaoHelper {
    private static GreenDaoHelper sInstance;
    private DaoSession mCitySession;
    /**
     * 缓存已创建DB
     */
    private Map<String, DaoSession> map = new HashMap<>();

    public GreenDaoHelper() {
        map = new HashMap<>();
    }

    /**
     * Double-checked creation; the constructor is public, so instances made directly keep their
     * own separate cache.
     */
    public static GreenDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (GreenDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new GreenDaoHelper();
                }
            }
        }
        return sInstance;
    }

    public DaoSession getDaoSession() {
        return getDaoSession(Utils.getApp(), "snmi.db");
    }

    public DaoSession getDaoSession(Context context, String dbName) {
        DaoSession session;
        // Each name is opened once, and the same DaoSession is then shared by every later caller.
        if (!checkoutDB(dbName)) {//判断缓存中是否存在该数据库
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName);
            SQLiteDatabase database = helper.getWritableDatabase();
            session = new DaoMaster(database).newSession();
            map.put(dbName, session);
        } else {
            session = map.get(dbName);
        }
        return session;
    }

    /**
     * 判断数据库是否存在
     *
     * @param dbName
     * @return
     */
    public boolean checkoutDB(String dbName) {
        if (map.size() > 0) {
            for (Map.Entry<String, DaoSession> entry : map.entrySet()) {
                if (dbName.equals(entry.getKey())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

}
