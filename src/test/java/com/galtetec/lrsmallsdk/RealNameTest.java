/*
 * Runs the real-name dialog against the local server. Each round starts the dialog, fills the name
 * and ID fields and taps confirm, then waits for the server's record or the listener's result. The
 * first test submits a malformed number, then a minor's, then an adult's. The listener results
 * pile up in one list across both started dialogs, so the indices it reads depend on that order.
 * The second test only checks that a hint set before the form is added becomes its title.
 */
package com.galtetec.lrsmallsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.galtetec.SdkFlow;
import com.galtetec.lrsmallsdk.sdk.QdSDK;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.small.entity.InitEntity;
import com.galtetec.lrsmallsdk.verifyname.VerifiNameFragment;
import com.galtetec.lrsmallsdk.verifyname.VerifyName;
import com.galtetec.lrsmallsdk.verifyname.VerifyNameImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/** S42: the real-name dialog; the server verifies the ID number, a minor is stopped, an adult passes. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /**
     * Every onResult adds one "state msg" entry, in call order.
     */
    private final List<String> results = new ArrayList<>();

    @Test
    public void malformedAndMinorIdsAreRefusedAnAdultPasses() throws Exception {
        Activity activity = SdkFlow.activity();
        QdSDK.getInstance().applicationCreate(RuntimeEnvironment.getApplication());
        QdSDK.getInstance().onRequestRunPermission(activity, new ArrayList<String>(), (c, d) -> { });
        String uid = SmallManager.getInstance().getUid();
        InitEntity.RealName config = new InitEntity.RealName();
        config.setState(1);
        VerifyName.getInstance().init(config);

        start(activity);
        // The refused number ends in a toast and no server record. The dialog is not restarted
        // before the next submit, which fills the same fields again.
        submit("王五", "110105199003071230"); // wrong check digit
        SdkFlow.await(() -> "实名认证失败，请稍后重试。".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SdkFlow.server.realNames.containsKey(uid));

        // born is the date exactly 17 years back, as yyyyMMdd. "110105" + 8 digits + "123" gives
        // the 17 leading characters, and the holder is a minor until a year from today.
        String born = LocalDate.now().minusYears(17).format(DateTimeFormatter.BASIC_ISO_DATE);
        submit("王五", withCheck("110105" + born + "123"));
        SdkFlow.await(() -> SdkFlow.server.realNames.containsKey(uid));
        SdkFlow.await(() -> SdkFlow.view(null, "tv_content") != null);
        assertEquals("抱歉，您未满18周岁，无法进行游戏！", SdkFlow.<TextView>view(null, "tv_content").getText().toString());
        SdkFlow.click("btn_left");
        assertEquals("2 当前用户未成年。", results.get(0));
        // The minor is still recorded, with 0. The adult's record below, with 1, sits under the
        // same uid.
        assertEquals(0, (int) SdkFlow.server.realNames.get(uid));

        start(activity);
        // These 17 characters carry a 1990 birth date, so the completed number is an adult's.
        submit("王五", withCheck("11010519900307123"));
        SdkFlow.await(() -> results.size() == 2);
        assertEquals("1 实名认证成功", results.get(1));
        assertEquals(1, (int) SdkFlow.server.realNames.get(uid));
    }

    @Test
    public void aHintSetBeforeTheFormShowsAsItsTitle() {
        Activity activity = SdkFlow.activity();
        VerifiNameFragment form = VerifiNameFragment.newInstance();
        form.setHintMessage("请先完成实名认证再充值");
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        assertEquals("请先完成实名认证再充值", ((TextView) form.getView().findViewById(SdkFlow.id("tv_title"))).getText().toString());
    }

    /**
     * Idling the main looper lets the dialog's views exist before submit looks them up.
     */
    private void start(Activity activity) {
        VerifyName.getInstance().startVerifyName(activity, new VerifyNameImpl.OnVerifyNameListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int state, String msg) {
                results.add(state + " " + msg);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submit(String name, String id) throws Exception {
        SdkFlow.<TextView>view(null, "edt_name").setText(name);
        SdkFlow.<TextView>view(null, "edt_code").setText(id);
        SdkFlow.click("btn_sure");
    }

    /**
     * Tries 0–9 and then X, and returns the first full number whose idCardAge is non-negative. It
     * throws if none of the eleven is accepted.
     */
    private static String withCheck(String first17) {
        for (char c : "0123456789X".toCharArray()) {
            if (LocalServer.idCardAge(first17 + c) >= 0) {
                return first17 + c;
            }
        }
        throw new IllegalArgumentException(first17);
    }
}
