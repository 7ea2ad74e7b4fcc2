/*
 * Opens the messages, feedback, question centre, About and update screens from the personal tab
 * for the logged-in seed user, and checks each against that user's wallet JSON on the local
 * server. setUp starts the server and keeps the wallet object, which the tests read back after the
 * screens act. unread and unreadOf edit and count its messages while synchronized on the server
 * object. messages, questions and about open a screen and wait for its data, so each test starts
 * from loaded content. The About tests change the seed and a static download path.
 */
package com.store.morecandy.wallet;

import static com.store.morecandy.AppTestSupport.next;
import static com.store.morecandy.AppTestSupport.waitFor;
import static com.store.morecandy.wallet.WalletTest.all;
import static com.store.morecandy.wallet.WalletTest.dialogTitle;
import static com.store.morecandy.wallet.WalletTest.fromMe;
import static com.store.morecandy.wallet.WalletTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.feedback.CommitFeedbackActivity;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.activity.personal.AboutActivity;
import com.store.morecandy.base.IdConfig;
import com.store.morecandy.activity.personal.LotteryMessageActivity;
import com.store.morecandy.activity.personal.MessageActivity;
import com.store.morecandy.activity.personal.PersonalInfoActivity;
import com.store.morecandy.activity.personal.SystemMessageActivity;
import com.store.morecandy.activity.question.QuestionCentralActivity;
import com.store.morecandy.activity.question.QuestionDetailActivity;
import com.store.morecandy.bean.QuestionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import localserver.LocalServer;
import localserver.TestServer;

/** Messages, feedback, the question centre, About and the update, each opened from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /**
     * Started for each test by setUp, with tok-1001 logged in.
     */
    private LocalServer server;
    /**
     * The user's wallet inside the server's data; assertions read the server's changes back from
     * it, for example is_read after a screen marks messages read.
     */
    private JsonObject wallet;

    @Before
    public void setUp() {
        server = AppTestSupport.startLoggedIn("tok-1001");
        wallet = server.user("tok-1001").getAsJsonObject("wallet");
    }

    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    /** Marks the first stored message of this type unread (adding one when there is none) and returns its id. */
    private int unread(int type) {
        // Only the first message of the given type is marked unread; other messages of that type
        // keep their state.
        synchronized (server) {
            for (JsonElement e : wallet.getAsJsonArray("messages")) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) {
                    e.getAsJsonObject().addProperty("is_read", 0);
                    return e.getAsJsonObject().get("id").getAsInt();
                }
            }
            // When no message has the type, one is added with id 100 plus the array size, unread;
            // with 4 messages stored, the new id is 104.
            JsonObject m = new JsonObject();
            m.addProperty("id", 100 + wallet.getAsJsonArray("messages").size());
            m.addProperty("type", type);
            m.addProperty("is_read", 0);
            m.addProperty("title", "系统通知");
            m.addProperty("content", "欢迎回来");
            m.addProperty("create_time", "2026-12-14 09:00");
            wallet.getAsJsonArray("messages").add(m);
            return m.get("id").getAsInt();
        }
    }

    /**
     * Counts messages with is_read 0; type 0 matches every type, so unreadOf(0) is the total
     * unread count.
     */
    private int unreadOf(int type) {
        synchronized (server) {
            int n = 0;
            for (JsonElement e : wallet.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                n += (type == 0 || m.get("type").getAsInt() == type) && m.get("is_read").getAsInt() == 0 ? 1 : 0;
            }
            return n;
        }
    }

    /** The message summary, its rows in the server's order: draw results, wins, reminders, system, then single items. */
    private MessageActivity messages() throws Exception {
        MessageActivity a = fromMe(R.id.f_personal_message, MessageActivity.class);
        // At least four rows must be shown, because the tests click rows 1 to 3 by index in the
        // order described above.
        assertTrue(waitFor(() -> all(a.getWindow().getDecorView(), R.id.item_message).size() >= 4));
        return a;
    }

    @Test
    public void messageSummaryMarksAllRead() throws Exception {
        // One unread message is enough to enable the read-all button.
        unread(6);
        MessageActivity a = messages();
        TextView readAll = a.findViewById(R.id.a_message_read);
        assertTrue(readAll.isEnabled());
        readAll.performClick();
        // Read-all first asks for confirmation in a warning dialog; once confirmed, the button is
        // disabled and no message of any type is unread.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warning_determine).performClick();
        assertTrue(waitFor(() -> !readAll.isEnabled()));
        assertEquals(0, unreadOf(0));
    }

    @Test
    public void winMessagesAreReadAndOpenTheGoods() throws Exception {
        // One unread message each of types 2, 8 and 3, matching the wins, reminders and system
        // rows.
        unread(2);
        unread(8);
        unread(3);
        MessageActivity a = messages();
        // the reminders' row marks its own message read, by the id it carries, and leaves the other kinds unread
        all(a.getWindow().getDecorView(), R.id.item_message).get(2).performClick();
        next(a, LotteryMessageActivity.class);
        // The test also waits until no HTTP call is running, so the check that types 2 and 3 stay
        // unread is not made while a mark-read request could still change them.
        assertTrue(waitFor(() -> unreadOf(8) == 0 && lib.frame.module.http.HttpHelper.getClient().dispatcher().runningCallsCount() == 0));
        assertTrue(unreadOf(2) > 0 && unreadOf(3) > 0);
        // Row 1 is the wins row; opening it marks the type 2 messages read and shows the win text
        // with the goods name.
        all(a.getWindow().getDecorView(), R.id.item_message).get(1).performClick();
        LotteryMessageActivity m = next(a, LotteryMessageActivity.class);
        assertTrue(waitFor(() -> !all(m.getWindow().getDecorView(), R.id.item_lottery_message_btn).isEmpty()));
        assertTrue(screen(m), screen(m).contains(m.getString(R.string.message_win)) && screen(m).contains("保温杯"));
        assertEquals(0, unreadOf(2));
        // A win message's button starts the goods detail.
        all(m.getWindow().getDecorView(), R.id.item_lottery_message_btn).get(0).performClick();
        Intent goods = shadowOf(m).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
    }

    @Test
    public void systemMessagesAreReadThenCleared() throws Exception {
        unread(3);
        MessageActivity a = messages();
        // Row 3 is the system row: opening it marks type 3 read, and clearing removes every type 3
        // message from the wallet.
        all(a.getWindow().getDecorView(), R.id.item_message).get(3).performClick();
        SystemMessageActivity m = next(a, SystemMessageActivity.class);
        assertTrue(waitFor(() -> unreadOf(3) == 0 && screen(m).contains("通知")));
        m.findViewById(R.id.a_system_message_clear).performClick();
        assertTrue(waitFor(() -> !screen(m).contains("通知")));
        for (JsonElement e : wallet.getAsJsonArray("messages")) {
            assertFalse(e.getAsJsonObject().get("type").getAsInt() == 3);
        }
    }

    @Test
    public void feedbackIsSubmittedWithItsType() throws Exception {
        // The size of the feedback array before submitting is the index where the new entry is
        // expected.
        int before = wallet.getAsJsonArray("feedback").size();
        CommitFeedbackActivity a = fromMe(R.id.f_personal_feedback, CommitFeedbackActivity.class);
        View submit = a.findViewById(R.id.a_commit_feedback_btn);
        a.findViewById(R.id.a_commit_feedback_type).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(waitFor(() -> all(dialog, R.id.item_choose_type_tv).size() == 3));
        // The second of the three types, index 1, is picked; the server stores it as type 2.
        all(dialog, R.id.item_choose_type_tv).get(1).performClick();
        // Submit stays disabled until the content has text.
        assertFalse(submit.isEnabled());
        ((EditText) a.findViewById(R.id.a_commit_feedback_content)).setText("提现码收不到");
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(waitFor(() -> a.getString(R.string.commit_success).equals(ShadowToast.getTextOfLatestToast())));
        JsonObject f = wallet.getAsJsonArray("feedback").get(before).getAsJsonObject();
        assertEquals(2, f.get("type").getAsInt());
        assertEquals("提现码收不到", f.get("content").getAsString());
        // Advancing the main looper by one second lets the activity's delayed finish after success
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    private QuestionCentralActivity questions() throws Exception {
        QuestionCentralActivity a = fromMe(R.id.f_personal_question, QuestionCentralActivity.class);
        // Once loaded, the question centre shows three base_view items.
        assertTrue(waitFor(() -> all(a.getWindow().getDecorView(), R.id.base_view).size() == 3));
        return a;
    }

    @Test
    public void questionCentreListsQuestionsAndOpensOne() throws Exception {
        QuestionCentralActivity a = questions();
        assertTrue(screen(a), screen(a).contains("如何获得糖果？") && screen(a).contains("提现码怎么使用？"));
        all(a.getWindow().getDecorView(), R.id.base_view).get(1).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), sent.getComponent().getClassName());
    }

    @Test
    public void questionDetailShowsAnswerAndTheOthers() throws Exception {
        QuestionCentralActivity c = questions();
        all(c.getWindow().getDecorView(), R.id.base_view).get(1).performClick();
        QuestionDetailActivity a = next(c, QuestionDetailActivity.class);
        // Besides the chosen question's answer, the detail lists two other questions as base_view
        // items; clicking the first of them opens another detail for that question.
        assertTrue(waitFor(() -> all(a.getWindow().getDecorView(), R.id.base_view).size() == 2));
        String s = screen(a);
        assertTrue(s, s.contains("糖果如何提现？") && s.contains("再选择已解锁的档位提现") && s.contains("如何获得糖果？"));
        all(a.getWindow().getDecorView(), R.id.base_view).get(0).performClick();
        QuestionDetailActivity other = next(a, QuestionDetailActivity.class);
        assertTrue(waitFor(() -> screen(other).contains("每日签到、完成任务")));
    }

    private AboutActivity about() throws Exception {
        // About is reached through the personal info screen rather than straight from the personal
        // tab.
        PersonalInfoActivity p = fromMe(R.id.f_personal_information, PersonalInfoActivity.class);
        p.findViewById(R.id.a_personal_info_about).performClick();
        return next(p, AboutActivity.class);
    }

    @Test
    public void aboutShowsVersionAndCustomerService() throws Exception {
        AboutActivity a = about();
        TextView qq = a.findViewById(R.id.a_about_qq);
        assertTrue(waitFor(() -> qq.getText().toString().equals("客服QQ：800000001")));
        assertTrue(screen(a), screen(a).contains("当前版本：V1.0.0"));
        // the server's version is this app's: nothing to update
        JsonObject conf = server.seed.getAsJsonObject("wallet");
        // The seed's version is set to the app's own only for this check, and the previous value
        // is put back in finally, so other tests in the same process see it unchanged.
        JsonElement newer = conf.get("version");
        conf.addProperty("version", "1.0.0");
        try {
            a.findViewById(R.id.a_about_check).performClick();
            assertTrue(waitFor(() -> a.getString(R.string.a_about_no_upgrade).equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            conf.add("version", newer);
        }
    }

    @Test
    public void updateDownloadsTheApkForTheInstaller() throws Exception {
        // the directory as this test's process computes it (an earlier test of this class set the static)
        IdConfig.DOWNLOAD_FILE = android.os.Environment.getExternalStorageDirectory().getPath() + "/morecandy/download";
        AboutActivity a = about();
        // 取消 closes the offer and downloads nothing; 确定 downloads
        a.findViewById(R.id.a_about_check).performClick();
        assertTrue(waitFor(() -> a.getString(R.string.check_newer_version).equals(dialogTitle())));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warning_cancel).performClick();
        a.findViewById(R.id.a_about_check).performClick();
        assertTrue(waitFor(() -> a.getString(R.string.check_newer_version).equals(dialogTitle())));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warning_determine).performClick();
        // peekNextStartedActivity looks at the queue without removing anything, so the intent is
        // still there for getNextStartedActivity; the wait ends once an ACTION_VIEW intent is at
        // the head of the queue.
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(a).peekNextStartedActivity().getAction())));
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must hold exactly what the server serves at /dt/dt.apk; with the \A
        // delimiter (start of input), the Scanner's next() returns the whole stream as one token.
        byte[] apk = java.nio.file.Files.readAllBytes(new java.io.File(IdConfig.DOWNLOAD_FILE, "dt.apk").toPath());
        try (java.util.Scanner served = new java.util.Scanner(new java.net.URL(TestServer.base() + "/dt/dt.apk").openStream(), "UTF-8")) {
            assertEquals(served.useDelimiter("\\A").next(), new String(apk, java.nio.charset.StandardCharsets.UTF_8));
        }
        // the offer closed with 取消 opened no second installer
        for (Intent other; (other = shadowOf(a).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(other.getAction()));
        }
    }
}
