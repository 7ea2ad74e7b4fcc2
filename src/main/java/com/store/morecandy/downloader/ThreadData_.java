/*
 * Describes the ThreadData entity to ObjectBox: its name, its entity id, the five stored
 * properties with their ids, the id getter and the cursor factory. The store reads these through
 * the EntityInfo methods. ThreadDataCursor reads the property ids and the id getter from these
 * static fields when it is first loaded.
 */
package com.store.morecandy.downloader;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ThreadData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ThreadData_ implements EntityInfo<ThreadData> {

    public static final String __ENTITY_NAME = "ThreadData";

    public static final String __DB_NAME = "ThreadData";

    public static final int __ENTITY_ID = 2;

    public static final Class<ThreadData> __ENTITY_CLASS = ThreadData.class;

    public static final CursorFactory<ThreadData> __CURSOR_FACTORY = new ThreadDataCursor.Factory();

    static final ThreadDataIdGetter __ID_GETTER = new ThreadDataIdGetter();

    /**
     * __INSTANCE must stay declared above the Property fields. Static fields initialise in textual
     * order, so moving it below them would hand each Property a null entity.
     */
    public final static ThreadData_ __INSTANCE = new ThreadData_();

    /**
     * The arguments give the entity, the position in __ALL_PROPERTIES (0 to 4), the property id
     * the cursor passes to the store (1 to 5), the Java type and the name. The true flag marks id
     * as the id property.
     */
    public final static Property<ThreadData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ThreadData> threadId = new Property<>(__INSTANCE, 1, 2, int.class, "threadId");

    public final static Property<ThreadData> downloadLength = new Property<>(__INSTANCE, 2, 3, int.class, "downloadLength");

    public final static Property<ThreadData> fileSize = new Property<>(__INSTANCE, 3, 4, int.class, "fileSize");

    public final static Property<ThreadData> url = new Property<>(__INSTANCE, 4, 5, String.class, "url");

    /**
     * Array order follows the position given to each Property, from id first to url last.
     */
    public final static Property<ThreadData>[] __ALL_PROPERTIES = new Property[]{
            id,
            threadId,
            downloadLength,
            fileSize,
            url
    };

    public final static Property<ThreadData> __ID_PROPERTY = id;

    @Override
    public Class<ThreadData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<ThreadData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ThreadData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ThreadData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ThreadData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the entity's own id field, which ThreadDataCursor.getId uses and which put
     * overwrites after each write.
     */
    static final class ThreadDataIdGetter implements IdGetter<ThreadData> {
        @Override
        public long getId(ThreadData object) {
            return object.getId();
        }
    }

}
