/*
 * Dialog base: the constructors store the context and the App and drop the title bar, while
 * onCreate runs fixed hooks, so subclasses override those rather than onCreate. initBase can still
 * change width and height before the window is sized, and injection follows the layout, so bound
 * views exist in initThis and loadData. HTTP replies come in through the callback methods; an
 * error shows the server's message as a toast, and the others do nothing unless overridden.
 */
package com.store.morecandy.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import lib.frame.base.BaseFrameActivity;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.ViewInjector;

/**
 * Base of the app's dialogs. On the first show: initBase, the layout, the window size (width,
 * height), view injection, initThis, loadData. The window has no title and a transparent
 * background, the layouts draw their own panels.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener, HttpHelper.OnHttpCallBack {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected App mApp;
    /**
     * Window size applied in onCreate; wrap content unless changed before then, for example in
     * initBase.
     */
    protected int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Only stored here through setCallback; subclasses decide when to call it.
     */
    protected OnDialogCallback mCallback;
    /**
     * Created on the first getHttpHelper call, with this dialog receiving its callbacks.
     */
    private HttpHelper mHttpHelper;

    public interface OnDialogCallback {
        void callback(int type, Object... values);
    }

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The application must be App, or this cast throws.
        mApp = (App) context.getApplicationContext();
        // requestWindowFeature must come before setContentView; doing it in the constructor keeps
        // it ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBase();
        initContentView(getLayout());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Applied after the content is set, using width and height as they stand at that point.
        window.setLayout(width, height);
        // Injection searches the decor view, so it has to run after the layout is set.
        ViewInjector.inject(this, window.getDecorView());
        initThis();
        loadData();
    }

    /**
     * Sets the content; the data-bound dialogs inflate their binding here.
     */
    protected void initContentView(int layoutId) {
        setContentView(layoutId);
    }

    protected void initBase() {
    }

    protected abstract int getLayout();

    protected void initThis() {
    }

    protected void loadData() {
    }

    protected void setDimAmount(float amount) {
        getWindow().setDimAmount(amount);
    }

    public void setCallback(OnDialogCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
    }

    public HttpHelper getHttpHelper() {
        if (mHttpHelper == null) {
            mHttpHelper = new HttpHelper(mContext, this);
        }
        return mHttpHelper;
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
    }

    @Override
    public <T> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        // Silent when the result or its message is null or empty.
        if (result != null && result.getMsg() != null && !result.getMsg().isEmpty()) {
            DisplayToast(result.getMsg());
        }
    }

    @Override
    public <T> void onHttpFinishCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
    }

    public void DisplayToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void goToActivity(Class<?> cls) {
        BaseFrameActivity.startFrom(mContext, cls, null, null, 0, -1);
    }

    /**
     * Same start from the dialog's context, with args passed as extras.
     */
    public void goToActivity(Class<?> cls, Object... args) {
        BaseFrameActivity.startFrom(mContext, cls, "", args, 0, -1);
    }
}
