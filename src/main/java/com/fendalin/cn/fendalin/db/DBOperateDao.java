/*
 * Reads and writes alarm rows in the SQLite table alarminfo through a DBHelper, mapping each
 * AlarmClockBean field to one column. Every method opens the database from the shared helper, runs
 * one insert, delete, update or query, and closes the database before returning. Callers get an
 * instance from getInstance, whose constructor stores the helper in a static field. The instance
 * methods are synchronized on the instance; the static deleteAllAlarmData is synchronized on the
 * class.
 */
package com.fendalin.cn.fendalin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fendalin.cn.fendalin.bean.AlarmClockBean;

import java.util.ArrayList;
import java.util.List;

public class DBOperateDao {

    /**
     * Static so the static deleteAllAlarmData can reach it; it stays null until an instance has
     * been constructed, so calling deleteAllAlarmData first throws NullPointerException.
     */
    private static DBHelper mDBHelper;

    // 添加操作
    public synchronized long addAlarmData(AlarmClockBean bean) {
        //创建或打开数据库
        SQLiteDatabase database = mDBHelper.getWritableDatabase();
        //将数据封装好
        ContentValues values = new ContentValues();
        // Column values mirror updateAlarmData; the read methods expect these column names.
        values.put("hour", bean.getHour());
        values.put("minute", bean.getMinute());
        // Text columns are built with "" + value, so a null from the bean is stored as the
        // four-letter text "null" rather than SQL NULL.
        values.put("repeat", "" + bean.getRepeat());
        values.put("weeks", "" + bean.getWeeks());
        values.put("tag", "" + bean.getTag());
        values.put("ringName", "" + bean.getRingName());
        values.put("ringUrl", "" + bean.getRingUrl());
        // Booleans are stored as 1 or 0; the query methods treat any nonzero value as true.
        values.put("vibrate", bean.isVibrate() ? 1 : 0);
        values.put("onOff", bean.isOnOff() ? 1 : 0);
        //执行插入语句
        long result = database.insert("alarminfo", null, values);
        database.close();   //关闭数据库
        Log.d("database", "插入成功");
        // SQLiteDatabase.insert gives the new row id, or -1 when the insert fails; the success log
        // line is written in both cases.
        return result;
    }

    // 删除操作
    public synchronized int deleteAlarmData(int id) {
        //创建或打开数据库
        SQLiteDatabase database = mDBHelper.getWritableDatabase();
        // Returns the number of rows removed, so 0 means no alarm had that id.
        int result = database.delete("alarminfo", "id=?",
                new String[]{String.valueOf(id)});
        database.close();   //关闭数据库
        Log.d("database", "删除成功");
        return result;
    }

    //删除操作
    public static synchronized  int deleteAllAlarmData() {
        //创建或打开数据库
        SQLiteDatabase database = mDBHelper.getWritableDatabase();
        // Removes every row except one whose id equals 1111; the return value counts the removed
        // rows.
        int result = database.delete("alarminfo", "id!=?",
                new String[]{"1111"});
        database.close();   //关闭数据库
        Log.d("database", "删除成功");
        return result;
    }

    //修改
    public synchronized int updateAlarmData(AlarmClockBean bean) {
        //创建或打开数据库
        SQLiteDatabase database = mDBHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("hour", bean.getHour());
        values.put("minute", bean.getMinute());
        values.put("repeat", "" + bean.getRepeat());
        values.put("weeks", "" + bean.getWeeks());
        values.put("tag", "" + bean.getTag());
        values.put("ringName", "" + bean.getRingName());
        values.put("ringUrl", "" + bean.getRingUrl());
        values.put("vibrate", bean.isVibrate() ? 1 : 0);
        values.put("onOff", bean.isOnOff() ? 1 : 0);
        // Overwrites all nine columns of the row whose id matches bean.getId(); the result is 0
        // when no such row exists.
        int result = database.update("alarminfo", values, "id=?",
                new String[]{String.valueOf(bean.getId())});
        database.close();
        Log.d("database", "修改成功");
        return result;
    }

    //查询
    public synchronized AlarmClockBean queryAlarmData(int id) {
        //创建或打开数据库
        SQLiteDatabase database = mDBHelper.getReadableDatabase();
//        Cursor query(表示 查询的表的名字,要查询的列名,where 子句,调用时最后一个参数,
//                group by 子句, having 子句,orderBy 子句);
        String where = "id=?";
        // A null column list selects every column, which the getColumnIndex lookups below rely on.
        Cursor cursor = database.query("alarminfo", null, where,
                new String[]{String.valueOf(id)}, null, null, null);
        AlarmClockBean bean =null;
        // Only the first matching row is read; with no match, bean stays null and null is
        // returned.
        if (cursor.moveToNext()) {
            int hour = cursor.getInt(cursor.getColumnIndex("hour"));
            int minute = cursor.getInt(cursor.getColumnIndex("minute"));
            String repeat = cursor.getString(cursor.getColumnIndex("repeat"));
            String weeks = cursor.getString(cursor.getColumnIndex("weeks"));
            String tag = cursor.getString(cursor.getColumnIndex("tag"));
            String ringName = cursor.getString(cursor.getColumnIndex("ringName"));
            String ringUrl = cursor.getString(cursor.getColumnIndex("ringUrl"));
            int vibrate = cursor.getInt(cursor.getColumnIndex("vibrate"));
            int onOff = cursor.getInt(cursor.getColumnIndex("onOff"));
             // The two trailing true arguments are placeholders; the stored vibrate and onOff
             // values replace them on the next two lines.
             bean= new AlarmClockBean(id, hour, minute, repeat, weeks, tag, ringName, ringUrl,true,true);
            bean.setOnOff(onOff == 0 ? false : true);
            bean.setVibrate(vibrate == 0 ? false : true);
        }
        cursor.close(); //关闭Cursor
        database.close();
        return bean;
    }

    //查询
    public synchronized List<AlarmClockBean> queryAllAlarmData(){
        // An empty table yields this empty list, never null.
        List<AlarmClockBean> list = new ArrayList<>();
        //创建或打开数据库
        SQLiteDatabase database = mDBHelper.getReadableDatabase();
//        Cursor query(表示 查询的表的名字,要查询的列名,where 子句,调用时最后一个参数,
//                group by 子句, having 子句,orderBy 子句);
        Cursor cursor = database.query("alarminfo", null,
                null, null, null, null, null);
        // No orderBy is passed, so rows arrive in whatever order SQLite returns them.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            int hour = cursor.getInt(cursor.getColumnIndex("hour"));
            int minute = cursor.getInt(cursor.getColumnIndex("minute"));
            String repeat = cursor.getString(cursor.getColumnIndex("repeat"));
            String weeks = cursor.getString(cursor.getColumnIndex("weeks"));
            String tag = cursor.getString(cursor.getColumnIndex("tag"));
            String ringName = cursor.getString(cursor.getColumnIndex("ringName"));
            String ringUrl = cursor.getString(cursor.getColumnIndex("ringUrl"));
            int vibrate = cursor.getInt(cursor.getColumnIndex("vibrate"));
            int onOff = cursor.getInt(cursor.getColumnIndex("onOff"));
            AlarmClockBean bean = new AlarmClockBean(id, hour, minute, repeat, weeks, tag, ringName, ringUrl,true,true);
            bean.setOnOff(onOff == 0 ? false : true);
            bean.setVibrate(vibrate == 0 ? false : true);
            list.add(bean);
        }
        cursor.close(); //关闭Cursor
        database.close();
        Log.d("查询", "查询成功");
        return list;
    }

    /**
     * 用来获取单例
     */
    private volatile static DBOperateDao singleton;

    private DBOperateDao() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both constructing one.
     * Only the Context from the first call is used; later ones are ignored.
     */
    public static DBOperateDao getInstance(Context context) {
        if (singleton == null) {
            synchronized (DBOperateDao.class) {
                if (singleton == null) {
                    singleton = new DBOperateDao(context);
                }
            }
        }
        return singleton;
    }

    /**
     * Each construction replaces the static helper shared by all instances, including the
     * singleton.
     */
    public DBOperateDao(Context context) {
        mDBHelper = new DBHelper(context);
    }
}
