/*
 * Keeps the Application in a static field. init must run before getApplication, which otherwise
 * throws NullPointerException with a message asking for init. isDebug returns sDebug, which starts
 * as false.
 */
package com.galtetec.lrsmallsdk.utils;

import android.app.Application;

import java.util.Objects;

public class ApplicationUtils {

    private static Application sApplication;

    private static boolean sDebug = false;

    /**
     * The constructor throws, so the class cannot be instantiated, even through reflection.
     */
    private ApplicationUtils() {
        //do not instantiate
        throw new UnsupportedOperationException("do not instantiate me , please.");
    }


    public static void init(Application application) {
        ApplicationUtils.sApplication = application;
    }

    public static Application getApplication() {
        Objects.requireNonNull(sApplication, "application is null ,call init() please");
        return sApplication;
    }

    public static boolean isDebug() {
        return sDebug;
    }


}
