/*
 * Base for frameless dialog fragments. onCreate applies a no-frame style from getStyleId, and
 * onCreateDialog supplies this package's own Dialog. onCreateView removes the window's title, dim
 * and background, then builds the content view once, from a layout id or from setContentView, and
 * calls init(). Each onStart opens the Dialog's show/hide gate and runs initDialog, while onStop
 * closes that gate before the framework's stop handling. onClose chooses how to dismiss depending
 * on whether the activity is still alive.
 */
package com.galtetec.lrsmallsdk.base;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.utils.UIManager;

public abstract class BaseDialogFragment extends DialogFragment {

    private OnDialogActionListener onDialogActionListener;
    /**
     * Bundle passed to the most recent onCreateView, kept for subclasses; it is null when there
     * was no saved state.
     */
    protected Bundle mSavedInstanceState;

    public static interface OnDialogActionListener {
        public void onDialogShow();

        public void onDialogDismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, getStyleId());
    }

    private void applyCompat() {

        // Below API 19 the window flags are left as they are.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        try {
            // The whole flags field is overwritten with a fixed value, replacing any flags set
            // earlier; errors such as a missing dialog are caught and printed.
            getDialog().getWindow().getAttributes().flags = 134284288;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Root view built on the first onCreateView; subclasses can read it in init().
     */
    protected View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        // When getDialog() is null, as when the fragment is not shown as a dialog, the exception
        // is caught and content creation still goes ahead.
        try {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A view kept from an earlier onCreateView call is detached from its old parent and
        // returned, and init() does not run a second time.
        if (contentView == null) {
            if (isGetLayoutId()) {
                contentView = inflater.inflate(getLayoutId(), container, false);
            } else {
                contentView = setContentView();
            }
            init();
        } else if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    protected abstract int getLayoutId();

    protected void init() {}

    /**
     * Subclasses return false to have onCreateView take its view from setContentView instead of
     * inflating getLayoutId().
     */
    protected boolean isGetLayoutId() {
        return true;
    }

    protected View setContentView() {
        return null;
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returning this package's Dialog is what lets the instanceof checks in onStart and onStop
        // reach setRealy.
        return new Dialog(getActivity(), getTheme());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs on every onStart: it turns off cancel on outside touch, then applies the window flag
     * change.
     */
    protected void initDialog() {
        if (getDialog() != null) getDialog().setCanceledOnTouchOutside(false);
        applyCompat();
    }

    protected int getStyleId() {
        return UIManager.getStyle(getActivity(), BR.style.base_dialog);
    }

    @Override
    public void show(FragmentManager fragmentManager, String packageName) {
        super.show(fragmentManager, packageName);
    }

    /**
     * While the activity is alive and not finishing, dismissAllowingStateLoss avoids failing after
     * state has been saved; otherwise plain dismiss() is tried and any exception is printed.
     */
    public void onClose() {
        if (getActivity() != null && (!getActivity().isFinishing())) {
            super.dismissAllowingStateLoss();
        } else {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reopens the gate so show() and hide() on the Dialog take effect again.
        if (getDialog() instanceof Dialog) {
            ((Dialog) getDialog()).setRealy(true);
        }
        initDialog();
    }

    @Override
    public void onStop() {
        // Closing the gate before super.onStop() makes any hide() that reaches the Dialog during
        // the stop a no-op.
        if (getDialog() instanceof Dialog) {
            ((Dialog) getDialog()).setRealy(false);
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setOnDialogActionListener(OnDialogActionListener onDialogActionListener) {
        this.onDialogActionListener = onDialogActionListener;
    }
}
