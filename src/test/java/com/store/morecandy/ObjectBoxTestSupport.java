/*
 * Opens and closes the ObjectBox store that LogicDB holds, first checking that the native library
 * loads so an unsupported machine skips the test instead of failing it; closeStore also deletes
 * the files so no data reaches the next test.
 */
package com.store.morecandy;

import android.content.Context;

import com.store.morecandy.db.LogicDB;

import org.junit.Assume;

import io.objectbox.BoxStore;

/**
 * The one way tests open the ObjectBox store. ObjectBox's native library is served for Linux x86_64 only, so on a
 * machine where it cannot load (e.g. arm64) the calling test is skipped rather than failed.
 */
public final class ObjectBoxTestSupport {
    private ObjectBoxTestSupport() {
    }

    public static void openStore(Context context) {
        try {
            // This call forces the native library to load; any Throwable, such as
            // UnsatisfiedLinkError, becomes an assumption failure, which JUnit reports as skipped.
            BoxStore.getVersionNative();
        } catch (Throwable e) {
            Assume.assumeNoException("ObjectBox native library cannot load on this machine", e);
        }
        LogicDB.init(context);
    }

    /** Closes the store and deletes its files, so the next test starts empty. */
    public static void closeStore() {
        BoxStore store = LogicDB.getBoxStore();
        // Null or already closed means there is nothing to close or delete, so a second call does
        // nothing.
        if (store != null && !store.isClosed()) {
            store.close();
            store.deleteAllFiles();
        }
    }
}
