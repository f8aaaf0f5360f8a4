package com.fendalin.cn.fendalin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the alarm database with its one table "alarminfo". id is the rowid, so the value that
 * insert returns is the new alarm's id.
 */
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, "alarm_clock.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table alarminfo (id integer primary key autoincrement, hour integer, minute integer,"
                + " repeat text, weeks text, tag text, ringName text, ringUrl text, vibrate integer, onOff integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
