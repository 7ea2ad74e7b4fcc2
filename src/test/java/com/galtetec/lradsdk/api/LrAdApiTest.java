/*
 * Drives LrAdApi directly, without the small SDK or the local server, and checks the status codes
 * its callbacks report. The reward test loads, then shows, and expects the full sequence ending in
 * an automatic reload. The native test renders into an AdViewGroup container and checks that
 * clicks stop being reported once the container is destroyed. Each step idles the main looper so
 * that posted callbacks run before the assertions.
 */
package com.galtetec.lradsdk.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.galtetec.lradsdk.view.AdViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LrAdApiTest {

    @Test
    public void rewardVideoLoadsThenPlaysToRewardAndReloads() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        List<JSONObject> data = new ArrayList<>();
        LrAdApi.init(activity);

        LrAdApi.loadRewardVideoAd(activity, "reward_place", "", (code, json) -> codes.add(code));
        // The load result is posted, so it reaches the list only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(StatusCode.STATUS_AD_LOADED), codes);

        // Cleared so the show sequence below is compared on its own.
        codes.clear();
        LrAdApi.showRewardVideoAd(activity, "reward_place", "user7", (code, json) -> {
            codes.add(code);
            data.add(json);
        });
        shadowOf(Looper.getMainLooper()).idle();
        // shown, start, end, reward, close, then the next video is loaded
        assertEquals(Arrays.asList(StatusCode.STATUS_AD_START, StatusCode.STATUS_AD_VIDEO_START,
                StatusCode.STATUS_AD_VIDEO_COMPLETE, StatusCode.STATUS_AD_VIDEO_REWARD,
                StatusCode.STATUS_AD_CLOSE, StatusCode.STATUS_AD_LOADED), codes);
        // Index 3 is the reward event; its JSON carries the placement id and the extra passed to
        // show.
        assertEquals("reward_place", data.get(3).getString("placement_id"));
        assertEquals("user7", data.get(3).getString("extra"));
    }

    @Test
    public void nativeAdRendersIntoTheGivenContainerUntilDestroyed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set as content so the views rendered into the container are attached to a window.
        AdViewGroup container = new AdViewGroup(activity);
        activity.setContentView(container);
        List<Integer> codes = new ArrayList<>();
        LrAdApi.init(activity);
        LrAdApi.showInfoStreamAd(activity, "native_place", "feed", 320, 180, container, (code, json) -> codes.add(code));
        shadowOf(Looper.getMainLooper()).idle();
        // requested, loaded, impression
        assertEquals(Arrays.asList(StatusCode.STATUS_AD_START, StatusCode.STATUS_AD_LOADED, StatusCode.STATUS_AD_SHOW), codes);
        // The call-to-action button is looked up by id name inside the container the ad was
        // rendered into.
        TextView cta = container.findViewById(activity.getResources().getIdentifier("native_ad_install_btn", "id", activity.getPackageName()));
        cta.performClick();
        // The click adds a fourth code after start, loaded and show.
        assertEquals(StatusCode.STATUS_AD_CLICK, (int) codes.get(3));

        container.onPause();
        container.onResume();
        container.onDestory();
        cta.performClick();
        // After destruction a tap on the same button must report nothing, so the count stays at 4.
        assertEquals(4, codes.size());
    }
}
