/*
 * Maps SkinBean objects to rows of SKIN_BEAN and back. Properties fixes each field's column index.
 * That index is the cursor position read in readEntity, and one more than it is the statement
 * parameter written in bindValues; createTable lists the columns in the same order. The id is a
 * nullable Long primary key: a null id is left unbound so SQLite assigns the rowid, and
 * updateKeyAfterInsert then copies that rowid onto the entity. The three int fields are NOT NULL
 * columns, while the three strings may be NULL.
 */
package com.jaldalin.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaldalin.smweather.bean.my.SkinBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SKIN_BEAN".
 */
public class SkinBeanDao extends AbstractDao<SkinBean, Long> {

    public static final String TABLENAME = "SKIN_BEAN";

    /**
     * Properties of entity SkinBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0, with the primary key flag set; the column name is _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SkinId = new Property(1, int.class, "skinId", false, "SKIN_ID");
        public final static Property SkinSmallId = new Property(2, int.class, "skinSmallId", false, "SKIN_SMALL_ID");
        public final static Property LableId = new Property(3, int.class, "lableId", false, "LABLE_ID");
        public final static Property GoldInfo = new Property(4, String.class, "goldInfo", false, "GOLD_INFO");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property SkinUrl = new Property(6, String.class, "skinUrl", false, "SKIN_URL");
    }


    public SkinBeanDao(DaoConfig config) {
        super(config);
    }

    public SkinBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE is skipped on an existing table instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SKIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SKIN_ID\" INTEGER NOT NULL ," + // 1: skinId
                "\"SKIN_SMALL_ID\" INTEGER NOT NULL ," + // 2: skinSmallId
                "\"LABLE_ID\" INTEGER NOT NULL ," + // 3: lableId
                "\"GOLD_INFO\" TEXT," + // 4: goldInfo
                "\"STATUS\" TEXT," + // 5: status
                "\"SKIN_URL\" TEXT);"); // 6: skinUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkinBean entity) {
        // The statement is reused across rows. Clearing it first keeps a value from the previous
        // entity from staying bound where this entity has null; an unbound parameter inserts NULL.
        stmt.clearBindings();

        // Bind indexes are one-based, so Property index n goes to parameter n + 1; for example,
        // skinUrl at index 6 binds to parameter 7.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The ints are widened to long for binding, and because these columns are NOT NULL they
        // are always bound.
        stmt.bindLong(2, entity.getSkinId());
        stmt.bindLong(3, entity.getSkinSmallId());
        stmt.bindLong(4, entity.getLableId());

        String goldInfo = entity.getGoldInfo();
        if (goldInfo != null) {
            stmt.bindString(5, goldInfo);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }

        String skinUrl = entity.getSkinUrl();
        if (skinUrl != null) {
            stmt.bindString(7, skinUrl);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; a change
     * to one has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkinBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSkinId());
        stmt.bindLong(3, entity.getSkinSmallId());
        stmt.bindLong(4, entity.getLableId());

        String goldInfo = entity.getGoldInfo();
        if (goldInfo != null) {
            stmt.bindString(5, goldInfo);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }

        String skinUrl = entity.getSkinUrl();
        if (skinUrl != null) {
            stmt.bindString(7, skinUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is read at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Only the nullable columns are wrapped in isNull checks; the three ints are read directly
     * because the schema forbids NULL in them.
     */
    @Override
    public SkinBean readEntity(Cursor cursor, int offset) {
        // The entity's full constructor takes lableId before skinSmallId.
        SkinBean entity = new SkinBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // skinId
                cursor.getInt(offset + 3), // lableId
                cursor.getInt(offset + 2), // skinSmallId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goldInfo
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // skinUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SkinBean entity, int offset) {
        // Fills an existing entity in place through named setters, so columns 2 and 3 go straight
        // to their own fields without the reordering the constructor needs.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSkinId(cursor.getInt(offset + 1));
        entity.setSkinSmallId(cursor.getInt(offset + 2));
        entity.setLableId(cursor.getInt(offset + 3));
        entity.setGoldInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSkinUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(SkinBean entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the rowid of the new row is its key, and the
        // entity now carries it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SkinBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SkinBean entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws NullPointerException. A
        // SkinBean whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }

}
