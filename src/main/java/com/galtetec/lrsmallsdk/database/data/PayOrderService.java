/*
 * Keeps pay order ids in the order_info table of pay.db. insertAll adds one id with the current
 * time, getOrderList reads every id back, and deleteOrder removes a given list of ids. All three
 * are static synchronized methods, so calls from different threads run one at a time on the class
 * lock. Each call opens its own PayDBOpenHelper from the given Context. Errors are caught and
 * logged, so callers see a false or partial result rather than an exception.
 */
package com.galtetec.lrsmallsdk.database.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.small.SmallManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayOrderService {

    private static void showLog(String msg) {
        SmallLog.show("PayOrderService",msg);
    }

    /**
     * Stores nothing and returns false when SmallManager has no uid (null or empty). It also
     * returns false on any exception and returns true once insert has been called.
     */
    public static synchronized boolean insertAll(Context context, String order_id) {
        try {
            if (TextUtils.isEmpty(SmallManager.getInstance().getUid()))
                return false;
            PayDBOpenHelper  dbOpenHelper= new PayDBOpenHelper(context);
            SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("order_id", order_id);
            // The millisecond timestamp is a long going into a VARCHAR column, so SQLite's text
            // affinity stores it as text.
            values.put("time", System.currentTimeMillis());
            showLog("insert order data " + order_id);
            database.insert("order_info", null, values);
            return true;
        } catch (Exception e) {
            showLog("insert order error: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public synchronized static List<String> getOrderList(Context context) {
        List<String> list = new ArrayList<>();
        try {
            PayDBOpenHelper  dbOpenHelper= new PayDBOpenHelper(context);
            SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
            // Without ORDER BY the rows come back in the table's scan order. Collections.reverse
            // then flips that order, so a read of A, B, C is returned as C, B, A.
            Cursor cursor = database.rawQuery("select * from order_info", null);
            while (cursor.moveToNext()) {
                String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
                showLog("PayOrderDBEntity order data:" + order_id);
                list.add(order_id);
            }
            Collections.reverse(list);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On error this returns the ids read so far, possibly none, but never null.
            return list;
        }
        return list;

    }

    /**
     * A null or empty list returns at once. Each id is deleted separately, so an exception partway
     * stops the loop and the later ids stay in the table.
     */
    public static synchronized void deleteOrder(Context context, List<String> orderidList) {
        if (orderidList == null || orderidList.size() < 1) return;
        try {
            for (int i = 0; i < orderidList.size(); i++) {
                String orderid = orderidList.get(i);
                PayDBOpenHelper  dbOpenHelper= new PayDBOpenHelper(context);
                SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
                database.delete("order_info", "order_id=?", new String[] { orderid });
            }
        } catch (Exception e) {
            showLog("delete order error: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
