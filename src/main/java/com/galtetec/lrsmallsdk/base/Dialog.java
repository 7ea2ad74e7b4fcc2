/*
 * Platform dialog whose show() and hide() can be switched off with setRealy(false), and which
 * notifies an optional listener after the default back handling.
 */
package com.galtetec.lrsmallsdk.base;

import android.content.Context;
import android.content.DialogInterface;

public class Dialog extends android.app.Dialog {

    public Dialog(Context context, int theme) {
        super(context, theme);
    }

    public Dialog(Context context) {
        super(context);
    }

    protected Dialog(Context context, boolean cancelable,
                     DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Starts open, so a Dialog used without setRealy behaves like the platform one.
     */
    private boolean isRealy = true;

    public void setRealy(boolean is) {
        isRealy = is;
    }

    @Override
    public void hide() {
        if (isRealy) super.hide();
    }

    @Override
    public void show() {
        if (isRealy) super.show();
    }

    public interface OnBackCancelinterface {
        public void onBack();
    }

    OnBackCancelinterface onCloseListener;

    @Override
    public void onBackPressed() {
        // The default handling runs first, which cancels the dialog if it is cancelable, and then
        // the listener is told.
        super.onBackPressed();
        if (onCloseListener != null) onCloseListener.onBack();
    }

    public void setOnCloseListener(OnBackCancelinterface onCloseListener) {
        this.onCloseListener = onCloseListener;
    }


}
