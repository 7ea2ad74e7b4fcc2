/*
 * Checks the template steps of `BaseFrameActivity`, `BaseFrameFragment` and `ItemBase` and the
 * order they run in. It also checks that @BindView fields are filled before the first hook that
 * reads them, and that @OnClick wires listeners. For activities, it covers how `goToActivity`
 * passes an action, objects and a request code. Each subclass appends to a list as its hooks run.
 * The subclasses build their views in code with `screen` instead of from a layout, so the fixed
 * ids are what connects the views to the annotations.
 */
package lib.frame.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.item.ItemBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screen, fragment and item templates: order of the steps, injection, the goToActivity payload. */
@RunWith(RobolectricTestRunner.class)
public class FrameLifecycleTest {

    static final int ID_TITLE = 0x7f7f0001, ID_BTN = 0x7f7f0002, ID_BODY = 0x7f7f0003, ID_MISSING = 0x7f7f0009;

    /**
     * Builds a title view, a button view and a frame for fragments, each with its fixed id.
     */
    static LinearLayout screen(Context c) {
        LinearLayout root = new LinearLayout(c);
        TextView title = new TextView(c);
        title.setId(ID_TITLE);
        TextView btn = new TextView(c);
        btn.setId(ID_BTN);
        FrameLayout body = new FrameLayout(c);
        body.setId(ID_BODY);
        root.addView(title);
        root.addView(btn);
        root.addView(body);
        return root;
    }

    /**
     * Holds the title binding and the step and click lists. The button id is annotated here and
     * again in `Act`, yet the test records each click only once.
     */
    public abstract static class BaseAct extends BaseFrameActivity {
        @BindView(ID_TITLE)
        protected TextView vTitle;
        final List<String> steps = new ArrayList<>();
        final List<Integer> clicks = new ArrayList<>();

        @Override
        protected void onCreate(Bundle b) {
            // The theme is set before `super.onCreate`, so it is in place when the base class runs
            // its steps.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(b);
        }

        @OnClick({ ID_BTN })
        @Override
        public void onClick(View v) {
            clicks.add(v.getId());
        }
    }

    public static class Act extends BaseAct {
        @BindView(ID_BTN)
        private TextView vBtn;
        Object[] objs;

        @Override
        protected void setRootView() {
            // Records after `super`, so the list shows this step where the base class runs it.
            super.setRootView();
            steps.add("setRootView");
            rootViewId = 1;
        }

        @Override
        protected void initContentView(int layoutId) {
            steps.add("content");
            // Builds the content view in code; the given layout id is not used.
            setContentView(screen(this));
        }

        @Override
        public void handleObject(String action, Object... objs) {
            // Reports whether both the inherited `vTitle` and the private `vBtn` are bound at this
            // point. The test expects true, so injection covers superclass and private fields
            // before `handleObject`.
            steps.add("handleObject " + action + " bound=" + (vTitle != null && vBtn != null));
            this.objs = objs;
        }

        @Override
        protected void initView() {
            steps.add("initView");
        }

        @Override
        protected void initListener() {
            steps.add("initListener");
        }

        @Override
        protected void loadData() {
            steps.add("loadData");
        }

        @OnClick({ ID_BTN, ID_TITLE, ID_MISSING })
        @Override
        public void onClick(View v) {
            // Delegates to `BaseAct`, so clicks on the button and on the title both land in
            // `clicks`.
            super.onClick(v);
        }
    }

    @Test
    public void activityRunsStepsInOrderWithInjectedViewsAndSentData() {
        // A launch without a payload leaves `handleObject` out of the steps.
        Act first = Robolectric.buildActivity(Act.class).setup().get();
        assertEquals(Arrays.asList("setRootView", "content", "initView", "initListener", "loadData"), first.steps);

        // Starts `Act` with action "act" and the objects 5 and "x". The sent intent is then
        // relaunched by hand to see what arrives.
        first.goToActivity(Act.class, "act", 5, "x");
        Intent sent = shadowOf(first).getNextStartedActivity();
        Act act = Robolectric.buildActivity(Act.class, sent).setup().get();
        assertEquals(Arrays.asList("setRootView", "content", "handleObject act bound=true", "initView", "initListener", "loadData"), act.steps);
        // The objects arrive in the same order and with the same types they were sent with.
        assertEquals(Arrays.asList(5, "x"), Arrays.asList(act.objs));

        act.findViewById(ID_BTN).performClick();
        act.findViewById(ID_TITLE).performClick();
        assertEquals(Arrays.asList(ID_BTN, ID_TITLE), act.clicks);

        // With an `Object[]` followed by an int, the int 7 is used as the request code of a start
        // for result.
        first.goToActivity(Act.class, "", new Object[] { 1 }, 7);
        assertEquals(7, shadowOf(first).getNextStartedActivityForResult().requestCode);
    }

    public static class Frag extends BaseFrameFragment {
        @BindView(ID_TITLE)
        TextView vTitle;
        final List<String> steps = new ArrayList<>();

        /**
         * Returns the coded screen instead of inflating a layout, so the fragment's views carry
         * the fixed ids.
         */
        @Override
        protected View createRootView(android.view.LayoutInflater inflater, android.view.ViewGroup container, int layoutId) {
            steps.add("root");
            return screen(mContext);
        }

        @Override
        protected void setRootView() {
            rootViewId = 1;
        }

        @Override
        protected void initView() {
            // Records whether the binding was already filled when `initView` ran.
            steps.add("initView bound=" + (vTitle != null));
        }

        @Override
        protected void loadData() {
            steps.add("loadData");
        }
    }

    @Test
    public void fragmentsAreInjectedThenShownOneAtATime() {
        Act act = Robolectric.buildActivity(Act.class).setup().get();
        Frag a = new Frag(), b = new Frag();
        act.addFm(ID_BODY, a);
        // Fragment transactions run on the main looper, so it is idled before checking the steps.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("root", "initView bound=true", "loadData"), a.steps);
        // Switching to `b` hides `a` rather than removing it.
        act.goToFm(ID_BODY, b, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(a.isHidden());
        assertTrue(b.isAdded() && !b.isHidden());
        // Switching back shows the hidden `a` again and hides `b`.
        act.goToFmNoAnim(ID_BODY, a);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(a.isHidden());
        assertTrue(b.isHidden());
    }

    static class Item extends ItemBase<String> {
        @BindView(ID_TITLE)
        TextView vTitle;
        String seenInfo;
        boolean boundInInit;

        Item(Context c) {
            super(c);
        }

        @Override
        protected View getLayoutView() {
            return screen(getContext());
        }

        /**
         * Runs from the constructor; `boundInInit` records whether injection came before it.
         */
        @Override
        protected void initThis() {
            boundInInit = vTitle != null;
        }

        @Override
        public void setInfo(String info) {
            // Reads `mInfo` and `mCurPos` inside `setInfo`. "a@3" proves that `bindInfo` stores
            // both before calling `setInfo`.
            seenInfo = mInfo + "@" + mCurPos;
        }
    }

    @Test
    public void itemInjectsBeforeInitThisAndHoldsInfoBeforeSetInfo() {
        Item item = new Item(RuntimeEnvironment.getApplication());
        assertTrue(item.boundInInit);
        assertNotNull(item.vTitle);
        item.bindInfo("a", 3);
        assertEquals("a@3", item.seenInfo);
        // `getInfo` returns the very object passed to `bindInfo`, as the same-reference check
        // shows.
        assertSame("a", item.getInfo());
    }
}
