/*
 * Describes the HotWordInfo entity to ObjectBox: its names, its entity id, the properties id and
 * title, and which of them is the key. Every EntityInfo getter returns one of these static
 * constants. getCursorFactory hands out HotWordInfoCursor.Factory, and HotWordInfoCursor reads its
 * property ids from the Property objects here. Static fields initialize in textual order, so the
 * order of declarations matters.
 */
package com.store.morecandy.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox property holder for {@link HotWordInfo}.
 * Use this class' static values to reference entity properties (useful e.g. for queries).
 */
public final class HotWordInfo_ implements EntityInfo<HotWordInfo> {

    public static final String __DB_NAME = "HotWordInfo";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "HotWordInfo";

    public static final Class<HotWordInfo> __ENTITY_CLASS = HotWordInfo.class;

    public static final CursorFactory<HotWordInfo> __CURSOR_FACTORY = new HotWordInfoCursor.Factory();

    static final HotWordInfoIdGetter __ID_GETTER = new HotWordInfoIdGetter();

    /**
     * Must stay above the Property fields: they take __INSTANCE as their owner, and if it were
     * declared below them they would receive null.
     */
    public static final HotWordInfo_ __INSTANCE = new HotWordInfo_();

    /**
     * The second argument is the ordinal and the third is the property id, so id has ordinal 0 and
     * id 1; the true flags it as the key.
     */
    public static final Property<HotWordInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * title has property id 2; HotWordInfoCursor reads that value as __ID_title when writing.
     */
    public static final Property<HotWordInfo> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    /**
     * The array order follows the ordinals: id at index 0, title at index 1.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HotWordInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };

    public static final Property<HotWordInfo> __ID_PROPERTY = id;

    @Override
    public Class<HotWordInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<HotWordInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HotWordInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HotWordInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HotWordInfo> getCursorFactory() {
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
     * Reads the key through getId; HotWordInfoCursor.getId delegates to this getter.
     */
    static final class HotWordInfoIdGetter implements IdGetter<HotWordInfo> {
        @Override
        public long getId(HotWordInfo object) {
            return object.getId();
        }
    }
}
