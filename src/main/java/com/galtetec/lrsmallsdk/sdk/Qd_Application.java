/*
 * Application subclass whose onCreate only runs the superclass version and does not call
 * QdSDK.applicationCreate.
 */
package com.galtetec.lrsmallsdk.sdk;

import android.app.Application;

public class Qd_Application extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
