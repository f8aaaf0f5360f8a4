/*
 * Static ObjectBox metadata for AlarmClockHistoryBean: the entity name and id, four Property
 * descriptors, an id getter and the cursor factory, all exposed through EntityInfo so a BoxStore
 * can map the class to its stored entity. The property ids here (1 to 4) match the ones
 * MyObjectBox registers in the model, and the cursor reads them when it puts rows.
 */
package com.fendalin.cn.fendalin.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class AlarmClockHistoryBean_ implements EntityInfo<AlarmClockHistoryBean> {

    public static final String __DB_NAME = "AlarmClockHistoryBean";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "AlarmClockHistoryBean";

    public static final Class<AlarmClockHistoryBean> __ENTITY_CLASS = AlarmClockHistoryBean.class;

    /**
     * Through this factory the store builds an AlarmClockHistoryBeanCursor for each transaction.
     */
    public static final CursorFactory<AlarmClockHistoryBean> __CURSOR_FACTORY = new AlarmClockHistoryBeanCursor.Factory();

    static final AlarmClockHistoryBeanIdGetter __ID_GETTER = new AlarmClockHistoryBeanIdGetter();

    /**
     * __INSTANCE must stay above the Property fields, because each Property takes it as its owner
     * and static initialisers run in textual order; moved below them, it would still be null when
     * they are built.
     */
    public final static AlarmClockHistoryBean_ __INSTANCE = new AlarmClockHistoryBean_();

    /**
     * id is the only Property built with the id flag set to true, and __ID_PROPERTY points at it.
     */
    public final static io.objectbox.Property<AlarmClockHistoryBean> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<AlarmClockHistoryBean> clockId = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "clockId");

    public final static io.objectbox.Property<AlarmClockHistoryBean> clockName = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "clockName");

    public final static io.objectbox.Property<AlarmClockHistoryBean> time = new io.objectbox.Property<>(__INSTANCE, 3, 4, Date.class, "time");

    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<AlarmClockHistoryBean>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            clockId,
            clockName,
            time
    };

    public final static io.objectbox.Property<AlarmClockHistoryBean> __ID_PROPERTY = id;

    @Override
    public Class<AlarmClockHistoryBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<AlarmClockHistoryBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AlarmClockHistoryBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AlarmClockHistoryBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AlarmClockHistoryBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the id field directly; this is the same field the cursor's put overwrites with the
     * assigned id.
     */
    static final class AlarmClockHistoryBeanIdGetter implements IdGetter<AlarmClockHistoryBean> {
        @Override
        public long getId(AlarmClockHistoryBean object) {
            return object.id;
        }
    }
}
