/*
 * Mirrors the activity template for fragments. onCreateView calls setRootView, inflates rootViewId
 * and injects views into that root; onViewCreated then runs initView, initListener and loadData.
 * Navigation reuses BaseFrameActivity.buildIntent, so targets get the same extras, but every start
 * goes through the fragment. The HttpHelper is made lazily and released in onDestroy.
 */
package lib.frame.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.ViewInjector;

/**
 * Fragment template: setRootView, the root from rootViewId, injection, then (once the view exists)
 * initView, initListener, loadData. mContext is the host Activity.
 */
public abstract class BaseFrameFragment extends Fragment implements View.OnClickListener, HttpHelper.OnHttpCallBack {

    protected final String TAG = getClass().getSimpleName();
    protected int rootViewId;
    /**
     * Set in onAttach and null before it, which the toast methods check.
     */
    protected Context mContext;

    private HttpHelper mHttpHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView();
        if (rootViewId == 0) {
            // With no layout no view is created, so onViewCreated and the init hooks never run.
            return null;
        }
        View root = createRootView(inflater, container, rootViewId);
        // Injection works on the root itself, because getView is not set until onCreateView
        // returns.
        ViewInjector.inject(this, root);
        return root;
    }

    /** Inflates the layout; data-binding fragments override it. */
    protected View createRootView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        // attachToRoot is false; the fragment manager adds the view to the container.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created again, e.g. when the fragment returns from the back
        // stack, so the hooks run again too.
        initView();
        initListener();
        loadData();
    }

    protected void setRootView() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void loadData() {
    }

    @Override
    public void onDestroy() {
        if (mHttpHelper != null) {
            // Tied to the fragment's destruction, not its view's, so replies can still arrive
            // while the view is gone.
            mHttpHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    public HttpHelper getHttpHelper() {
        if (mHttpHelper == null) {
            // The helper keeps only the callback, so a null mContext before onAttach does no harm
            // here.
            mHttpHelper = new HttpHelper(mContext, this);
        }
        return mHttpHelper;
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
    }

    /** Shows the server's message, if any. */
    @Override
    public <T> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        if (result != null && result.getMsg() != null && !result.getMsg().isEmpty()) {
            DisplayToast(result.getMsg());
        }
    }

    @Override
    public <T> void onHttpFinishCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
    }

    public void goToActivity(Class<?> cls) {
        start(cls, null, null, 0, -1);
    }

    public void goToActivity(Class<?> cls, Object... objs) {
        start(cls, "", objs, 0, -1);
    }

    public void goToActivity(Class<?> cls, String action, Object... objs) {
        start(cls, action, objs, 0, -1);
    }

    public void goToActivity(Class<?> cls, String action, Object[] objs, int requestCode) {
        start(cls, action, objs, 0, requestCode);
    }

    public void goToActivity(Class<?> cls, Integer flags, Integer requestCode, Object... objs) {
        start(cls, "", objs, flags == null ? 0 : flags, requestCode == null ? -1 : requestCode);
    }

    /** Request codes go through this fragment, which gets the result in its onActivityResult. */
    private void start(Class<?> cls, String action, Object[] objs, int flags, int requestCode) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        Intent intent = BaseFrameActivity.buildIntent(requireContext(), cls, action, objs, flags);
        if (requestCode >= 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    public void DisplayToast(String msg) {
        // Skips the toast when not attached.
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void DisplayToast(int resId) {
        if (mContext != null) {
            Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
