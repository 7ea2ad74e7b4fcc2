/*
 * Tests the second main tab's activity list against a LocalServer: filtering by status through the
 * tab's DropDownMenu, reserving and cancelling a reminder, and joining an ongoing activity.
 * openTab launches MainActivity and waits for the WgList to fill. rowButton forces a layout so a
 * row's view holder exists before its button is clicked. field reads private members by
 * reflection, which the filter test uses to reach the fragment's menu and status list. Each test
 * starts its own server.
 */
package com.store.morecandy.welfare;

import static com.store.morecandy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.main.WelfareDetailActivity;
import com.store.morecandy.base.App;
import com.store.morecandy.bean.WelfareInfo;
import com.store.morecandy.view.widget.DropDownMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import localserver.LocalServer;
import lib.frame.view.recyclerView.WgList;

/** The activities tab (T1): filters, reserving a reminder and joining an ongoing activity. */
@RunWith(RobolectricTestRunner.class)
public class ActTabTest {

    /**
     * Assigned inside each test, because the tests start the server differently, logged out or
     * logged in.
     */
    private LocalServer server;

    @After
    public void tearDown() {
        // Writes is_wxbind 0 back to the seed user only when a server was started, before
        // finishing.
        if (server != null) {
            server.user("tok-1001").addProperty("is_wxbind", 0);
        }
        AppTestSupport.finish();
    }

    /** The seed user logged in as the login stores it: the /user-info fields with the token. */
    static Object field(Object o, String name) throws Exception {
        // Searches from the runtime class up through its superclasses, so private fields declared
        // in a parent are found. The closest declaring class wins when names repeat.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Opens Main, taps the activities tab and waits for the welfare rows. */
    private WgList<WelfareInfo> openTab(Activity[] main) {
        // The array hands the MainActivity back to the caller alongside the returned list.
        MainActivity a = AppTestSupport.launch(MainActivity.class, new Intent());
        main[0] = a;
        ((ViewGroup) a.findViewById(R.id.a_main_tab)).getChildAt(1).performClick();
        // Index 1 of the tab bar is tapped. The wait covers both the fragment's list view
        // appearing and its first rows loading.
        assertTrue(waitFor(() -> a.findViewById(R.id.a_act_list) != null
                && ((WgList<?>) a.findViewById(R.id.a_act_list)).getList().size() > 0));
        return a.findViewById(R.id.a_act_list);
    }

    /** The button of the row of this welfare. */
    private static View rowButton(WgList<WelfareInfo> list, int welfareId) {
        for (int i = 0; i < list.getList().size(); i++) {
            if (list.getList().get(i).getId() == welfareId) {
                // Scrolls to the row, then measures and lays out at 1080 by 4000 so the
                // RecyclerView binds a holder for position i. Without a layout,
                // findViewHolderForAdapterPosition has no holder to return.
                list.getListView().scrollToPosition(i);
                list.getListView().measure(0, 0);
                list.getListView().layout(0, 0, 1080, 4000);
                return list.getListView().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_welfare_btn);
            }
        }
        throw new AssertionError("no row " + welfareId);
    }

    @Test
    public void a30_statusFilterShowsOnlyStartedActivities() throws Exception {
        server = AppTestSupport.start();
        Activity[] main = new Activity[1];
        WgList<WelfareInfo> list = openTab(main);
        // The unfiltered seed list has 3 activities.
        assertEquals(3, list.getList().size());
        // The fragment at index 1 is taken as the activities tab's fragment, the owner of mDrop
        // and statusView.
        Object fragment = ((MainActivity) main[0]).getSupportFragmentManager().getFragments().get(1);
        // a second tap on the open status tab closes its menu
        DropDownMenu drop = (DropDownMenu) field(fragment, "mDrop");
        // The status tab is the first child of tabMenuView's second child.
        View statusTab = ((ViewGroup) ((ViewGroup) field(drop, "tabMenuView")).getChildAt(1)).getChildAt(0);
        statusTab.performClick();
        assertTrue(drop.isShowing());
        statusTab.performClick();
        assertFalse(drop.isShowing());
        ListView status = (ListView) field(fragment, "statusView");
        // Position 2 picks the third status option. Afterwards the list must hold one row, with
        // status 2.
        status.performItemClick(null, 2, 2);
        assertTrue(waitFor(() -> list.getList().size() == 1));
        assertEquals(2, list.getList().get(0).getStatus());
    }

    @Test
    public void a31_reserveNeedsWechatThenReservesAndCancels() throws Exception {
        server = AppTestSupport.startLoggedIn("tok-1001");
        JsonObject user = server.user("tok-1001");
        // Starts with nothing subscribed and WeChat unbound, set both on the server profile and on
        // the app's cached user so they agree.
        user.add("subscribed", new com.google.gson.JsonArray());
        user.addProperty("is_wxbind", 0);
        App.getInstance().getUserInfo().setIs_wxbind(0);
        Activity[] main = new Activity[1];
        WgList<WelfareInfo> list = openTab(main);
        // WeChat not bound: the bind prompt, and nothing reserved
        rowButton(list, 2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, user.getAsJsonArray("subscribed").size());
        user.addProperty("is_wxbind", 1);
        user.addProperty("sendstatus", 1);
        App.getInstance().getUserInfo().setIs_wxbind(1);
        rowButton(list, 2).performClick();
        assertTrue(waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast())));
        // The server stores the welfare id as the string "2". The reservation must also reset
        // sendstatus from 1 to 0.
        assertEquals("[\"2\"]", user.get("subscribed").toString());
        assertEquals(0, user.get("sendstatus").getAsInt());
        assertEquals(1, list.getList().get(rowOf(list, 2)).getIs_subscribe());
        // A second tap on the same button cancels, emptying subscribed and clearing the row's
        // is_subscribe.
        rowButton(list, 2).performClick();
        assertTrue(waitFor(() -> "已取消预约".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, user.getAsJsonArray("subscribed").size());
        assertEquals(0, list.getList().get(rowOf(list, 2)).getIs_subscribe());
    }

    private static int rowOf(WgList<WelfareInfo> list, int id) {
        List<WelfareInfo> l = list.getList();
        for (int i = 0; i < l.size(); i++) {
            if (l.get(i).getId() == id) {
                return i;
            }
        }
        // Returns -1 when the id is absent. Passing -1 to get would then throw.
        return -1;
    }

    @Test
    public void a32_joinOngoingOpensDetailAndRecordsTheJoin() throws Exception {
        server = AppTestSupport.startLoggedIn("tok-1001");
        JsonObject user = server.user("tok-1001");
        // Removing joined means the array only exists after the join creates it.
        user.remove("joined");
        Activity[] main = new Activity[1];
        WgList<WelfareInfo> list = openTab(main);
        rowButton(list, 1).performClick();
        // Reads the intent the row click started, without running the detail screen.
        Intent sent = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(WelfareDetailActivity.class.getName(), sent.getComponent().getClassName());
        // The join is recorded asynchronously, so the test polls until the array holds one entry.
        assertTrue(waitFor(() -> user.has("joined") && user.getAsJsonArray("joined").size() == 1));
        assertEquals("1", user.getAsJsonArray("joined").get(0).getAsString());
    }
}
