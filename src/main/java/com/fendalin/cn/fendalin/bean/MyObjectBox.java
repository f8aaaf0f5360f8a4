/*
 * Builds the ObjectBox model bytes for the single entity AlarmClockHistoryBean and returns a
 * BoxStoreBuilder seeded with that model and the entity's metadata; ClockModule then adds the
 * Android context and builds the store.
 */
package com.fendalin.cn.fendalin.bean;

public class MyObjectBox {

    public static io.objectbox.BoxStoreBuilder builder() {
        io.objectbox.BoxStoreBuilder builder = new io.objectbox.BoxStoreBuilder(getModel());
        builder.entity(AlarmClockHistoryBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        io.objectbox.ModelBuilder modelBuilder = new io.objectbox.ModelBuilder();
        // The last entity, index and relation ids record the highest ids in use; with no indexes
        // or relations both of those are 0, and the entity pair here equals the one given to
        // entityBuilder.id.
        modelBuilder.lastEntityId(1, 2115490605303697810L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityAlarmClockHistoryBean(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityAlarmClockHistoryBean(io.objectbox.ModelBuilder modelBuilder) {
        io.objectbox.ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AlarmClockHistoryBean");
        // lastPropertyId names property 4, time, the highest property id below.
        entityBuilder.id(1, 2115490605303697810L).lastPropertyId(4, 6279281011221637370L);
        // Rows are read back by creating the entity through its no-argument constructor and then
        // filling in its fields.
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", io.objectbox.model.PropertyType.Long).id(1, 2099831529698408502L).flags(io.objectbox.model.PropertyFlags.ID);
        // clockId is marked NOT_NULL to match its primitive long field; clockName and time carry
        // no flags and may be null, and the cursor skips them when they are.
        entityBuilder.property("clockId", io.objectbox.model.PropertyType.Long).id(2, 5701149735545309908L).flags(io.objectbox.model.PropertyFlags.NOT_NULL);
        entityBuilder.property("clockName", io.objectbox.model.PropertyType.String).id(3, 6255898865346069884L);
        entityBuilder.property("time", io.objectbox.model.PropertyType.Date).id(4, 6279281011221637370L);
        entityBuilder.entityDone();
    }
}
