/*
 * Dialog fragment for the loading indicator whose content starts hidden. onCreateView inflates the
 * layout as GONE, binds the text and blocks the back key, and lazyShowDialog reveals the content
 * later. show and onDismiss notify the OnDialogActionListener, which LoadingDialog uses to track
 * whether the dialog is up. dismissDialog chooses how to dismiss based on the hosting activity's
 * state.
 */
package com.galtetec.lrsmallsdk.widget;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.utils.UIManager;

public class LoadingDialogFragment extends DialogFragment {

    /**
     * Stored here so setText works before the view exists; initView copies it into tvContent.
     */
    private String hintContent;

    protected View contentView;

    private TextView tvContent;

    private OnDialogActionListener onDialogActionListener;

    public static LoadingDialogFragment newInstance() {
        Bundle args = new Bundle();
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showLog(String info) {
        SmallLog.show("LoadingDialogFragment", info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style resolved through UIManager; it is set in onCreate so that it applies
        // before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, UIManager.getStyle(getActivity(), BR.style.base_dialog));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(UIManager.getLayout(getActivity(), BR.layout.dialog_loading), container, false);
        // Hidden until lazyShowDialog runs, so the dialog window is present but shows nothing at
        // first.
        contentView.setVisibility(View.GONE);
        initView();
        initDialog();
        return contentView;
    }


    /**
     * 显示初始隐藏的内容视图
     */
    public void lazyShowDialog() {
        // contentView is null before onCreateView; a call then does nothing and the content stays
        // hidden once created.
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        tvContent = contentView.findViewById(UIManager.getID(getActivity(), BR.id.tv_content));
        tvContent.setText(hintContent);
    }

    private void initDialog() {
        // getDialog() is non-null here because a DialogFragment creates its dialog before calling
        // onCreateView.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes back key-down so the user can't close the loading dialog; all other
                // keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public void setText(String info) {
        hintContent = info;
        if (tvContent != null) {
            tvContent.setText(hintContent);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // The listener is notified only if super.show returns without throwing, so a failed
            // show leaves the caller's state unchanged; the exception is printed and swallowed.
            super.show(fragmentManager, tag);
            onDialogActionListener.onDialogShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        // With no activity, or one that is finishing, a plain dismiss is tried and a failure is
        // logged. Otherwise dismissAllowingStateLoss avoids the exception a normal dismiss throws
        // after the activity's state is saved.
        if (getActivity() == null || getActivity().isFinishing()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                showLog("can not normal close");
            }
        } else {
            showLog("dismiss loading");
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports every dismissal, whatever its cause, so the listener's showing state is always
        // reset.
        if (onDialogActionListener != null) {
            onDialogActionListener.onDialogDismiss();
        }
    }

    public interface OnDialogActionListener {

        void onDialogShow();

        void onDialogDismiss();
    }

    public void setOnDialogActionListener(OnDialogActionListener onDialogActionListener) {
        this.onDialogActionListener = onDialogActionListener;
    }

}
