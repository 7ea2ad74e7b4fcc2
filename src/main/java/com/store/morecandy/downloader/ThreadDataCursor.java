/*
 * Writes ThreadData entities into an ObjectBox store. The Factory builds this cursor for a
 * transaction. put packs the entity's url and its three int fields into one native collect call,
 * then writes the id that the store returns back onto the entity.
 */
package com.store.morecandy.downloader;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CRUD operations for ThreadData
 */
public final class ThreadDataCursor extends Cursor<ThreadData> {
    private final static ThreadData_.ThreadDataIdGetter ID_GETTER = ThreadData_.__ID_GETTER;

    /**
     * Property ids are copied once from ThreadData_, so each put call can pass them without
     * looking them up again.
     */
    private final static int __ID_threadId = ThreadData_.threadId.id;
    private final static int __ID_downloadLength = ThreadData_.downloadLength.id;
    private final static int __ID_fileSize = ThreadData_.fileSize.id;
    private final static int __ID_url = ThreadData_.url.id;

    public ThreadDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ThreadData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ThreadData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ThreadData entity) {
        String url = entity.getUrl();
        // A property id of 0 tells the collect call to skip the string slot, so a null url is left
        // out of the write rather than passed through.
        int __id4 = url != null ? __ID_url : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3, __id4, url, 0, null, 0, null, 0, null, __ID_threadId, entity.getThreadId(), __ID_downloadLength, entity.getDownloadLength(), __ID_fileSize, entity.getFileSize(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back gives a new entity (id 0) the id the store assigned, so a
        // later put updates that record instead of adding another one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<ThreadData> {
        @Override
        public Cursor<ThreadData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ThreadDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
