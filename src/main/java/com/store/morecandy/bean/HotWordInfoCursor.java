/*
 * Stores HotWordInfo entities in ObjectBox. put reads the title and passes it, with the entity's
 * current id, to the native collect call. It then writes the id that the call returns back onto
 * the entity. The property ids come from HotWordInfo_, and HotWordInfo_ hands the nested Factory
 * to ObjectBox to build a cursor per transaction.
 */
package com.store.morecandy.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link HotWordInfo}.
 * Reads and writes values using the property IDs defined in {@link HotWordInfo_}.
 */
public final class HotWordInfoCursor extends Cursor<HotWordInfo> {

    private static final HotWordInfo_.HotWordInfoIdGetter ID_GETTER = HotWordInfo_.__ID_GETTER;
    private static final int __ID_title = HotWordInfo_.title.id;

    public HotWordInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HotWordInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HotWordInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HotWordInfo entity) {
        String title = entity.getTitle();
        // A null title is passed with property id 0, the same id that every unused slot in the
        // call below carries.
        int __id1 = title != null ? __ID_title : 0;

        // Only the first string slot holds data; every other slot gets id 0 and a null or zero
        // value.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, title, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back keeps the object in step with its stored record for later
        // puts.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<HotWordInfo> {
        @Override
        public Cursor<HotWordInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HotWordInfoCursor(tx, cursor, boxStore);
        }
    }
}
