/*
 * Contract an SDK implementation provides: initialisation from an activity and a configuration
 * map, exit, and runtime permission requests, each reporting through an ICallBack. The nested
 * Lifecycle mirrors Activity callbacks and passes the activity along, so host events can be
 * forwarded to the implementation.
 */
package com.galtetec.lrsmallsdk.base;

import android.app.Activity;
import android.content.Intent;

import com.galtetec.lrsmallsdk.small.ICallBack;

import java.util.HashMap;
import java.util.List;

public interface BaseSdk {
    public  void init(Activity activity,HashMap<String,Object>sdkConfigMap,ICallBack iCallBack);
    public void exit(Activity activity, ICallBack iCallBack);

    public void onRequestRunPermission(Activity act, List<String> permissons, ICallBack iCallBack);

    public interface Lifecycle{

        public void onCreate(Activity act);

        public void onStart(Activity act);

        public void onStop(Activity act);

        public void onPause(Activity act);

        public void onResume(Activity act);

        public void onDestroy(Activity act);

        public void onRestart(Activity act);

        public void onWindowFocusChanged(Activity act, boolean hasFocus);

        /**
         * Arguments match those of the Activity callback of the same name.
         */
        public void onRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults);

        public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);

        public void onNewIntent(Activity act, Intent intent);
    }
}
