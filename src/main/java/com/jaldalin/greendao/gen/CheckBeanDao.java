/*
 * Maps CheckBean objects to the six-column CHECK_BEAN table for greenDAO: bindValues fills
 * statement parameters 1 to 6 from an entity, readEntity rebuilds or refills one from a cursor at
 * a given offset, and Properties gives each column its ordinal. Only the id and date fields can be
 * null; day, check status, creation time and gold count are primitives stored in NOT NULL columns.
 * An insert without an id gets the rowid, which updateKeyAfterInsert writes back.
 */
package com.jaldalin.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaldalin.smweather.bean.my.CheckBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHECK_BEAN".
 */
public class CheckBeanDao extends AbstractDao<CheckBean, Long> {

    public static final String TABLENAME = "CHECK_BEAN";

    /**
     * Properties of entity CheckBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match the column order in createTable and the cursor offsets in readEntity;
         * moving one column means changing all three.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Day = new Property(1, int.class, "day", false, "DAY");
        public final static Property Check_status = new Property(2, int.class, "check_status", false, "CHECK_STATUS");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        /**
         * Named Date but typed String: the column is TEXT, not a timestamp.
         */
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        public final static Property GoldCount = new Property(5, int.class, "goldCount", false, "GOLD_COUNT");
    }


    public CheckBeanDao(DaoConfig config) {
        super(config);
    }

    public CheckBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the rowid alias; DATE is the only other column that
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DAY\" INTEGER NOT NULL ," + // 1: day
                "\"CHECK_STATUS\" INTEGER NOT NULL ," + // 2: check_status
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"DATE\" TEXT," + // 4: date
                "\"GOLD_COUNT\" INTEGER NOT NULL );"); // 5: goldCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckBean entity) {
        // Clearing matters for a skipped null id or date, which would otherwise keep a reused
        // statement's previous values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getCheck_status());
        stmt.bindLong(4, entity.getCreateTime());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        // Primitive fields are bound unconditionally; a zero gold count is stored as 0, not NULL.
        stmt.bindLong(6, entity.getGoldCount());
    }

    /**
     * Same bindings as above, for the platform statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getCheck_status());
        stmt.bindLong(4, entity.getCreateTime());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        stmt.bindLong(6, entity.getGoldCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CheckBean readEntity(Cursor cursor, int offset) {
        // Offsets are relative: with offset 1, id comes from cursor column 1 and goldCount from
        // column 6.
        CheckBean entity = new CheckBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // day
                cursor.getInt(offset + 2), // check_status
                cursor.getLong(offset + 3), // createTime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
                cursor.getInt(offset + 5) // goldCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CheckBean entity, int offset) {
        // Refills an existing entity in place, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDay(cursor.getInt(offset + 1));
        entity.setCheck_status(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoldCount(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CheckBean entity, long rowId) {
        // Puts the rowid SQLite assigned back on the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CheckBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckBean entity) {
        // Assumes a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update existing check rows.
        return true;
    }

}
