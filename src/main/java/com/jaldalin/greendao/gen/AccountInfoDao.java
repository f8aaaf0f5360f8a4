/*
 * Maps AccountInfo objects to rows of ACCOUNT_INFO for greenDAO: Properties fixes each column's
 * ordinal, createTable and dropTable manage the table, bindValues fills statement parameters 1 to
 * 7 from an entity, and readEntity reads the same columns back from a cursor at a given offset.
 * The taskInfo field is kept as TEXT and passes through TaskInfoConverter on every write and read.
 * _id is the rowid alias, so an insert without an id receives one, which updateKeyAfterInsert puts
 * back on the entity.
 */
package com.jaldalin.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaldalin.smweather.bean.my.AccountInfo;
import com.jaldalin.smweather.bean.my.AccountInfo.TaskInfoConverter;
import com.jaldalin.smweather.bean.my.TaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT_INFO".
 */
public class AccountInfoDao extends AbstractDao<AccountInfo, Long> {

    public static final String TABLENAME = "ACCOUNT_INFO";

    /**
     * Properties of entity AccountInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its offset in readEntity;
         * reordering one without the others reads values into the wrong fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Total = new Property(1, int.class, "total", false, "TOTAL");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property BusinessType = new Property(3, String.class, "businessType", false, "BUSINESS_TYPE");
        public final static Property BusinessPrice = new Property(4, int.class, "businessPrice", false, "BUSINESS_PRICE");
        public final static Property Info = new Property(5, String.class, "info", false, "INFO");
        /**
         * Typed String because the column holds the converter's text, not the TaskInfo object.
         */
        public final static Property TaskInfo = new Property(6, String.class, "taskInfo", false, "TASK_INFO");
    }

    /**
     * One converter per DAO, reused for every bind and read.
     */
    private final TaskInfoConverter taskInfoConverter = new TaskInfoConverter();

    public AccountInfoDao(DaoConfig config) {
        super(config);
    }

    public AccountInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases the rowid; columns behind primitive int and long
        // fields are NOT NULL, and those behind object fields accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOTAL\" INTEGER NOT NULL ," + // 1: total
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2: createTime
                "\"BUSINESS_TYPE\" TEXT," + // 3: businessType
                "\"BUSINESS_PRICE\" INTEGER NOT NULL ," + // 4: businessPrice
                "\"INFO\" TEXT," + // 5: info
                "\"TASK_INFO\" TEXT);"); // 6: taskInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountInfo entity) {
        // Null fields are skipped rather than bound, so clearing first keeps a reused statement
        // from carrying the previous entity's values into them.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, that is NULL, and SQLite then picks the new row's
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTotal());
        stmt.bindLong(3, entity.getCreateTime());

        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(4, businessType);
        }
        stmt.bindLong(5, entity.getBusinessPrice());

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(6, info);
        }

        TaskInfo taskInfo = entity.getTaskInfo();
        if (taskInfo != null) {
            // The converter only ever sees a non-null TaskInfo; a null one leaves TASK_INFO NULL.
            stmt.bindString(7, taskInfoConverter.convertToDatabaseValue(taskInfo));
        }
    }

    /**
     * Same bindings as above, for the platform statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTotal());
        stmt.bindLong(3, entity.getCreateTime());

        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(4, businessType);
        }
        stmt.bindLong(5, entity.getBusinessPrice());

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(6, info);
        }

        TaskInfo taskInfo = entity.getTaskInfo();
        if (taskInfo != null) {
            stmt.bindString(7, taskInfoConverter.convertToDatabaseValue(taskInfo));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AccountInfo readEntity(Cursor cursor, int offset) {
        // Offsets are relative: with offset 2, id comes from cursor column 2 and taskInfo from
        // column 8. Primitive fields are read without a null check because the table forbids NULL
        // in their columns.
        AccountInfo entity = new AccountInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // total
                cursor.getLong(offset + 2), // createTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // businessType
                cursor.getInt(offset + 4), // businessPrice
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // info
                cursor.isNull(offset + 6) ? null : taskInfoConverter.convertToEntityProperty(cursor.getString(offset + 6)) // taskInfo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccountInfo entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTotal(cursor.getInt(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setBusinessType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBusinessPrice(cursor.getInt(offset + 4));
        entity.setInfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskInfo(cursor.isNull(offset + 6) ? null : taskInfoConverter.convertToEntityProperty(cursor.getString(offset + 6)));
    }

    @Override
    protected final Long updateKeyAfterInsert(AccountInfo entity, long rowId) {
        // Stores the rowid SQLite assigned on insert in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AccountInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountInfo entity) {
        // Unlike getKey, assumes a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run updates for this entity type.
        return true;
    }

}
