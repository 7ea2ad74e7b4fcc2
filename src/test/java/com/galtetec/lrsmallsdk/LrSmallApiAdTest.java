/*
 * Shows each ad kind through LrSmallApi by placement key after a full SDK start. Every callback
 * code is recorded together with its JSON, and the log events the local server receives are
 * checked. Each test notes the server's event count before a show, so only the events that show
 * caused are compared. Uploads run in parallel, so those events are sorted first and their order
 * of arrival is not checked.
 */
package com.galtetec.lrsmallsdk;

import static com.galtetec.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import com.galtetec.SdkTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;

/** S5–S7 (and S25 under them): ads by placement key through LrSmallApi, each event logged to the local server. */
@RunWith(RobolectricTestRunner.class)
public class LrSmallApiAdTest {

    /**
     * record fills codes and data in step, so data.get(i) belongs to codes.get(i).
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<JSONObject> data = new ArrayList<>();

    private void record(int code, JSONObject json) {
        codes.add(code);
        data.add(json);
    }

    /** The ad log events the server received since index from (sorted: uploads run in parallel), waiting until there are n. */
    private static List<String> adEvents(LocalServer server, int from, int n) {
        // At least n new events must be in; later arrivals before the copy are included too.
        await(() -> server.events.size() - from >= n);
        synchronized (server) {
            // Copied under the server's monitor before sorting, so later arrivals cannot change
            // the returned list.
            List<String> got = new ArrayList<>(server.events.subList(from, server.events.size()));
            Collections.sort(got);
            return got;
        }
    }

    @Test
    public void rewardVideoPlaysAndIsLogged() {
        Activity activity = SdkTestSupport.startSdk().get();
        LocalServer server = SdkTestSupport.server();
        LrSmallApi.loadRewardVideoAd(activity, "LR_REWARD_KEY", "u1", this::record);
        await(codes, 1);
        // 200 is the load answer.
        assertEquals(Arrays.asList(200), codes);
        // Taken after loading so that load events are left out of the show's events.
        int from = server.events.size();
        codes.clear();
        LrSmallApi.showRewardVideoAd(activity, "LR_REWARD_KEY", "u1", this::record);
        await(() -> codes.contains(201));
        // Only the first five are compared, since more codes may follow 201.
        assertEquals(Arrays.asList(207, 205, 206, 204, 201), codes.subList(0, 5));
        // an unknown key falls back to the default placement
        assertEquals("YOUR_REWARDED_VIDEO_PLACEMENT_ID", data.get(3).optString("placement_id"));
        // 1 show requested, 4 video start, 2 completed (the reward)
        assertEquals(Arrays.asList("ad:1", "ad:2", "ad:4"), adEvents(server, from, 3));
    }

    @Test
    public void nativeAdShowsInItsContainerAndClosesAgain() {
        Activity activity = SdkTestSupport.startSdk().get();
        LocalServer server = SdkTestSupport.server();
        // Taken before the call because the native show loads and shows in one step.
        int from = server.events.size();
        LrSmallApi.showInfoNativeAd(activity, "LR_NATIVE_KEY", "u1", 300, 200, 10, 40, 1, this::record);
        await(() -> codes.contains(203));
        // 207 first, as in the reward show, then 200 as after a load, then 203.
        assertEquals(Arrays.asList(207, 200, 203), codes);
        ViewGroup container = activity.findViewById(activity.getResources().getIdentifier("ad_content", "id", activity.getPackageName()));
        assertNotNull(container.findViewById(activity.getResources().getIdentifier("native_ad_title", "id", activity.getPackageName())));
        assertEquals(300, container.getLayoutParams().width);
        // The 300 passed above becomes the container's width, and the 40 its y position.
        assertEquals(40f, container.getY(), 0f);
        container.findViewById(activity.getResources().getIdentifier("native_ad_install_btn", "id", activity.getPackageName())).performClick();
        // The click adds 202 as the fourth code.
        assertEquals(Integer.valueOf(202), codes.get(3));
        // 1 show requested, 2 completed (the impression), 3 click
        assertEquals(Arrays.asList("ad:1", "ad:2", "ad:3"), adEvents(server, from, 3));

        LrSmallApi.closeInfoStreamAd(activity);
        // The container may empty only after posted work, so the test waits for it.
        await(() -> container.getChildCount() == 0);
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        Activity activity = SdkTestSupport.startSdk().get();
        LocalServer server = SdkTestSupport.server();
        LrSmallApi.loadInterstitialAd(activity, "LR_INTER_KEY", "u1", this::record);
        await(codes, 1);
        // Taken after the load so only the show's events are counted.
        int from = server.events.size();
        LrSmallApi.showInterstitialAd(activity, "LR_INTER_KEY", "u1", this::record);
        await(() -> codes.contains(201));
        // The interstitial reports the load code 200, then 207 and 203, and 201 when closed.
        assertEquals(Arrays.asList(200, 207, 203, 201), codes.subList(0, 4));
        // Index 3 is the 201 callback, whose placement id falls back to the default as in the
        // reward test.
        assertEquals("YOUR_INTERSTITIAL_PLACEMENT_ID", data.get(3).optString("placement_id"));
        // 1 show requested, 2 completed (the close)
        assertEquals(Arrays.asList("ad:1", "ad:2"), adEvents(server, from, 2));
    }
}
