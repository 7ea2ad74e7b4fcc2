package lib.frame.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import lib.frame.base.BaseFrameActivity;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.ViewInjector;

/**
 * A list row or block: in its constructor it adds getLayoutView(), injects the annotated views and
 * calls initThis(). Fields set in getLayoutView()/initThis() of subclasses must have no initialiser.
 */
public abstract class ItemBase<T> extends RelativeLayout implements View.OnClickListener, HttpHelper.OnHttpCallBack {

    protected Context mContext;
    protected T mInfo;
    protected int mCurPos;
    protected ItemCallback mCallBack;
    private HttpHelper mHttpHelper;

    public ItemBase(Context context) {
        super(context);
        init(context);
    }

    public ItemBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View v = getLayoutView();
        if (v != null) {
            addView(v);
        }
        ViewInjector.inject(this, this);
        initThis();
    }

    protected int getLayout() {
        return 0;
    }

    protected View getLayoutView() {
        return getLayout() == 0 ? null : LayoutInflater.from(getContext()).inflate(getLayout(), this, false);
    }

    protected void initThis() {
    }

    public abstract void setInfo(T info);

    /** Sets mInfo and mCurPos, then setInfo(info). */
    public final void bindInfo(T info, int position) {
        mInfo = info;
        mCurPos = position;
        setInfo(info);
    }

    public T getInfo() {
        return mInfo;
    }

    public int getCurPos() {
        return mCurPos;
    }

    public ItemBase<T> setCallBack(ItemCallback callBack) {
        mCallBack = callBack;
        return this;
    }

    @Override
    public void onClick(View v) {
    }

    public String getString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    public void DisplayToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public HttpHelper getHttpHelper() {
        if (mHttpHelper == null) {
            mHttpHelper = new HttpHelper(getContext(), this);
        }
        return mHttpHelper;
    }

    @Override
    public <R> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<R> result) {
    }

    @Override
    public <R> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<R> result) {
    }

    @Override
    public <R> void onHttpFinishCallBack(int what, int id, String url, Object tag, HttpResult<R> result) {
    }

    public void goToActivity(Class<?> cls) {
        BaseFrameActivity.startFrom(getContext(), cls, null, null, 0, -1);
    }

    public void goToActivity(Class<?> cls, Object... objs) {
        BaseFrameActivity.startFrom(getContext(), cls, "", objs, 0, -1);
    }

    public void goToActivity(Class<?> cls, String action, Object... objs) {
        BaseFrameActivity.startFrom(getContext(), cls, action, objs, 0, -1);
    }

    /** The result goes to the host Activity. */
    public void goToActivity(Class<?> cls, String action, Object[] objs, int requestCode) {
        BaseFrameActivity.startFrom(getContext(), cls, action, objs, 0, requestCode);
    }

    public void goToActivity(Class<?> cls, Integer flags, Integer requestCode, Object... objs) {
        BaseFrameActivity.startFrom(getContext(), cls, "", objs, flags == null ? 0 : flags, requestCode == null ? -1 : requestCode);
    }

    public interface ItemCallback {
        void callback(int type, int position, Object... objs);
    }
}
