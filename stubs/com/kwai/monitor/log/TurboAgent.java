/* Stand-in for the Kuaishou Turbo monitor SDK (vendor AAR, no registry): records nothing remote, logs locally in debug. */
package com.kwai.monitor.log;

import android.util.Log;

public class TurboAgent {
    public static void init(TurboConfig config) {
        if (config.enableDebug) {
            Log.d("TurboAgent", "init " + config.appName + " channel " + config.appChannel);
        }
    }
}
