/*
 * Opens the SQLite database pay.db at version 1. The first time it is created, the helper makes
 * the order_info table with the columns order_id and time.
 */
package com.galtetec.lrsmallsdk.database.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PayDBOpenHelper extends SQLiteOpenHelper {

    private static String DBNAME = "pay.db";

    private static int DFVERSION = 1;

    public PayDBOpenHelper(Context context) {
        super(context, DBNAME, null, DFVERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No primary key or unique constraint, so the same order_id can be stored more than once,
        // and a delete by order_id removes every copy.
        db.execSQL("CREATE TABLE order_info( order_id varchar(100) , time VARCHAR(100) )");
    }

    /**
     * Empty. With the version fixed at 1 it only runs if DFVERSION is raised, and then it leaves
     * the schema unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
