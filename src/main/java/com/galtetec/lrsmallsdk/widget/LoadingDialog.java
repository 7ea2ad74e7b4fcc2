/*
 * Keeps one shared loading indicator backed by a single LoadingDialogFragment. show attaches the
 * fragment, which reports back through onDialogShow and onDialogDismiss to keep showState up to
 * date. That flag blocks repeat shows, gates the delayed reveal and decides whether dismiss acts.
 * The content appears only if the dialog is still showing 500 ms after show, so short loads
 * display nothing.
 */
package com.galtetec.lrsmallsdk.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galtetec.lrbasecompose.utils.SmallLog;

public class LoadingDialog implements LoadingDialogFragment.OnDialogActionListener {

    /**
     * True from a successful fragment show until the fragment's onDismiss; only the two callbacks
     * below change it.
     */
    private boolean showState = false;
    public static LoadingDialog loadingDialog;
    private LoadingDialogFragment loadingDialogFragment;

    private LoadingDialog() {
        loadingDialogFragment = LoadingDialogFragment.newInstance();
        loadingDialogFragment.setOnDialogActionListener(this);
    }

    /**
     * Double-checked creation, so only the first caller builds the instance and its fragment.
     */
    public static LoadingDialog getInstance() {
        if (loadingDialog == null) {
            synchronized (LoadingDialog.class) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                }
            }
        }
        return loadingDialog;
    }

    private void showLog(String info) {
        SmallLog.show("LoadingDialog", info);
    }

    /**
     * 展示dialog
     */
    public void show(Context context, String info) {
        // A non-null context must be an Activity, because it is cast to one to reach its fragment
        // manager.
        if (context == null) {
            return;
        }
        if (loadingDialogFragment != null) {
            // Ignored while already showing, so repeated calls don't add the fragment twice.
            if (!showState) {
                showLog("loading will show");
                loadingDialogFragment.setText(info);
                loadingDialogFragment.show(((Activity) context).getFragmentManager(), "loading_dialog");
                // 延迟显示内容，避免短时loading闪烁
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is checked again here: if dismiss finished within the 500 ms,
                        // showState is false and the hidden content is never revealed.
                        if (showState) {
                            showLog("show loading");
                            loadingDialogFragment.lazyShowDialog();
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * 关闭dialog
     */
    public void dismiss() {
        showLog("loading will close " + (loadingDialogFragment != null) + "   shownow:" + showState);
        if (loadingDialogFragment != null) {
            // Does nothing unless a show succeeded and its dismissal hasn't completed yet.
            if (showState) {
                showLog("close loading");
                loadingDialogFragment.dismissDialog();
            }
        }
    }

    /**
     * 文案，dialog调用之前
     */
    public void setText(String info) {
        // Text set before show is stored by the fragment and applied when its view is created.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.setText(info);
        }
    }

    @Override
    public void onDialogShow() {
        showState = true;
    }

    @Override
    public void onDialogDismiss() {
        showState = false;
    }

}
