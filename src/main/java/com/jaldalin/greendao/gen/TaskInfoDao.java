/*
 * Maps TaskInfo objects to TASK_INFO rows and back, using nine columns in the order that
 * Properties fixes. bindValues writes fields to one-based statement parameters. readKey and both
 * readEntity overloads read from zero-based cursor positions counted past an offset, and
 * updateKeyAfterInsert stores the new rowid as the entity's id. Strings are nullable and bound
 * only when present; iconId, goldCount and creatTime are NOT NULL numbers that are always bound
 * and read without a null check. The entity's constructor takes its fields in column order, so
 * nothing needs reordering.
 */
package com.jaldalin.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaldalin.smweather.bean.my.TaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_INFO".
 */
public class TaskInfoDao extends AbstractDao<TaskInfo, Long> {

    public static final String TABLENAME = "TASK_INFO";

    /**
     * Properties of entity TaskInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its cursor column index, and one more than that
         * is its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property IconId = new Property(2, int.class, "iconId", false, "ICON_ID");
        public final static Property SubTitle = new Property(3, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property GoldCount = new Property(4, int.class, "goldCount", false, "GOLD_COUNT");
        public final static Property OptionName = new Property(5, String.class, "optionName", false, "OPTION_NAME");
        /**
         * creatTime is the only long field; SQLite stores INTEGER in up to 64 bits, so the full
         * long range fits in CREAT_TIME.
         */
        public final static Property CreatTime = new Property(6, long.class, "creatTime", false, "CREAT_TIME");
        public final static Property TaskStatus = new Property(7, String.class, "taskStatus", false, "TASK_STATUS");
        public final static Property Info = new Property(8, String.class, "info", false, "INFO");
    }


    public TaskInfoDao(DaoConfig config) {
        super(config);
    }

    public TaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes CREATE TABLE throw if TASK_INFO already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ICON_ID\" INTEGER NOT NULL ," + // 2: iconId
                "\"SUB_TITLE\" TEXT," + // 3: subTitle
                "\"GOLD_COUNT\" INTEGER NOT NULL ," + // 4: goldCount
                "\"OPTION_NAME\" TEXT," + // 5: optionName
                "\"CREAT_TIME\" INTEGER NOT NULL ," + // 6: creatTime
                "\"TASK_STATUS\" TEXT," + // 7: taskStatus
                "\"INFO\" TEXT);"); // 8: info
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskInfo entity) {
        // The statement is reused, so without clearing it a null title would keep the previous
        // row's title instead of inserting NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null string is skipped, which leaves its parameter unbound and its column NULL; for
        // example, a task with no subTitle leaves parameter 4 empty.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // iconId, goldCount and creatTime are bound unconditionally, so a value of 0 is stored as
        // 0 and never as NULL.
        stmt.bindLong(3, entity.getIconId());

        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(4, subTitle);
        }
        stmt.bindLong(5, entity.getGoldCount());

        String optionName = entity.getOptionName();
        if (optionName != null) {
            stmt.bindString(6, optionName);
        }
        stmt.bindLong(7, entity.getCreatTime());

        String taskStatus = entity.getTaskStatus();
        if (taskStatus != null) {
            stmt.bindString(8, taskStatus);
        }

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(9, info);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload parameter for parameter, for Android's
     * SQLiteStatement; keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getIconId());

        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(4, subTitle);
        }
        stmt.bindLong(5, entity.getGoldCount());

        String optionName = entity.getOptionName();
        if (optionName != null) {
            stmt.bindString(6, optionName);
        }
        stmt.bindLong(7, entity.getCreatTime());

        String taskStatus = entity.getTaskStatus();
        if (taskStatus != null) {
            stmt.bindString(8, taskStatus);
        }

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(9, info);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first of this entity's positions, offset + 0, and reads as null when
        // that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Each value comes from offset plus its Property index; for example, with offset 0, taskStatus
     * is read from cursor column 7. The numeric columns use getInt or getLong without a null check
     * because the schema makes them NOT NULL.
     */
    @Override
    public TaskInfo readEntity(Cursor cursor, int offset) {
        TaskInfo entity = new TaskInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.getInt(offset + 2), // iconId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subTitle
                cursor.getInt(offset + 4), // goldCount
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // optionName
                cursor.getLong(offset + 6), // creatTime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // taskStatus
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // info
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskInfo entity, int offset) {
        // Overwrites every field of an existing entity, id included, so the object ends up
        // matching the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconId(cursor.getInt(offset + 2));
        entity.setSubTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoldCount(cursor.getInt(offset + 4));
        entity.setOptionName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreatTime(cursor.getLong(offset + 6));
        entity.setTaskStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInfo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(TaskInfo entity, long rowId) {
        // With _id an INTEGER PRIMARY KEY, the rowid and the key are the same value, so the entity
        // learns its id from the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskInfo entity) {
        // Tolerates a null entity, unlike hasKey, which dereferences it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskInfo entity) {
        // A TaskInfo whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls run for TaskInfo.
        return true;
    }

}
