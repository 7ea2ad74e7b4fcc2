/*
 * Contract for a channel adapter. init reports back through QDCallBack and getVersion returns the
 * adapter's version. The remaining methods take the host Activity's lifecycle and result events,
 * which the host must forward to the matching methods.
 */
package com.galtetec.lrloginsdk;

import android.app.Activity;
import android.content.Intent;

public interface QDChannelApI {
    void init(QDCallBack callBack);

    String getVersion();

    void onCreate(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onWindowFocusChanged(Activity activity, boolean hasFocus);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRestart(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
