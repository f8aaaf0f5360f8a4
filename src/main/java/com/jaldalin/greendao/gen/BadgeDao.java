/*
 * Maps Badge objects to the three-column BADGE table for greenDAO, binding id, name and time into
 * statement parameters 1 to 3 and reading them back from a cursor at a given offset. name and time
 * are read and written through the entity's fields rather than accessors, so they must stay
 * visible to this package. time is stored as epoch milliseconds in an INTEGER column and turned
 * back into a Date on read.
 */
package com.jaldalin.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaldalin.smweather.bean.badge.Badge;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BADGE".
 */
public class BadgeDao extends AbstractDao<Badge, Long> {

    public static final String TABLENAME = "BADGE";

    /**
     * Properties of entity Badge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Typed Date, while the column itself holds Date.getTime() as a long.
         */
        public final static Property Time = new Property(2, java.util.Date.class, "time", false, "TIME");
    }


    public BadgeDao(DaoConfig config) {
        super(config);
    }

    public BadgeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is constrained; NAME and TIME accept NULL, matching the object-typed fields.
        db.execSQL("CREATE TABLE " + constraint + "\"BADGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TIME\" INTEGER);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BADGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Badge entity) {
        // Clears first because null fields are skipped, and a reused statement would otherwise
        // keep the previous badge's name or time.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        java.util.Date time = entity.time;
        if (time != null) {
            // Stores milliseconds since the epoch, so the value round-trips exactly through new
            // Date(long) in readEntity.
            stmt.bindLong(3, time.getTime());
        }
    }

    /**
     * Same bindings as above, for the platform statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Badge entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        java.util.Date time = entity.time;
        if (time != null) {
            stmt.bindLong(3, time.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Badge readEntity(Cursor cursor, int offset) {
        // A NULL TIME becomes a null Date rather than the epoch.
        Badge entity = new Badge( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Badge entity, int offset) {
        // Refills an existing badge in place, assigning name and time directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.time = cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Badge entity, long rowId) {
        // Copies the rowid from the insert into the badge and returns it as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Badge entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Badge entity) {
        // Assumes a non-null badge, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
