/*
 * initializeInstance must run before getInstance, which otherwise throws. Only the first helper is
 * kept, and later calls are ignored. A counter decides when the shared database is really opened
 * and closed.
 */
package com.galtetec.lrloginsdk.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One database shared by every DAO call: opened on the first openDatabase, closed when the last
 * opener has called closeDatabase.
 */
public class DbManager {
    private static DbManager instance;
    private static SQLiteOpenHelper helper;
    private int openCount;
    private SQLiteDatabase database;

    public static synchronized void initializeInstance(SQLiteOpenHelper openHelper) {
        if (instance == null) {
            instance = new DbManager();
            helper = openHelper;
        }
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DbManager is not initialized, call initializeInstance first");
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        // Post-increment: the helper is asked for the database only when the count moves from 0 to
        // 1; later openers share the same object.
        if (openCount++ == 0) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // Closes at a count of zero are ignored. For example, open, open, close leaves the
        // database open; the second close closes it, and the next open reopens it through the
        // helper.
        if (openCount > 0 && --openCount == 0) {
            database.close();
        }
    }
}
