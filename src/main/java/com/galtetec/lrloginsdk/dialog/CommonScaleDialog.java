/*
 * Wraps a CustomScaleDialog in a builder-style dialog. Setters only record the title, visibility
 * flags, texts, listeners, layout names and size ratios in fields, and no view is touched until
 * the inner dialog calls back with its root view. setSubContentView creates the inner dialog with
 * the shared "common_scale_dialog" layout and registers that callback. The callback first applies
 * the recorded settings to the shared controls through initCommonView, then inflates the caller's
 * layout into the content area through initSubView. setLayoutRatio must therefore be called before
 * setSubContentView, and show, display and hide do nothing until setSubContentView has run.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtetec.lrsmallsdk.login.LoginModel;
import com.galtetec.lrsmallsdk.res.UIManager;

/**
 * 比例缩放对话框(根据屏幕尺寸大小，自动设置比例)
 */
public class CommonScaleDialog implements IDialog {

    private ImageView iv_back, iv_close, iv_help;
    private Button btn_submit;
    private TextView tv_bind_account;
    protected LoginModel loginModel = new LoginModel();
    /**
     * Created only by setSubContentView and null until then, which is what the null checks in
     * show, display, hide and dismiss guard against.
     */
    private CustomScaleDialog mDialog = null;
    private LinearLayout contentViewGroup, ltBottomBtnLy;
    private LinearLayout ly_bottom_view;
    private Activity mActivity;
    /**
     * Set by setLayoutRatio; while false, the ratios below are not forwarded and the inner dialog
     * keeps its own sizing.
     */
    private boolean isCustomize;

    private String mTitle;
    /**
     * These visibility fields hold View constants and are read only when initCommonView runs, so
     * changes made after that do not reach views already built.
     */
    private int backVisible = View.GONE;
    private int bindAccountVisible = View.GONE;
    private int bottomBtnVisible = View.VISIBLE;
    private int closeVisible = View.GONE;
    private int helpVisible = View.GONE;
    /**
     * A ratio of -1 means adapt to the device, per setLayoutRatio; these defaults reach the inner
     * dialog only after setLayoutRatio, which replaces all four of them.
     */
    private float mLandscapeHeightRatio = -1;
    private float mLandscapeWidthRatio = 0.5f;
    private float mPorttaitHeightRatio = -1;
    private float mPorttaitWidthRatio = 0.85f;
    private boolean mSubContentAuto = true;
    private String mSubmitText = "确认";
    private int topTipVisible = View.GONE;
    private int versionVisible = View.GONE;

    private String mSubContentView;
    private String mTopTipText;
    private String mBottomView;
    private String mVersion;

    private View.OnClickListener mSubmitListener, mBackListener, mBindAccountListener,
            mTopTipListener, mCloseListener, mHelpListener;
    private IBottomViewListener mBottomViewListener;
    private IOnCreateSubViewListener mOnCreateSubViewListener;

    public CommonScaleDialog(Activity activity) {
        mActivity = activity;
        isCustomize = false;
    }

    /**
     * Resolves mSubContentView to a layout id by name, inflates it without a parent and appends it
     * to the view_dialog_content group, keeping that group so dismiss can empty it; the listener
     * is called even when inflation returned null, so it must accept a null view.
     */
    private void initSubView(View contentView, int flag) {
        int subContentViewId = UIManager.getLayout(mActivity, mSubContentView);
        View view = View.inflate(mActivity, subContentViewId, null);
        contentViewGroup = contentView.findViewById(UIManager.getID(mActivity, "view_dialog_content"));
        if (view != null) {
            contentViewGroup.addView(view);
        }
        if (null != mOnCreateSubViewListener) {
            mOnCreateSubViewListener.setSubViewAction(view, flag);
        }
    }

    @Override
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Children are cleared after dismissing so that, if the views are built again, addView
        // does not leave earlier sub and bottom views stacked in the same containers.
        if (contentViewGroup != null) {
            contentViewGroup.removeAllViews();
        }
        if (ly_bottom_view != null) {
            ly_bottom_view.removeAllViews();
        }
    }

    @Override
    public void display() {
        if (mDialog != null) {
            mDialog.display();
        }

    }

    @Override
    public void hide() {
        // The call is skipped when the inner dialog already reports itself hidden.
        if (mDialog != null && !mDialog.isHidden()) {
            mDialog.hide();
        }
    }

    /**
     * Looks up each control by resource name through UIManager and copies the recorded fields onto
     * it; every lookup must succeed, because the results are used without null checks.
     */
    public void initCommonView(View contentView, Activity activity) {

        iv_back = contentView.findViewById(UIManager.getID(activity, "iv_dialog_back"));
        iv_close = contentView.findViewById(UIManager.getID(activity, "iv_dialog_close"));
        iv_help = contentView.findViewById(UIManager.getID(activity, "iv_dialog_help"));
        ltBottomBtnLy = contentView.findViewById(UIManager.getID(activity, "common_scale_btn_ly"));

        TextView tvTopTip = contentView.findViewById(UIManager.getID(activity, "tv_top_tip"));
        tvTopTip.setVisibility(topTipVisible);
        tvTopTip.setText(mTopTipText);
        // setFlags replaces all paint flags with the underline flag, which also clears
        // anti-aliasing, so the next line turns it back on.
        tvTopTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTopTip.getPaint().setAntiAlias(true);

        iv_back.setVisibility(backVisible);
        iv_close.setVisibility(closeVisible);
        iv_help.setVisibility(helpVisible);
        ltBottomBtnLy.setVisibility(bottomBtnVisible);

        TextView tvTitle = contentView.findViewById(UIManager.getID(activity, "common_title"));
        // An empty or null title hides the whole common_title_ly row instead of leaving a blank
        // title.
        if (TextUtils.isEmpty(mTitle)) {
            CommonViewUtil.setViewVisibility(activity, contentView, "common_title_ly", View.GONE);
        } else {
            tvTitle.setText(mTitle);
        }

        TextView tvVersion = contentView.findViewById(UIManager.getID(activity, "tv_dialog_version"));
        tvVersion.setVisibility(versionVisible);
        tvVersion.setText(mVersion);

        btn_submit = contentView.findViewById(UIManager.getID(activity, "common_submit"));
        btn_submit.setText(mSubmitText);

        tv_bind_account = contentView.findViewById(UIManager.getID(activity, "tv_bind_account"));
        tv_bind_account.setVisibility(bindAccountVisible);
        tv_bind_account.setOnClickListener(mBindAccountListener);

        ly_bottom_view = contentView.findViewById(UIManager.getID(activity, "common_bottom_view"));
        // The bottom area is filled only when setBottomView supplied a layout name; otherwise it
        // keeps the visibility the layout gives it. The listener receives the inflated view, which
        // may be null.
        if (!TextUtils.isEmpty(mBottomView)) {
            ly_bottom_view.setVisibility(View.VISIBLE);
            View view = View.inflate(activity, UIManager.getLayout(activity, mBottomView), null);
            if (view != null) {
                ly_bottom_view.addView(view);
            }
            if (null != mBottomViewListener) {
                mBottomViewListener.setBottomView(view);
            }
        }

        // Listener fields that were never set are still null here, so those controls get no click
        // handler.
        iv_back.setOnClickListener(mBackListener);
        iv_close.setOnClickListener(mCloseListener);
        iv_help.setOnClickListener(mHelpListener);
        btn_submit.setOnClickListener(mSubmitListener);
        tvTopTip.setOnClickListener(mTopTipListener);


    }

    /**
     * 是否显示返回键
     */
    public void setBackVisible(int backVisible, View.OnClickListener backListener) {
        this.backVisible = backVisible;
        mBackListener = backListener;
    }

    /**
     * 是否显示绑定现有账号
     */
    public void setBindAccountVisible(int bindAccountVisible, View.OnClickListener bindAccountListener) {
        this.bindAccountVisible = bindAccountVisible;
        this.mBindAccountListener = bindAccountListener;
    }

    public void setBottomBtnVisible(int bottomBtnVisible) {
        this.bottomBtnVisible = bottomBtnVisible;
    }

    /**
     * 是否显示关闭按钮
     */
    public void setCloseVisible(int closeVisible, View.OnClickListener closeListener) {
        this.closeVisible = closeVisible;
        this.mCloseListener = closeListener;
    }

    /**
     * 设置底部View
     */
    public void setBottomView(String bottomView) {
        mBottomView = bottomView;
    }

    /**
     * 设置底部View回调事件
     */
    public void setBottomViewListener(IBottomViewListener l) {
        mBottomViewListener = l;
    }


    /**
     * 是否显示帮助
     */
    public void setHelpVisible(int helpVisible, View.OnClickListener helpListener) {
        this.helpVisible = helpVisible;
        this.mHelpListener = helpListener;
    }

    /**
     * 设置弹出框的宽和高占屏幕的比例，以便适配各种分辨率的设备，这里分别设置竖屏和横屏的比例：
     * 如果传递参数值为-1，则表示根据设备自适应
     * 如果传递参数值为0.9f，表示弹出框的宽(或者高)占屏幕的90%
     */
    public void setLayoutRatio(float porttaitWidthRatio, float porttaitHeightRatio,
                               float landscapeWidthRatio, float landscapeHeightRatio) {
        // The values reach the inner dialog only when setSubContentView later creates it, because
        // that is where isCustomize is checked.
        mPorttaitWidthRatio = porttaitWidthRatio;
        mPorttaitHeightRatio = porttaitHeightRatio;
        mLandscapeWidthRatio = landscapeWidthRatio;
        mLandscapeHeightRatio = landscapeHeightRatio;
        isCustomize = true;
    }

    /**
     * 弹出框标题
     */
    public void setLtTitle(String title) {
        mTitle = title;
    }

    public void setOnCreateSubViewListener(IOnCreateSubViewListener listener) {
        mOnCreateSubViewListener = listener;
    }

    /**
     * 设置子View的内容View
     */
    public void setSubContentView(String layoutName, boolean auto) {
        mSubContentView = layoutName;
        mSubContentAuto = auto;
        // Each call builds a new inner dialog that replaces any earlier one, passing 1 as its
        // second argument, and forwards the ratios only if setLayoutRatio ran first.
        mDialog = CustomScaleDialog.newInstance(mActivity, 1);
        if (isCustomize) {
            mDialog.setLayoutRatio(mPorttaitWidthRatio, mPorttaitHeightRatio,
                    mLandscapeWidthRatio, mLandscapeHeightRatio);
        }
        mDialog.setContentView("common_scale_dialog", true);
        mDialog.setCancelable(false);
        // The callback runs when the inner dialog builds its root view. Common controls are set up
        // before the sub view is inflated, and both read the fields as they are at that moment.
        mDialog.setOnCreateViewListener(new CustomScaleDialog.IOnCreateViewListener() {
            @Override
            public void setViewAction(View rootView, int flag) {
                initCommonView(rootView, mActivity);
                initSubView(rootView, flag);
            }
        });
    }

    /**
     * 提交按钮名称
     */
    public void setSubmitText(String text, View.OnClickListener submitListener) {
        mSubmitText = text;
        mSubmitListener = submitListener;
    }

    /**
     * 顶部提示
     */
    public void setTopTipVisible(String text, View.OnClickListener topTipLister) {
        // Unlike the other visibility setters, this always makes the tip visible; no argument can
        // hide it again.
        this.topTipVisible = View.VISIBLE;
        mTopTipText = text;
        mTopTipListener = topTipLister;
    }

    /**
     * 设置是否显示版本号
     */
    public void setVersionVisible(int visible, String version) {
        versionVisible = visible;
        mVersion = version;
    }

    @Override
    public void show() {
        // With no inner dialog yet, show returns silently.
        if (mDialog == null) {
            return;
        }
        mDialog.show(mActivity);
    }

    /**
     * Receives the inflated sub-content view, possibly null, along with the flag the inner dialog
     * passed to its create-view callback.
     */
    public interface IOnCreateSubViewListener {
        void setSubViewAction(View rootView, int flag);
    }

    /**
     * Receives the view inflated from the setBottomView layout, possibly null.
     */
    public interface IBottomViewListener {
        void setBottomView(View view);
    }

}
