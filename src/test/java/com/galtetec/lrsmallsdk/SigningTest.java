/*
 * Puts a different LR_SMALL_SECRET into the app's manifest metadata before the Activity starts,
 * then inits. The server refuses the signature, so the init callback gets -1 and a message that
 * starts with "[403]".
 */
package com.galtetec.lrsmallsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.galtetec.SdkFlow;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Request signing: an app whose secret is not the server's is refused, so its init fails. */
@RunWith(RobolectricTestRunner.class)
public class SigningTest {

    @Test
    public void requestsSignedWithAnotherSecretAreRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The metadata is changed through Robolectric's mutable package info, so the SDK reads
        // this secret when it looks it up.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("LR_SMALL_SECRET", "not-the-server-secret");
        Activity activity = SdkFlow.activity();
        final JSONObject[] got = {null};
        final int[] code = {0};
        LrSmallApi.init(activity, (c, data) -> {
            code[0] = c;
            got[0] = data;
        });
        // got starts as null and only the callback sets it, so this waits for init's one answer.
        SdkFlow.await(() -> got[0] != null);
        assertEquals(-1, code[0]);
        assertEquals("[403] 签名错误", got[0].getString("msg"));
    }
}
