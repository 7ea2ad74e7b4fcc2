/*
 * Gives the process one entry point for starting and ending the real-name flow, and delegates both
 * calls to a VnController built from the real-name settings. Until init runs, startVerifyName and
 * endVerifyName do nothing.
 */
package com.galtetec.lrsmallsdk.verifyname;

import android.app.Activity;

import com.galtetec.lrsmallsdk.small.entity.InitEntity;

public class VerifyName implements VerifyNameImpl {
    private static volatile VerifyName verifyName;
    private VnController vnController;

    /**
     * Double-checked locking on the volatile field creates the single instance at most once across
     * threads.
     */
    public static VerifyName getInstance(){
        if(verifyName == null){
            synchronized (VerifyName.class){
                if(verifyName == null){
                    verifyName = new VerifyName();
                }
            }
        }
        return verifyName;
    }

    /**
     * Only the first call takes effect; later calls keep the original settings even if they
     * differ.
     */
    public void init(InitEntity.RealName realName){
        if(vnController == null){
            vnController = new VnController(realName);
        }
    }

    /**
     * 开始实名认证
     * @param activity 当前activity
     * @param onVerifyNameListener 监听
     */
    @Override
    public void startVerifyName(Activity activity, OnVerifyNameListener onVerifyNameListener) {
        if(vnController != null){
            vnController.start(activity,onVerifyNameListener);
        }
    }

    /**
     * 实名认证结束
     */
    @Override
    public void endVerifyName() {
        if(vnController != null){
            vnController.end();
        }
    }
}
