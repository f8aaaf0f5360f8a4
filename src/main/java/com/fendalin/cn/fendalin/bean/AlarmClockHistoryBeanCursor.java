/*
 * Writes AlarmClockHistoryBean rows for ObjectBox: the Factory makes a cursor for each
 * transaction, and put packs the entity's fields into a single native collect call, then stores
 * the assigned id back on the entity.
 */
package com.fendalin.cn.fendalin.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class AlarmClockHistoryBeanCursor extends Cursor<AlarmClockHistoryBean> {
    private static final AlarmClockHistoryBean_.AlarmClockHistoryBeanIdGetter ID_GETTER = AlarmClockHistoryBean_.__ID_GETTER;

    private final static int __ID_clockId = AlarmClockHistoryBean_.clockId.id;
    private final static int __ID_clockName = AlarmClockHistoryBean_.clockName.id;
    private final static int __ID_time = AlarmClockHistoryBean_.time.id;

    static final class Factory implements CursorFactory<AlarmClockHistoryBean> {
        @Override
        public Cursor<AlarmClockHistoryBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AlarmClockHistoryBeanCursor(tx, cursor, boxStore);
        }
    }

    public AlarmClockHistoryBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AlarmClockHistoryBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AlarmClockHistoryBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AlarmClockHistoryBean entity) {
        String clockName = entity.clockName;
        // A property id of 0 makes the collect call skip that slot, so a null clockName or time is
        // left out of the row instead of being written.
        int __id3 = clockName != null ? __ID_clockName : 0;
        Date time = entity.time;
        int __id4 = time != null ? __ID_time : 0;

        // time goes in as epoch milliseconds from Date.getTime; clockId is a primitive long, so
        // its property id is always passed and it is written on every put.
        long __assignedId = collect313311(cursor, entity.id, 3, __id3, clockName, 0, null, 0, null, 0, null, __ID_clockId, entity.clockId, __id4, __id4 != 0 ? time.getTime() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates this row instead of
        // adding a new one.
        entity.id = __assignedId;
        return __assignedId;
    }
}
