/*
 * Holds one static ObjectBox store and hands out boxes from it. getBox opens the store through
 * App's instance when it is unopened or closed. getBoxStore returns the field as it is, so it is
 * null before the first init.
 */
package com.store.morecandy.db;

import android.content.Context;

import com.store.morecandy.base.App;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The app's one ObjectBox store (the logged-in user, search history, download progress), opened on first use.
 */
public class LogicDB {
    private static BoxStore boxStore;

    /**
     * Synchronized so that two threads opening the store at the same time build it only once.
     */
    public static synchronized void init(Context context) {
        if (boxStore == null || boxStore.isClosed()) {
            boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
        }
    }

    public static BoxStore getBoxStore() {
        return boxStore;
    }

    public static <T> Box<T> getBox(Class<T> cls) {
        if (boxStore == null || boxStore.isClosed()) {
            init(App.getInstance());
        }
        return boxStore.boxFor(cls);
    }
}
