/*
 * Stores signed-in users in the local user table and reads them back. A reserved row whose open_id
 * is "cur" is created on first construction and acts as a pointer: its token column holds the
 * open_id of the last used account, and getCurUser follows it to the real row. Every method opens
 * the database through DbManager, does one operation and closes it again, so no cursor or
 * connection outlives a call. The listing methods skip the marker row and any row with an empty
 * open_id.
 */
package com.galtetec.lrloginsdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galtetec.lrbasecompose.utils.TimeUtil;
import com.galtetec.lrsmallsdk.login.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserDao {

    public static final String CUR_ACCOUNT = "cur"; // 当前最后一次使用账户标记

    private static UserDao sInstance;

    /**
     * Builds the instance on the first call and returns that same one afterwards; the context
     * passed to later calls is ignored.
     */
    public static UserDao getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UserDao(context);
        }
        return sInstance;
    }

    /**
     * Registers a new DbHelper with DbManager before any query runs. It then makes sure the "cur"
     * marker row exists with an empty token, so getCurUser returns null until that token is
     * updated.
     */
    private UserDao(Context context) {
        DbManager.initializeInstance(new DbHelper(context));
        if (!findUserAccount(CUR_ACCOUNT)) {
            UserInfo userInfo = new UserInfo();
            userInfo.setOpenid(CUR_ACCOUNT);
            userInfo.setToken("");
            add(userInfo);
        }
    }

    // 插入一条数据
    public boolean add(UserInfo userInfo) {
        SQLiteDatabase db = DbManager.getInstance().openDatabase();

        ContentValues values = new ContentValues();
        values.put("open_id", userInfo.getOpenid());
        values.put("token", userInfo.getToken());
        values.put("user_account", userInfo.getUser_account());
        values.put("user_phone", userInfo.getPhone());
        // The time stamp from TimeUtil.unixTime() is what findAllByTimeOrder later sorts on,
        // newest first.
        values.put("time", TimeUtil.unixTime());

        // insert returns the new row id, or -1 on failure, for example when a null open_id or
        // token breaks a not-null constraint.
        long result = db.insert(DbHelper.TABLE_NAME_USER, null, values);

        values.clear();

        DbManager.getInstance().closeDatabase();

        return (result != -1);
    }

    /**
     * Two lookups: read the marker row's token, which holds an open_id, then load that user by it.
     * An empty or missing marker gives null.
     */
    public UserInfo getCurUser() {
        String token = findToken(CUR_ACCOUNT);
        if (!TextUtils.isEmpty(token)) {
            return findUser(token);
        }
        return null;
    }

    public boolean delete(String openid) {
        SQLiteDatabase db = DbManager.getInstance().openDatabase();

        // Returns true when at least one row matched; passing "cur" would delete the marker row
        // too.
        int result = db.delete(DbHelper.TABLE_NAME_USER, "open_id=?", new String[]{openid});

        DbManager.getInstance().closeDatabase();

        return (result != 0);
    }

    /**
     * Refreshes only the time column, which moves the account to the front of findAllByTimeOrder
     * without touching its token.
     */
    public boolean updateTime(String openid) {
        SQLiteDatabase db = DbManager.getInstance().openDatabase();

        ContentValues values = new ContentValues();
        values.put("time", TimeUtil.unixTime());

        int result = db.update(DbHelper.TABLE_NAME_USER, values, "open_id=?", new String[]{openid});
        values.clear();

        DbManager.getInstance().closeDatabase();
        return (result != 0);
    }

    public boolean update(UserInfo userInfo) {
        SQLiteDatabase db = DbManager.getInstance().openDatabase();

        ContentValues values = new ContentValues();
        values.put("open_id", userInfo.getOpenid());
        values.put("token", userInfo.getToken());
        values.put("user_account", userInfo.getUser_account());
        values.put("user_phone", userInfo.getPhone());
        values.put("time", TimeUtil.unixTime());

        // Matches on the object's own open_id, so this cannot change a row's open_id. A false
        // result means no row had that id, and nothing is inserted.
        int result = db.update(DbHelper.TABLE_NAME_USER, values, "open_id=?", new String[]{userInfo.getOpenid()});
        values.clear();

        DbManager.getInstance().closeDatabase();
        return (result != 0);
    }

    // 按open_id查找用户
    public UserInfo findUser(String openid) {
        SQLiteDatabase db = DbManager.getInstance().openDatabase();

        Cursor cursor = db.query(DbHelper.TABLE_NAME_USER, new String[]{"open_id", "token", "user_account", "user_phone"}, "open_id=?", new String[]{openid}, null, null, null);
        UserInfo userInfo = null;
        // Only the first matching row is read, because open_id has no unique constraint and add
        // can create duplicates.
        if (cursor.moveToNext()) {
            userInfo = new UserInfo();
            userInfo.setOpenid(cursor.getString(0));
            userInfo.setToken(cursor.getString(1));
            userInfo.setUser_account(cursor.getString(2));
            userInfo.setPhone(cursor.getString(3));
        }

        cursor.close();
        DbManager.getInstance().closeDatabase();

        return userInfo;
    }

    // 检查open_id是否存在
    public boolean findUserAccount(String user_account) {
        SQLiteDatabase db = DbManager.getInstance().openDatabase();

        Cursor cursor = db.query(DbHelper.TABLE_NAME_USER, new String[]{"token"}, "open_id=?", new String[]{user_account}, null, null, null);
        if (cursor.moveToNext()) {
            cursor.close();
            DbManager.getInstance().closeDatabase();
            return true;
        }
        cursor.close();
        DbManager.getInstance().closeDatabase();
        return false;
    }

    // 查找token
    public String findToken(String openid) {
        SQLiteDatabase db = DbManager.getInstance().openDatabase();

        Cursor cursor = db.query(DbHelper.TABLE_NAME_USER, new String[]{"token"}, "open_id=?", new String[]{openid}, null, null, null);
        // Returns an empty string when no row matches, so callers test it with isEmpty rather than
        // against null.
        String token = "";
        if (cursor.moveToNext()) {
            token = cursor.getString(0);
        }
        cursor.close();
        DbManager.getInstance().closeDatabase();

        return token;
    }

    public List<UserInfo> findAll() {
        List<UserInfo> list = new ArrayList<>();

        SQLiteDatabase db = DbManager.getInstance().openDatabase();

        Cursor cursor = db.query(DbHelper.TABLE_NAME_USER, new String[]{"open_id", "token", "user_account", "user_phone"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // The marker row and empty ids are filtered here in Java, not in the query; open_id is
            // declared not null, so equals is always called on a real string.
            if (cursor.getString(0).equals(CUR_ACCOUNT)) {
                continue;
            } else if (cursor.getString(0).equals("")) {
                continue;
            }

            UserInfo userInfo = new UserInfo();
            userInfo.setOpenid(cursor.getString(0));
            userInfo.setToken(cursor.getString(1));
            userInfo.setUser_account(cursor.getString(2));
            userInfo.setPhone(cursor.getString(3));

            list.add(userInfo);
        }

        cursor.close();
        DbManager.getInstance().closeDatabase();

        return list;
    }

    // 按最后一次登录时间排序
    public List<UserInfo> findAllByTimeOrder() {
        List<UserInfo> list = new ArrayList<>();

        SQLiteDatabase db = DbManager.getInstance().openDatabase();

        // Sorts newest time first; rows with equal times come back in whatever order SQLite
        // returns them.
        Cursor cursor = db.query(DbHelper.TABLE_NAME_USER, new String[]{"open_id", "token", "user_account", "user_phone"}, null, null, null, null, "time desc");
        while (cursor.moveToNext()) {
            if (cursor.getString(0).equals(CUR_ACCOUNT)) {
                continue;
            } else if (cursor.getString(0).equals("")) {
                continue;
            }

            UserInfo userInfo = new UserInfo();
            userInfo.setOpenid(cursor.getString(0));
            userInfo.setToken(cursor.getString(1));
            userInfo.setUser_account(cursor.getString(2));
            userInfo.setPhone(cursor.getString(3));

            list.add(userInfo);
        }

        cursor.close();
        DbManager.getInstance().closeDatabase();

        return list;
    }
}
