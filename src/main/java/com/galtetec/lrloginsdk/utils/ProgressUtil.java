/*
 * Shows and dismisses one non-cancelable progress dialog held in a static field, so a single
 * dialog is shared across the process.
 */
package com.galtetec.lrloginsdk.utils;

import android.app.Activity;
import android.os.Build;

import com.galtetec.lrloginsdk.dialog.CustomProgressDialog;

/**
 * 展示/取消进度条
 *
 */
public class ProgressUtil {
    private static CustomProgressDialog pd;

    public static void showTip(Activity context, String content) {
        if (isDestroyed(context)) {
            return;
        }
        // While a dialog is showing, a new call is ignored and its message is not applied.
        if (pd != null && pd.isShowing()) {
            return;
        }
        pd = new CustomProgressDialog(context);
        pd.setOwnerActivity(context);
        pd.setMessage(content);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    public static void dismiss() {
        if (pd != null){
            // Skips dismiss when the owner activity is gone, but still clears the reference so the
            // next showTip creates a fresh dialog.
            if (pd.isShowing() && !isDestroyed(pd.getOwnerActivity())) {
                pd.dismiss();
            }
            pd = null;
        }
    }

    public static boolean isDestroyed(Activity mActivity) {
        if (mActivity == null) {
            return true;
        }
        if (mActivity.isFinishing()) {
            return true;
        }
        // Activity.isDestroyed exists only from API 17, so older devices rely on the null and
        // finishing checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed()) {
            return true;
        }
        return false;
    }
}
