/*
 * Base for plain fragments: onCreate copies the arguments into mBundle, and each onCreateView
 * inflates getLayoutId() without attaching it and then calls init(), which can read mContentView.
 */
package com.galtetec.lrsmallsdk.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    protected  Bundle mBundle;

    /**
     * 返回当前Fragement需要显示的布局
     *
     * @return The desired layout
     */
    protected abstract int getLayoutId();

    /**
     * 主要用于初始化
     */
    protected void init(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
    }

    protected View mContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the dialog base, the view is inflated anew on every call, so init() runs each
        // time the view is recreated.
        mContentView = inflater.inflate(getLayoutId(), container, false);
        init();
        return mContentView;
    }

}
