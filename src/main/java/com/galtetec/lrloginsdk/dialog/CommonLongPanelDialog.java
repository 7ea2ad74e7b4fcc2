/*
 * Wraps a CustomScaleDialog in a common frame with back, logo and help icons and a slot where a
 * named layout is inflated. setContentView creates the inner dialog and registers a view listener.
 * The icons, the content group and the sub-view callback are bound only when that listener runs,
 * so the visibility flags and the sub-view listener must be set before then. The IDialog methods
 * forward to the inner dialog and do nothing before setContentView has been called.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrloginsdk.callback.ICallback;
import com.galtetec.lrloginsdk.utils.BaseUtil;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.login.LoginModel;
import com.galtetec.lrsmallsdk.res.UIManager;
import com.galtetec.lrsmallsdk.small.Constant;

public class CommonLongPanelDialog implements IDialog {
    private Activity mContext;
    /**
     * Notified with code -1 and null data when back is pressed.
     */
    protected ICallback mCallback;
    protected LoginModel loginModel = new LoginModel();
    private CustomScaleDialog mDialog;
    private LinearLayout contentViewGroup;
    private CommonScaleDialog.IOnCreateSubViewListener mOnCreateSubViewListener;
    private ImageView iv_back;
    private ImageView iv_logo;
    private ImageView iv_help;
    public void setCallback(ICallback callback) {
        this.mCallback = callback;
    }

    /**
     * Visibility values applied to the icons when the view is created; changing them afterwards
     * does not affect an already built view.
     */
    private int backVisible = View.GONE;
    private int helpVisible = View.GONE;
    private boolean mShowHelp = false;

    CommonLongPanelDialog(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Called at the end of view creation, after the icon views are looked up, because the
     * listeners are attached to them.
     */
    private void initAction() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this dialog from DialogStack before notifying the callback, so the callback
                // runs with the dialog already removed.
                DialogStack.getInstance().pop(mContext);
                if (mCallback != null) {
                    mCallback.callback(-1, null);
                }
            }
        });
        iv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same help URL as the factory's help button: appid plus an MD5 sign of the app id
                // and app secret.
                String url = String.format(Constant.URL_HELP_HTTP_BASE + "?appid=%s&sign=%s", LrSdkInfo.getAppId(),
                       HashUtils.md5(LrSdkInfo.getAppId() + LrSdkInfo.getAppSecret()));
                BaseUtil.gotoBrowser(mContext, url);
            }
        });
    }

    @Override
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (contentViewGroup != null) {
            // Also empties the content group, removing the inflated sub view.
            contentViewGroup.removeAllViews();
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
        if (mDialog != null) {
            // Calls hide only while the inner dialog is not already hidden.
            if (!mDialog.isHidden()) {
                mDialog.hide();
            }
        }
    }

    void setBackVisible(int visible) {
        this.backVisible = visible;
    }

    public void setContentView(final String contentName, boolean showLogo) {
        // Each call creates a new inner dialog and stores it in mDialog, which show, display, hide
        // and dismiss then act on.
        mDialog = CustomScaleDialog.newInstance(mContext, 0);
        mDialog.setContentView("common_dialog", false);
        mDialog.setCancelable(false);
        mDialog.setOnCreateViewListener(new CustomScaleDialog.IOnCreateViewListener() {
            @Override
            public void setViewAction(View contentView, int orientation) {
                iv_back = contentView.findViewById(UIManager.getID(mContext, "iv_dialog_back"));
                iv_logo = contentView.findViewById(UIManager.getID(mContext, "iv_dialog_logo"));
                iv_help = contentView.findViewById(UIManager.getID(mContext, "iv_dialog_help"));
                iv_back.setVisibility(backVisible);
                iv_help.setVisibility(helpVisible);
                contentViewGroup = contentView.findViewById(UIManager.getID(mContext, "view_dialog_content"));
                int subView = UIManager.getLayout(mContext, contentName);
                // The layout is inflated with no parent, then added to the content group; the
                // sub-view listener is called even when inflation returned null.
                View view = LayoutInflater.from(mContext).inflate(subView, null);
                if (view != null) {
                    contentViewGroup.addView(view);
                }
                if (mOnCreateSubViewListener != null) {
                    mOnCreateSubViewListener.setSubViewAction(view, orientation);
                }
                initAction();
            }
        });
    }

    void setHelpVisible(int visible) {
        this.helpVisible = visible;
    }

    void setLogo(String resName, boolean isManua) {
        // Returns without effect until the view has been created, since iv_logo is bound there.
        if (iv_logo == null) {
            return;
        }
        if (!isManua) {
            // Unless isManua is set, the name gets a suffix for the inner dialog's orientation:
            // "logo" becomes "logo_portrait" in portrait and "logo_landscape" otherwise.
            if (mDialog.mScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                resName = resName + "_portrait";
            } else {
                resName = resName + "_landscape";
            }
        }

    }

    void setOnCreateSubViewListener(CommonScaleDialog.IOnCreateSubViewListener onCreateLogoViewListener) {
        this.mOnCreateSubViewListener = onCreateLogoViewListener;
    }

    public void setShowHelp(boolean isShow) {
        this.mShowHelp = isShow;
    }

    @Override
    public void show() {
        if (mDialog != null) {
            // The inner dialog is shown on the stored Activity.
            mDialog.show(mContext);
        }
    }
}
