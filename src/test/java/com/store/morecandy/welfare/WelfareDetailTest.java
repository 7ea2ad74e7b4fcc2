/*
 * Exercises the welfare detail screen and the reservation list against the local server. Each
 * action is checked both on screen and in the logged-in user's JSON record, in the fields `liked`,
 * `welfare_bets`, `follows`, `comments`, `subscribed` and `hidden`. Each test first clears or
 * seeds the field it checks, then starts from `MainActivity` on a chosen tab through `mainOnTab`.
 * `openFirstDetail` waits for the activities list to hold three entries and opens the first.
 * `find` forces a layout so that rows inside a `WgList` exist before they are looked up.
 */
package com.store.morecandy.welfare;

import static com.store.morecandy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.comment.CommentActivity;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.main.WelfareDetailActivity;
import com.store.morecandy.activity.personal.MySubscribeActivity;
import com.store.morecandy.bean.SubscribeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localserver.LocalServer;
import lib.frame.view.recyclerView.WgList;

/** The welfare detail with its comments, and my reservations. */
@RunWith(RobolectricTestRunner.class)
public class WelfareDetailTest {

    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    /** Lays the list out and returns the first view with this id inside it. */
    static View find(WgList<?> list, int id) {
        // The inner list has no row views until it is measured and laid out. The 8000-pixel height
        // bound lets several rows be created at once.
        list.getListView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.getListView().layout(0, 0, 1080, 8000);
        // Depth-first lookup, so the view comes from the first row holding the id; null if no row
        // has it.
        return list.getListView().findViewById(id);
    }

    /**
     * Launches a new `MainActivity` and clicks the tab bar's child at index `tab`. The tests use 1
     * for the activities list and 3 for the page with the reservations entry.
     */
    private static MainActivity mainOnTab(int tab) {
        MainActivity a = AppTestSupport.launch(MainActivity.class, new Intent());
        ((ViewGroup) a.findViewById(R.id.a_main_tab)).getChildAt(tab).performClick();
        return a;
    }

    /** Opens the running welfare "数码福利日" (id 1) from the activities tab and waits for its detail. */
    private static WelfareDetailActivity openFirstDetail() throws Exception {
        MainActivity main = mainOnTab(1);
        // Waits for both the list view and its three entries; the first `item_welfare` is then the
        // one that is clicked.
        assertTrue(waitFor(() -> main.findViewById(R.id.a_act_list) != null
                && ((WgList<?>) main.findViewById(R.id.a_act_list)).getList().size() == 3));
        find(main.findViewById(R.id.a_act_list), R.id.item_welfare).performClick();
        WelfareDetailActivity detail = AppTestSupport.next(main, WelfareDetailActivity.class);
        WgList<?> list = detail.findViewById(R.id.a_list_list);
        // The title sits inside the detail's list, so each poll lays the list out again before
        // reading it.
        assertTrue(waitFor(() -> "数码福利日".equals(((TextView) find(list, R.id.block_welfare_title)).getText().toString())));
        return detail;
    }

    @Test
    public void a34_likeTogglesOnScreenAndServer() throws Exception {
        LocalServer server = AppTestSupport.startLoggedIn("tok-1001");
        // Removing `liked` makes the count start at 0.
        server.user("tok-1001").remove("liked");
        WelfareDetailActivity detail = openFirstDetail();
        TextView like = detail.findViewById(R.id.a_welfare_detail_like);
        assertTrue(waitFor(() -> "点赞 0".equals(like.getText().toString())));
        like.performClick();
        assertTrue(waitFor(() -> "已点赞 1".equals(like.getText().toString())));
        // The server stores the welfare's id as the string "1". The second click removes it again,
        // leaving an empty array.
        assertEquals("[\"1\"]", server.user("tok-1001").get("liked").toString());
        like.performClick();
        assertTrue(waitFor(() -> "点赞 0".equals(like.getText().toString())));
        assertEquals("[]", server.user("tok-1001").get("liked").toString());
    }

    @Test
    public void a36_enterTheDrawOnce() throws Exception {
        LocalServer server = AppTestSupport.startLoggedIn("tok-1001");
        // With no earlier entries, the join button should start enabled.
        server.user("tok-1001").remove("welfare_bets");
        WelfareDetailActivity detail = openFirstDetail();
        TextView join = detail.findViewById(R.id.a_welfare_detail_join);
        // The button is enabled only once the detail has loaded.
        assertTrue(waitFor(join::isEnabled));
        join.performClick();
        // After a successful entry the button is disabled and shows 已参与, so a second entry can't
        // be made from this screen.
        assertTrue(waitFor(() -> !join.isEnabled() && "参与成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("已参与", join.getText().toString());
        assertEquals("[\"1\"]", server.user("tok-1001").get("welfare_bets").toString());
    }

    @Test
    public void a37_followToggles() throws Exception {
        LocalServer server = AppTestSupport.startLoggedIn("tok-1001");
        // Starts not following, so the first click follows and the second unfollows.
        server.user("tok-1001").remove("follows");
        WelfareDetailActivity detail = openFirstDetail();
        TextView follow = detail.findViewById(R.id.a_welfare_detail_follow);
        follow.performClick();
        assertTrue(waitFor(() -> "已关注".equals(follow.getText().toString())));
        assertEquals("[\"1\"]", server.user("tok-1001").get("follows").toString());
        follow.performClick();
        assertTrue(waitFor(() -> "关注".equals(follow.getText().toString())));
        assertEquals("[]", server.user("tok-1001").get("follows").toString());
    }

    @Test
    public void a33_a35_openDetailFromActivitiesTabAndComment() throws Exception {
        LocalServer server = AppTestSupport.startLoggedIn("tok-1001");
        // Starts with no comments, so the header count reads （0）.
        server.user("tok-1001").remove("comments");
        WelfareDetailActivity detail = openFirstDetail();
        WgList<?> list = detail.findViewById(R.id.a_list_list);
        // The count header lives inside the list, so `find` lays the list out on each poll.
        assertTrue(waitFor(() -> ((TextView) find(list, R.id.header_welfare_comment_count)).getText().toString().contains("（0）")));
        // Kept as a reference so the same view can be polled after the comment is sent.
        TextView count = (TextView) find(list, R.id.header_welfare_comment_count);

        detail.findViewById(R.id.a_comment_et).performClick();
        CommentActivity comment = AppTestSupport.next(detail, CommentActivity.class);
        ((EditText) comment.findViewById(R.id.a_comment_et)).setText("耳机不错");
        comment.findViewById(R.id.btn_send).performClick();
        // Sending finishes the comment screen at once, so this is asserted without waiting.
        assertTrue(comment.isFinishing());
        Intent back = shadowOf(comment).getResultIntent();
        // The result is delivered to the detail by hand, with the intent the detail started for
        // result and the comment screen's result code and data.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, shadowOf(comment).getResultCode(), back);
        // The header updates from （0） to （1） after the returned comment is handled.
        assertTrue(waitFor(() -> count.getText().toString().contains("（1）")));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        JsonArray stored = server.user("tok-1001").getAsJsonArray("comments");
        assertEquals("耳机不错", stored.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void a39_a40_reservationsCancelWaitingAndDeleteReminded() throws Exception {
        LocalServer server = AppTestSupport.startLoggedIn("tok-1001");
        JsonObject user = server.user("tok-1001");
        // Seeds two reservations, ids "2" and "1", and clears `hidden`. After the cancel below
        // `subscribed` is left as ["1"], so 家居好物 is entry "2".
        JsonArray subs = new JsonArray();
        subs.add("2");
        subs.add("1");
        user.add("subscribed", subs);
        user.remove("hidden");
        MainActivity main = mainOnTab(3);
        assertTrue(waitFor(() -> main.findViewById(R.id.f_personal_subscribe) != null));
        main.findViewById(R.id.f_personal_subscribe).performClick();
        MySubscribeActivity mine = AppTestSupport.next(main, MySubscribeActivity.class);
        WgList<SubscribeInfo> list = mine.findViewById(R.id.a_list_list);
        // The default list shows only one of the two reservations; the other appears under the
        // reminded header.
        assertTrue(waitFor(() -> list.getList().size() == 1));
        assertEquals("家居好物", list.getList().get(0).getTitle());

        find(list, R.id.item_subscribe_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_subscribe_delete).performClick();
        assertTrue(waitFor(() -> "已取消预约".equals(ShadowToast.getTextOfLatestToast())));
        // Cancelling removes the id from `subscribed` on the server.
        assertEquals("[\"1\"]", user.get("subscribed").toString());
        // The cancelled entry stays in the list, with its tips changed to 已取消预约, instead of being
        // removed.
        assertEquals("已取消预约", list.getList().get(0).getTips());

        // Switches to the reminded entries, where 数码福利日 is the only one.
        mine.findViewById(R.id.header_my_subscribe_reminded).performClick();
        assertTrue(waitFor(() -> list.getList().size() == 1 && "数码福利日".equals(list.getList().get(0).getTitle())));
        find(list, R.id.item_subscribe_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_subscribe_delete).performClick();
        // Deleting a reminded entry empties the list, and its id "1" is recorded in `hidden`.
        assertTrue(waitFor(() -> list.getList().isEmpty()));
        assertEquals("[\"1\"]", user.get("hidden").toString());
    }
}
