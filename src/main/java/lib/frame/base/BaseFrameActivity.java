/*
 * Drives a fixed onCreate order: a transparent status bar, setRootView so the subclass can set
 * rootViewId, the content layout, view injection over the decor view, handleObject with any intent
 * payload, then initView, initListener and loadData. Every goToActivity overload routes through
 * startFrom, which builds an intent with the KEY_ACTION and KEY_OBJS extras that the target's
 * onCreate unpacks into handleObject. A lazily made HttpHelper reports back to this screen and is
 * released in onDestroy, so late replies are dropped. mCurFms tracks the current fragment per
 * container, so goToFm can hide the old one and show or add the new one.
 */
package lib.frame.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.ViewInjector;
import lib.frame.utils.UIHelper;

/**
 * Screen template: setRootView (the subclass sets rootViewId), the content from rootViewId,
 * {@code @BindView}/{@code @OnClick} injection, handleObject with the data goToActivity sent,
 * initView, initListener, loadData. Every screen is also the callback of its HttpHelper.
 */
public abstract class BaseFrameActivity extends AppCompatActivity implements View.OnClickListener, HttpHelper.OnHttpCallBack {

    /** Intent extras carrying goToActivity's action and data. */
    public static final String KEY_ACTION = "lib_frame_action";
    public static final String KEY_OBJS = "lib_frame_objs";

    protected final String TAG = getClass().getSimpleName();
    /**
     * Layout id set in setRootView; if it is left 0, no layout is set here.
     */
    protected int rootViewId;
    /**
     * This Activity, set first in onCreate so the hooks can use it as a Context.
     */
    protected Activity mContext;

    /**
     * Made on the first getHttpHelper call; while it is null there is nothing to release.
     */
    private HttpHelper mHttpHelper;
    /**
     * Maps a container view id to the fragment last shown in it.
     */
    private final SparseArray<Fragment> mCurFms = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        UIHelper.init(this);
        // immersive by default: a transparent status bar with the content drawn under it
        setStatuBarColor(Color.TRANSPARENT);
        setRootView();
        if (rootViewId != 0) {
            initContentView(rootViewId);
        }
        // Runs after the content is set so the annotated views already exist under the decor view.
        ViewInjector.inject(this, getWindow().getDecorView());
        Intent intent = getIntent();
        // Only intents that buildIntent gave an action or objects carry KEY_OBJS, so a plain start
        // skips handleObject.
        if (intent != null && intent.hasExtra(KEY_OBJS)) {
            Object[] objs = (Object[]) intent.getSerializableExtra(KEY_OBJS);
            handleObject(intent.getStringExtra(KEY_ACTION), objs == null ? new Object[0] : objs);
        }
        // The hooks run after handleObject so they can use the received data.
        initView();
        initListener();
        loadData();
    }

    protected void setRootView() {
    }

    /** Puts the layout on screen; data-binding screens override it. */
    protected void initContentView(int layoutId) {
        setContentView(layoutId);
    }

    public void handleObject(String action, Object... objs) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        // Drops the callback before the activity goes, so replies still queued do not reach a
        // destroyed screen.
        if (mHttpHelper != null) {
            mHttpHelper.release();
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V $(int id) {
        // An unchecked cast to whatever the call site expects; a wrong type fails with
        // ClassCastException at the assignment.
        return (V) findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }

    public HttpHelper getHttpHelper() {
        if (mHttpHelper == null) {
            // The helper reports to this screen's three callbacks.
            mHttpHelper = new HttpHelper(this, this);
        }
        return mHttpHelper;
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
    }

    /** Shows the server's message, if any. */
    @Override
    public <T> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        // A null result (no readable reply) or an empty or missing message shows nothing.
        if (result != null && result.getMsg() != null && !result.getMsg().isEmpty()) {
            DisplayToast(result.getMsg());
        }
    }

    @Override
    public <T> void onHttpFinishCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
    }

    public void goToActivity(Class<?> cls) {
        // A null action and null objects add no extras, so the target's handleObject is not
        // called.
        startFrom(this, cls, null, null, 0, -1);
    }

    /** objs reach the target's handleObject with the action "". */
    public void goToActivity(Class<?> cls, Object... objs) {
        // The non-null action makes buildIntent write the extras even for zero objects, so
        // handleObject then runs with an empty array.
        startFrom(this, cls, "", objs, 0, -1);
    }

    public void goToActivity(Class<?> cls, String action, Object... objs) {
        startFrom(this, cls, action, objs, 0, -1);
    }

    public void goToActivity(Class<?> cls, String action, Object[] objs, int requestCode) {
        startFrom(this, cls, action, objs, 0, requestCode);
    }

    public void goToActivity(Class<?> cls, Integer flags, Integer requestCode, Object... objs) {
        // Null flags mean none, and a null request code means no result is wanted.
        startFrom(this, cls, "", objs, flags == null ? 0 : flags, requestCode == null ? -1 : requestCode);
    }

    /** An Intent for cls; with a non-null action or objs it carries them for the target's handleObject. */
    public static Intent buildIntent(Context context, Class<?> cls, String action, Object[] objs, int flags) {
        Intent intent = new Intent(context, cls);
        // Either being non-null writes both extras, with null filled in as "" or an empty array.
        if (action != null || objs != null) {
            intent.putExtra(KEY_ACTION, action == null ? "" : action);
            intent.putExtra(KEY_OBJS, objs == null ? new Object[0] : objs);
        }
        if (flags != 0) {
            // addFlags keeps any flags already on the intent.
            intent.addFlags(flags);
        }
        return intent;
    }

    /** The Activity behind a context, through any ContextWrappers; null if there is none. */
    public static Activity findActivity(Context context) {
        // Unwraps until an Activity turns up; a context that is neither, such as an Application's
        // base, ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Starts cls from the Activity behind context (for a result if requestCode >= 0), else as a new task. */
    public static void startFrom(Context context, Class<?> cls, String action, Object[] objs, int flags, int requestCode) {
        Activity a = findActivity(context);
        Intent intent = buildIntent(context, cls, action, objs, flags);
        if (a == null) {
            // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and no result can
            // come back in that case.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (requestCode >= 0) {
            // The result returns to that Activity's onActivityResult.
            a.startActivityForResult(intent, requestCode);
        } else {
            a.startActivity(intent);
        }
    }

    /** Adds fm to the container and makes it the container's current fragment. */
    protected void addFm(int containerId, Fragment fm) {
        // commitAllowingStateLoss lets this run after state is saved, at the cost of the change
        // being lost on restore. Any fragment already current in the container is not hidden here.
        getSupportFragmentManager().beginTransaction().add(containerId, fm).commitAllowingStateLoss();
        mCurFms.put(containerId, fm);
    }

    /** Shows fm in the container (adding it the first time) and hides the current one, keeping its state. */
    protected void goToFm(int containerId, Fragment fm, boolean reverse) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // Going back slides the new fragment in from the left and going forward fades it in; the
        // old one fades out either way.
        t.setCustomAnimations(reverse ? android.R.anim.slide_in_left : android.R.anim.fade_in, android.R.anim.fade_out);
        switchFm(t, containerId, fm);
    }

    protected void goToFmNoAnim(int containerId, Fragment fm) {
        switchFm(getSupportFragmentManager().beginTransaction(), containerId, fm);
    }

    private void switchFm(FragmentTransaction t, int containerId, Fragment fm) {
        Fragment cur = mCurFms.get(containerId);
        // Choosing the fragment already current commits nothing.
        if (cur == fm) {
            return;
        }
        if (cur != null) {
            t.hide(cur);
        }
        // Re-showing an added fragment keeps its views and state; only the first visit adds it.
        if (fm.isAdded()) {
            t.show(fm);
        } else {
            t.add(containerId, fm);
        }
        t.commitAllowingStateLoss();
        // The commit runs later, so the map is ahead of the fragment manager until the transaction
        // executes.
        mCurFms.put(containerId, fm);
    }

    public void DisplayToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void DisplayToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void ShowKeyboard(View v) {
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view is focused first, since the input method attaches to the focused view.
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public void HideKeyboard() {
        View v = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused, the decor view's token still names the window to hide the keyboard
        // from.
        imm.hideSoftInputFromWindow(v != null ? v.getWindowToken() : getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * A transparent colour keeps the content under the status bar; any other colour puts the content
     * below the bar, which gets that colour.
     */
    public void setStatuBarColor(int color) {
        Window w = getWindow();
        View decor = w.getDecorView();
        // These flags let the layout extend under the status bar.
        int under = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int flags = decor.getSystemUiVisibility();
        // Only the alpha decides: Color.TRANSPARENT (alpha 0) sets the flags and an opaque colour
        // clears them, while other bits are kept.
        decor.setSystemUiVisibility(Color.alpha(color) == 0 ? flags | under : flags & ~under);
        w.setStatusBarColor(color);
    }

    /** Dark status bar icons and text when darkIcons is true, light ones otherwise. */
    public void setStatusColor(Activity activity, boolean darkIcons) {
        // Acts on the given activity's window, which need not be this one.
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        int light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Other system UI flags are left as they were.
        decor.setSystemUiVisibility(darkIcons ? flags | light : flags & ~light);
    }
}
