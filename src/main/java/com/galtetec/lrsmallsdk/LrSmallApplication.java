/*
 * Application subclass that, when the process starts, stores itself in ApplicationUtils and then
 * loads the channel through LrSmallApi.init().
 */
package com.galtetec.lrsmallsdk;

import android.app.Application;

import com.galtetec.lrsmallsdk.utils.ApplicationUtils;

public class LrSmallApplication extends Application  {

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }

    public void init(Application application) {
        ApplicationUtils.init(application);

        LrSmallApi.init();
    }
}
