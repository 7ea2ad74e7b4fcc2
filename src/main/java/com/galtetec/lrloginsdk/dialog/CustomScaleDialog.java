/*
 * A frameless DialogFragment whose window size is computed from fractions of the screen, with
 * separate width and height fractions for portrait and landscape plus an optional width-to-height
 * ratio. Callers set the layout name, ratios, tag name and listeners before show(Activity) adds
 * the fragment; onCreateView then picks the orientation from the display size, works out mWidth
 * and mHeight, inflates the named layout into a wrapper frame and hands it to the create-view
 * listener, and onStart applies the size to the window. onResume asks DialogStack to hide all but
 * its top entry, while hide(), display() and dismiss() act on the window or the fragment without
 * re-creating it.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.galtetec.lrsmallsdk.res.UIManager;

public class CustomScaleDialog extends DialogFragment {

    public final static int DIALOG_TYPE_WITH_LOGO = 0;  //带logo对话框

    public final static int DIALOG_TYPE_NORMAL = 1;     //普通的对话框

    /**
     * Sets the shared dialog style and the default ratios by type: the logo type allows 80% of
     * landscape width, the normal one 50%; both use 85% of portrait width and wrap the height.
     */
    public static CustomScaleDialog newInstance(Context context, int type) {
        CustomScaleDialog instance = new CustomScaleDialog();
        instance.setStyle(STYLE_NO_FRAME, UIManager.getStyle(context, "LrCommonDialog"));
        if (type == DIALOG_TYPE_WITH_LOGO) {
            instance.setLayoutRatio(0.85f, -1, 0.8f, -1);
        } else {
            instance.setLayoutRatio(0.85f, -1, 0.5f, -1);
        }
        return instance;
    }

    /**
     * Pixels, or a WRAP_CONTENT/MATCH_PARENT constant; computed in onCreateView and applied to the
     * window in onStart.
     */
    private int mWidth;
    private int mHeight;

    public int mScreenOrientation;
    /**
     * Read only by the back-key handler in onCreateView, which forwards back presses to
     * mKeyListener when this is true.
     */
    private boolean mCanceledOnTouchOutside;

    private boolean isAutoAdaptLayout = false;
    protected String mDialogName = "";
    private String mContentViewName;
    private KeyListener mKeyListener;
    private IOnCreateViewListener mOnCreateViewListener;
    /**
     * Fractions of the matching screen side; 0 or less means wrap content. Portrait height
     * defaults to 0, so portrait dialogs wrap their height unless it is set.
     */
    private float mLandscapeHeightRatio = 0.7f;
    private float mLandscapeWidthRatio = 0.7f;
    private float mPorttaitHeightRatio = 0f;
    private float mPorttaitWidthRatio = 0.9f;
    /**
     * Width divided by height; 0 or less disables deriving one side from the other.
     */
    private float mRatio = 0f;

    public CustomScaleDialog() {
        setStyle(STYLE_NO_FRAME, 0);
    }

    /**
     * Copies all five sizing values of this dialog into another so both come out the same size; a
     * null argument is ignored.
     */
    public void cloneDialog(CustomScaleDialog dialog) {
        if (dialog == null) {
            return;
        }
        dialog.setLayoutRatio(mPorttaitWidthRatio, mPorttaitHeightRatio, mLandscapeWidthRatio, mLandscapeHeightRatio, mRatio);
    }

    @Override
    public void dismiss() {
        // A fragment that is not added is left alone. From API 24 the removal is committed
        // synchronously; earlier versions use dismissAllowingStateLoss, and both tolerate being
        // called after state was saved.
        if (isAdded()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.remove(this);
                ft.commitNowAllowingStateLoss();
            } else {
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Re-shows or hides the existing Dialog window without any fragment transaction; both do
     * nothing before the Dialog exists.
     */
    public void display() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    public void hide() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed only on key-down, when mCanceledOnTouchOutside is true
                // and a key listener is set; otherwise it falls through to the Dialog's default
                // handling.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)
                        && mCanceledOnTouchOutside && mKeyListener != null) {
                    mKeyListener.pressBackKey();
                    return true;
                } else {
                    return false;
                }
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only wider-than-tall counts as landscape, so a square display is treated as portrait.
        if (dm.widthPixels > dm.heightPixels) {
            // 0 = landscape, 1 = portrait
            mScreenOrientation = 0;
            // A width ratio above 1 fills the parent, while exactly 1 is computed as the full
            // pixel width; the height checks use >= 1 instead. E.g. 0.7 of a 2340x1080 landscape
            // screen gives 1638 x 756.
            if (mLandscapeWidthRatio <= 0) {
                mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (mLandscapeWidthRatio > 1) {
                mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                mWidth = (int) (dm.widthPixels * mLandscapeWidthRatio);
            }

            if (mLandscapeHeightRatio <= 0) {
                mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (mLandscapeHeightRatio >= 1) {
                mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                mHeight = (int) (dm.heightPixels * mLandscapeHeightRatio);
            }
        } else {
            mScreenOrientation = 1;
            if (mPorttaitWidthRatio <= 0) {
                mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (mPorttaitWidthRatio > 1) {
                mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                mWidth = (int) (dm.widthPixels * mPorttaitWidthRatio);
            }

            if (mPorttaitHeightRatio <= 0) {
                mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (mPorttaitHeightRatio >= 1) {
                mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                mHeight = (int) (dm.heightPixels * mPorttaitHeightRatio);
            }
        }

        // Derives the wrapped side from the fixed one: a 1036px width with ratio 1.78 gives a
        // 582px height, and a 600px height with ratio 1.5 gives a 900px width. Nothing changes
        // when both sides are fixed or both wrap.
        if (mRatio > 0) {
            if (mWidth > 0 && mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                mHeight = (int) (mWidth / mRatio);
            } else if (mHeight > 0 && mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                mWidth = (int) (mHeight * mRatio);
            }
        }

        Activity activity = getActivity();
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup view = new SupportGrayFrameLayout(activity);
        view.setLayoutParams(layoutParams);
        // Any failure resolving or inflating the layout, or inside the listener, is printed and
        // the wrapper is still returned, possibly empty.
        try {
            int layoutId = UIManager.getLayout(activity, mContentViewName);
            View contentView = View.inflate(activity, layoutId, null);
            if (contentView != null) {
                view.addView(contentView);
            }
            if (mOnCreateViewListener != null) {
                // The listener gets the inflated layout, not the wrapper, so the IDs it looks up
                // are those of the named layout.
                mOnCreateViewListener.setViewAction(contentView, mScreenOrientation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume hides every stacked dialog below the top one.
        DialogStack.getInstance().onStart(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Applied here because the Dialog window exists by now and mWidth/mHeight were already
            // set in onCreateView, which runs earlier in the fragment lifecycle.
            window.setLayout(mWidth, mHeight);
        }
    }


    public void setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        mCanceledOnTouchOutside = isCanceledOnTouchOutside;
    }

    public void setContentView(String contentViewName, boolean isAutoAdaptLayout) {
        this.isAutoAdaptLayout = isAutoAdaptLayout;
        // The name is resolved to a layout id through UIManager only when onCreateView runs.
        this.mContentViewName = contentViewName;
    }

    public void setDialogName(String name) {
        // Used as the fragment tag when show(Activity) adds this dialog.
        this.mDialogName = name;
    }

    public void setKeyListener(KeyListener listener) {
        mKeyListener = listener;
    }

    /**
     * 设置竖屏/横屏下宽高比例
     */
    public void setLayoutRatio(float porttaitWidthRatio, float porttaitHeightRatio, float landscapeWidthRatio,
                               float landscapeHeightRatio) {
        mPorttaitWidthRatio = porttaitWidthRatio;
        mPorttaitHeightRatio = porttaitHeightRatio;
        mLandscapeWidthRatio = landscapeWidthRatio;
        mLandscapeHeightRatio = landscapeHeightRatio;
    }

    /**
     * Same as the four-argument form plus the aspect ratio; the four-argument form leaves any
     * earlier ratio unchanged.
     */
    public void setLayoutRatio(float porttaitWidthRatio, float porttaitHeightRatio, float landscapeWidthRatio,
                               float landscapeHeightRatio, float ratio) {
        mPorttaitWidthRatio = porttaitWidthRatio;
        mPorttaitHeightRatio = porttaitHeightRatio;
        mLandscapeWidthRatio = landscapeWidthRatio;
        mLandscapeHeightRatio = landscapeHeightRatio;
        mRatio = ratio;
    }

    public void setOnCreateViewListener(IOnCreateViewListener listener) {
        mOnCreateViewListener = listener;
    }

    public void show(Activity activity) {
        try {
            FragmentManager fm = activity.getFragmentManager();
            // An already added fragment is just shown again; otherwise any pending instance is
            // removed and this one is added with mDialogName as its tag, both commits allowing
            // state loss. Errors are printed, not thrown.
            if (isAdded()) {
                fm.beginTransaction().show(this).commitAllowingStateLoss();
            } else {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
                fm.beginTransaction().add(this, mDialogName).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface IOnCreateViewListener {
        void setViewAction(View mView, int mScreenOrientation);
    }

    public interface KeyListener {
        void pressBackKey();
    }
}
