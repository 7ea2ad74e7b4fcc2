/*
 * Checks that the SDK forwards game events to the class named in the LR_MEDIA_CLASS manifest
 * metadata. The test writes that metadata into Robolectric's package info before starting the SDK,
 * then reads what Reporter recorded in a shared static list. Two phases are checked: registration
 * during start, then a rewarded video followed by pause and resume, in that order.
 */
package com.galtetec.channel;

import static com.galtetec.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.galtetec.SdkTestSupport;
import com.galtetec.lrsmallsdk.LrMediaApi;
import com.galtetec.lrsmallsdk.LrSmallApi;
import com.galtetec.lrsmallsdk.small.SmallManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** S43: the media reporter named in the manifest hears of registration, rewards and the Activity's pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class ChannelApiMediaTest {

    /** A media SDK's reporter as a game would name it in LR_MEDIA_CLASS. */
    public static class Reporter implements LrMediaApi {
        /**
         * Static so the test can read the calls without a reference to the instance the SDK uses.
         * Synchronized because callbacks may come from other threads. It must be cleared before
         * each phase.
         */
        static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

        public void init(Context context) {
            CALLS.add("init");
        }

        public void setUserUniqueId(Activity activity, String uid) {
            CALLS.add("uid " + uid);
        }

        public void onPurchase(Activity activity, String rid, String channelId, int rl, String rn, int price) {
            CALLS.add("purchase " + price);
        }

        public void onRegister(Activity activity) {
            CALLS.add("register");
        }

        public void onResume(Activity activity) {
            CALLS.add("resume");
        }

        public void onPause(Activity activity) {
            CALLS.add("pause");
        }

        public void onLogEvent(Activity activity, String eventCode, JSONObject jsonobject) {
            CALLS.add("event " + eventCode);
        }

        public void onAdReward(Activity activity) {
            CALLS.add("reward");
        }
    }

    @Test
    public void reporterNamedInTheManifestReceivesTheGamesEvents() {
        Application app = RuntimeEnvironment.getApplication();
        // Written before startSdk so that the SDK start can find the class name in the application
        // metadata.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo
                .metaData.putString("LR_MEDIA_CLASS", Reporter.class.getName());
        Reporter.CALLS.clear();
        Activity activity = SdkTestSupport.startSdk().get();
        // containsAll, not equality, so other calls made during start do not fail the check. The
        // uid entry must carry SmallManager's uid.
        assertTrue(Reporter.CALLS.toString(), Reporter.CALLS.containsAll(Arrays.asList("init",
                "uid " + SmallManager.getInstance().getUid(), "register")));

        Reporter.CALLS.clear();
        List<Integer> codes = new ArrayList<>();
        // The wait is for 201; in LrSmallApiAdTest that code ends a reward show.
        LrSmallApi.showRewardVideoAd(activity, "LR_REWARD_KEY", "u1", (code, json) -> codes.add(code));
        await(() -> codes.contains(201));
        LrSmallApi.onPause(activity);
        LrSmallApi.onResume(activity);
        // An exact list: the reward reaches the reporter once, and pause and resume follow in call
        // order with nothing in between.
        assertEquals(Arrays.asList("reward", "pause", "resume"), Reporter.CALLS);
    }
}
