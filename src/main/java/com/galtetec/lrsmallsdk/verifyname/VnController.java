/*
 * Runs one real-name verification flow at a time, choosing among skipping, an under-18 notice and
 * the verification dialog according to the real-name settings. start claims the isStart flag,
 * keeps the caller's listener and branches, and each branch that finishes calls end, which clears
 * the flag and closes the dialog if one was opened. A failed attempt only shows a toast and keeps
 * the dialog open, so the flow runs until success, cancel or a minor result.
 */
package com.galtetec.lrsmallsdk.verifyname;

import android.app.Activity;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.small.entity.InitEntity;
import com.galtetec.lrsmallsdk.utils.ToastUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class VnController {
    private VerifyNameDialogFragment verifyNameDialogFragment;
    private InitEntity.RealName data;
    /**
     * True while a flow runs; compareAndSet makes the check and the claim a single atomic step.
     */
    private AtomicBoolean isStart;
    private VerifyNameImpl.OnVerifyNameListener onVerifyNameListener;

    public VnController(InitEntity.RealName data){
        this.data = data;
        this.isStart = new AtomicBoolean(false);
    }

    private void showLog(String msg){
        SmallLog.show("VnController",msg);
    }

    /**
     * 开始实名认证
     * @param activity 当前activity
     * @param onVerifyNameListener 监听
     */
    public void start(final Activity activity, VerifyNameImpl.OnVerifyNameListener onVerifyNameListener){
        // A second start during a running flow gets code 0 on its own listener and does not
        // replace the stored one.
        if(!isStart.compareAndSet(false,true)){
            showLog("verify name now");
            onVerifyNameListener.onResult(0,"当前正在实名认证，请勿重复执行实名认证操作。");
            return;
        }
        this.onVerifyNameListener = onVerifyNameListener;

        // With null config the flow reports result 0 and ends at once, so later starts are accepted.
        if(data == null){
            showLog("verify name config is null");
            onVerifyNameListener.onResult(0,"实名认证配置缺失。");
            end();
            return;
        }
        if(data != null){
            // State 0 means the switch is off: code 0 is reported and the flow ends without any
            // UI.
            if(data.getState() == 0){
                showLog("verify name over, switch is close");
                onVerifyNameListener.onResult(0,"不需要进行实名认证。");
                //实名开关关闭
                end();
                return;
            }
            // Already verified: an adult (getAdult not 0) gets code 0 with an already-verified
            // message, while a minor sees the notice and then gets code 2; end runs in both cases.
            if(data.getIs_realname() == 1){
                showLog("the user have done verify name, but child protect");
                //已经实名，防沉迷
                startChildProtect(activity, data.getAdult(), new VerifyNameImpl.OnChildProtectListener() {
                    @Override
                    public void onResult(int result, String msg) {
                        showLog("the child protect result is "+result);
                        if(result == 1){
                            onVerifyNameListener.onResult(0,"该账号已实名，请勿重复实名认证。");
                        } else {
                            onVerifyNameListener.onResult(2,"当前用户未成年。");
                        }
                        end();
                    }
                });
            } else {
                openVerifyNameView(activity);
            }
        }
    }

    private void openVerifyNameView(final Activity activity){
        showLog("will start show verify name dialog");
        verifyNameDialogFragment = VerifyNameDialogFragment.newInstance();
        if(!verifyNameDialogFragment.isAdded()){
            verifyNameDialogFragment.setVerifyNameListener(new VerifyNameListener() {
                @Override
                public void result(int result, String msg, VerifyNameEnitity data) {
                    showLog("the verify name result is "+result+" "+msg);
                    // Code 1 with an entity closes the dialog before the age check; code 1 without
                    // one only shows a toast and keeps the form open for another try.
                    if(result == 1){
                        //实名完成
                        if(data != null){
                            closeVnDialog();
                            afterVerifyName(activity,data.getAdult());
                        } else {
                            ToastUtils.show("更新实名认证信息失败，请稍后重试。");
                        }
                    } else if(result == 2){
                        //取消实名
                        onVerifyNameListener.onResult(2,"实名认证取消");
                        end();
                    } else {
                        // Code 0 only shows a toast; isStart stays set and the dialog stays open.
                        ToastUtils.show("实名认证失败，请稍后重试。");
                    }
                }
            });
            verifyNameDialogFragment.show(activity.getFragmentManager(),"verify_name");
        }
    }

    private void afterVerifyName(Activity activity,int isAdult){
        startChildProtect(activity, isAdult, new VerifyNameImpl.OnChildProtectListener() {
            @Override
            public void onResult(int result, String msg) {
                showLog("the child protect result is "+result+" after verify name");
                // Example: the server returns adult 1, so startChildProtect answers 1 at once and
                // the caller gets code 1 plus a success toast.
                if(result == 1){
                    //成年人身份
                    onVerifyNameListener.onResult(1,"实名认证成功");
                    ToastUtils.show("实名认证成功。");
                } else {
                    //未成年人身份
                    onVerifyNameListener.onResult(2,"当前用户未成年。");
                }
                end();
            }
        });
    }

    /**
     * adult 0 means a minor, so the notice is shown and the listener fires only after the user
     * taps it; any other value reports 1 synchronously.
     */
    private void startChildProtect(final Activity activity, int adult, final VerifyNameImpl.OnChildProtectListener onChildProtectListener) {
        if(adult == 0){
            //未成年
            ChildProtectHelper childProtectHelper = new ChildProtectHelper();
            childProtectHelper.startChildProtect(activity, new ChildProtectHelper.OnChildProtectListener() {
                @Override
                public void result() {
                    //点击确认
                    showLog("click sure from child protect");
                    onChildProtectListener.onResult(2,"用户未成年");
                }
            });
        } else {
            showLog("the user is adult");
            //成年人身份
            onChildProtectListener.onResult(1,"用户已成年");
        }
    }

    /**
     * 实名认证结束
     */
    public void end(){
        showLog("verify name end");
        // compareAndSet(true,false) makes repeated calls to end harmless, though each one still
        // tries to close the dialog.
        isStart.compareAndSet(true,false);
        closeVnDialog();
    }

    private void closeVnDialog(){
        if(verifyNameDialogFragment != null){
            verifyNameDialogFragment.onClose();
        }
    }
}
