/*
 * Opens the SQLite database that holds the saved user table, and puts its file in a folder named
 * after the app id under the SDK's external storage directory. The constructor works out that path
 * once, through getMyDatabaseName. onCreate and onUpgrade both run the same create-if-not-exists
 * statement, so a version bump adds the table when it is missing but never changes an existing
 * one. UserDao registers an instance with DbManager and runs every query through it.
 */
package com.galtetec.lrloginsdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galtetec.lrbasecompose.utils.FileUtils;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.utils.LogUtil;

import java.io.File;

class DbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "user.db"; // 数据库文件名称
    public static final String TABLE_NAME_USER = "user"; // 表名称

    private static final int DB_VERSION = 1; // 数据库版本

    DbHelper(Context context) {
        super(context, getMyDatabaseName(), null, DB_VERSION);
    }

    /**
     * If the folder is missing and mkdirs fails, this falls back to the bare name "user.db", which
     * SQLiteOpenHelper resolves inside the app's private database directory.
     */
    private static String getMyDatabaseName() {
        String dbDir = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/db");
        String appDir = dbDir + File.separator + LrSdkInfo.getAppId();

        File file = new File(appDir);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            if (mkdirs)
                return appDir + File.separator + DB_NAME;
            else
                return DB_NAME;
        }
        return appDir + File.separator + DB_NAME;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.d("DbHelper  onCreate");
        // open_id, token and time must be non-null. The id column uses AUTOINCREMENT, so a deleted
        // row's id is never handed out again.
        String table = "create table if not exists " + TABLE_NAME_USER
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "open_id varchar(32) not null ,"
                + "user_account varchar(32),"
                + "user_phone varchar(32), "
                + "token varchar(32) not null,"
                + "time int not null);";

        db.execSQL(table);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.d("DbHelper  onUpgrade");
        String table = "create table if not exists " + TABLE_NAME_USER
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "open_id varchar(32) not null ,"
                + "user_account varchar(32),"
                + "user_phone varchar(32), "
                + "token varchar(32) not null,"
                + "time int not null);";
        db.execSQL(table);
    }

    @Override
    protected void finalize() throws Throwable {
        // Closes the helper when it is garbage collected, which releases any database it still
        // holds open.
        this.close();
        super.finalize();
    }
}
