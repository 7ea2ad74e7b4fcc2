/*
 * Tests the missions tab of the main screen against the local server's seed user. openTab sets
 * today's sign-in state and clears mission and ad progress on the server's user object. It then
 * starts the ad SDK, launches the main screen and taps the third tab. mission lays out the list
 * and finds a row by its text, and button reads that row's action label. The tests then tap
 * through sign-in, the welfare mission and the video mission, and check gold and progress on the
 * same server object. TurntableTest uses the static openTab and mission too.
 */
package com.store.morecandy.welfare;

import static com.store.morecandy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtetec.lradsdk.api.LrAdApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.main.WelfareActivity;
import com.store.morecandy.base.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import localserver.LocalServer;
import lib.frame.view.recyclerView.WgList;

/** The missions tab (T2): daily sign-in, going to a mission, the video mission and claiming rewards. */
@RunWith(RobolectricTestRunner.class)
public class MissionTabTest {

    /**
     * Both fields are set by the instance openTab and read by gold() and the route changes in the
     * tests.
     */
    private LocalServer server;
    private JsonObject user;

    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    /** A logged-in user who has done nothing today, on the missions tab. */
    private MainActivity openTab(boolean signed) {
        server = AppTestSupport.startLoggedIn("tok-1001");
        user = server.user("tok-1001");
        return openTab(user, signed);
    }

    static MainActivity openTab(JsonObject user, boolean signed) {
        JsonArray days = new JsonArray();
        // BASIC_ISO_DATE writes today as yyyyMMdd. With no entry the sign-in dialog pops on
        // opening, with one it does not.
        if (signed) {
            days.add(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        }
        user.add("sign_days", days);
        user.remove("tasks");
        user.remove("ad_clicks");
        // the ad SDK as MainActivity.initSDK starts it once the SDK is up
        LrAdApi.init(App.getInstance());
        MainActivity a = AppTestSupport.launch(MainActivity.class, new Intent());
        ((ViewGroup) a.findViewById(R.id.a_main_tab)).getChildAt(2).performClick();
        return a;
    }

    /** The row (its clickable background) of the mission whose title starts so, laid out. */
    static View mission(MainActivity a, String title) {
        View list = ((WgList<?>) a.findViewById(R.id.a_list_list)).getListView();
        // Measured at 1080 wide and up to 8000 tall and then laid out, the list builds enough rows
        // for rows far down to be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the title, ignoring case, so a
        // prefix also finds its row.
        list.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View f : found) {
            // Climbs parents until the item_mission_bg view, and stops at the root, whose parent
            // is not a View.
            for (View v = f; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getId() == R.id.item_mission_bg) {
                    return v;
                }
            }
        }
        return null;
    }

    private static String button(View row) {
        // An empty string for a missing row lets a waitFor condition call this before the row
        // exists.
        return row == null ? "" : ((TextView) row.findViewById(R.id.item_mission_btn)).getText().toString();
    }

    private int gold() {
        return user.get("gold").getAsInt();
    }

    @Test
    public void a41_signInFromThePoppedDialog() {
        MainActivity a = openTab(false);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        int before = gold();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sign_directly_get).performClick();
        assertTrue(waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        // A plain sign-in adds 10, and the double sign-in in the next test adds 20. Exactly one
        // sign day is recorded either way.
        assertEquals(before + 10, gold());
        assertEquals(1, user.getAsJsonArray("sign_days").size());
        assertEquals(before + 10, App.getInstance().getUserInfo().getGold());
        // the tab's latest candy record, and the candy's cash value at the wallet's one rate
        int rate = server.seed.getAsJsonObject("wallet").get("rate").getAsInt();
        // Gold over the wallet's rate, cut down to two decimals. With 150 gold and rate 100 this
        // gives 1.50, and doubleValue prints it as "≈1.5元".
        String cash = "≈" + new java.math.BigDecimal(gold() * 1.0f / rate).setScale(2, java.math.BigDecimal.ROUND_DOWN).doubleValue() + "元";
        assertTrue(waitFor(() -> mission(a, "看视频领糖豆") != null && AppTestSupport.shows(a, "签到奖励，获得 10 糖豆")
                && AppTestSupport.shows(a, cash)));
    }

    @Test
    public void a42_doubleSignInAfterTheRewardedVideo() {
        openTab(false);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        int before = gold();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sign_double_get).performClick();
        assertTrue(waitFor(() -> "双倍领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 20, gold());
        assertEquals(1, user.getAsJsonArray("sign_days").size());
    }

    @Test
    public void a43_a38_goToTheWelfareMissionAndBrowseTheList() throws Exception {
        // Already signed today, so no sign-in dialog covers the list.
        MainActivity a = openTab(true);
        assertTrue(waitFor(() -> mission(a, "参与一次福利活动") != null));
        assertEquals("去完成", button(mission(a, "参与一次福利活动")));
        mission(a, "参与一次福利活动").performClick();
        WelfareActivity welfare = AppTestSupport.next(a, WelfareActivity.class);
        WgList<?> list = welfare.findViewById(R.id.a_list_list);
        // The welfare list must end up with three items.
        assertTrue(waitFor(() -> list.getList().size() == 3));
    }

    @Test
    public void a45_a44_watchTheVideoMissionThenClaimItsReward() throws Exception {
        MainActivity a = openTab(true);
        assertTrue(waitFor(() -> mission(a, "看视频领糖豆") != null));
        // The first tap runs the video, after which the row offers to claim and the server's task
        // 1 has a checkcount of 1.
        mission(a, "看视频领糖豆").performClick();
        assertTrue(waitFor(() -> "领取奖励".equals(button(mission(a, "看视频领糖豆")))));
        JsonObject progress = user.getAsJsonObject("tasks").getAsJsonObject("1");
        assertEquals(1, progress.get("checkcount").getAsInt());
        // a claim the server refuses leaves the missions to tap again
        LocalServer.Route finish = AppTestSupport.route(server, "/duty/task-finish", r -> "{\"code\":2,\"msg\":\"服务器繁忙\",\"data\":null}");
        try {
            mission(a, "看视频领糖豆").performClick();
            assertTrue(waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            AppTestSupport.route(server, "/duty/task-finish", finish);
        }
        assertEquals(1, progress.get("is_get").getAsInt());
        int before = gold();
        mission(a, "看视频领糖豆").performClick();
        assertTrue(waitFor(() -> "恭喜获得20糖豆".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 20, gold());
        assertEquals(0, progress.get("is_get").getAsInt());
        // in its cooldown the row counts down, disabled
        assertTrue(waitFor(() -> button(mission(a, "看视频领糖豆")).matches("0\\d:\\d\\d")));
    }
}
