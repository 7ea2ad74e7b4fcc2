/*
 * Shows a notice dialog telling an under-18 user they cannot play, and reports back once it is
 * closed. Either dialog button closes the dialog and then fires result(), so callers get one
 * callback however the user leaves.
 */
package com.galtetec.lrsmallsdk.verifyname;

import android.app.Activity;

import com.galtetec.lrsmallsdk.widget.HintDialog;

public class ChildProtectHelper {

    /**
     * The listener may be null; the dialog is still shown and closed.
     */
    public void startChildProtect(Activity activity,OnChildProtectListener onChildProtectListener){
        final HintDialog hintDialog = new HintDialog(activity);
        hintDialog.setData("抱歉，您未满18周岁，无法进行游戏！", "确认");
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void clickLeft() {
                hintDialog.dissmiss();
                if(onChildProtectListener != null){
                    onChildProtectListener.result();
                }
            }

            @Override
            public void clickRight() {
                hintDialog.dissmiss();
                if(onChildProtectListener != null){
                    onChildProtectListener.result();
                }
            }
        });
        hintDialog.show();
    }

    public interface OnChildProtectListener{
        void result();
    }
}
