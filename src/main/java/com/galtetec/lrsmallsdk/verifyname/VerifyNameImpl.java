/*
 * Declares the start and end calls for real-name verification and the callback types VnController
 * uses.
 */
package com.galtetec.lrsmallsdk.verifyname;

import android.app.Activity;

public interface VerifyNameImpl {
    void startVerifyName(Activity activity, VerifyNameImpl.OnVerifyNameListener onVerifyNameListener);
    void endVerifyName();

    interface OnVerifyNameListener{
        void onStart();//开始实名认证
        /**
         * VnController passes 1 for success, 2 for a minor or a cancel, and 0 otherwise.
         */
        void onResult(int result, String msg);
    }

    interface OnChildProtectListener{
        void onResult(int result, String msg);
    }
}
