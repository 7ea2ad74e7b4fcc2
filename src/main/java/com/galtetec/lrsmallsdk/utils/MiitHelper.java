/*
 * getData answers on the caller's thread before it returns, and skips a null callback without
 * error. init only resets the stored id.
 */
package com.galtetec.lrsmallsdk.utils;

import android.content.Context;

/**
 * OAID (MIIT device id) holder. No OAID provider SDK is in this build, so getData reports 0 at
 * once and getOaid stays "": callers always get their callback.
 */
public class MiitHelper {
    private static MiitHelper instance;
    /**
     * Starts as "" rather than null, so the isEmpty check and callers of getOaid never meet null.
     */
    private String oaid = "";

    public interface OnMiitCallBack {
        void result(int code);
    }

    public static synchronized MiitHelper getInstance() {
        if (instance == null) {
            instance = new MiitHelper();
        }
        return instance;
    }

    public void init(Context context) {
        oaid = "";
    }

    /**
     * Reports 1 when an OAID is known, else 0.
     */
    public void getData(Context context, OnMiitCallBack callBack) {
        if (callBack != null) {
            callBack.result(oaid.isEmpty() ? 0 : 1);
        }
    }

    public String getOaid() {
        return oaid;
    }
}
