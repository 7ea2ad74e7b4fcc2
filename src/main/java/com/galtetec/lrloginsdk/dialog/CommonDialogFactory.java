/*
 * Builds the SDK's phone-and-verification-code dialog and a playtime tip dialog on
 * CommonScaleDialog, and runs the countdown on the code button. createPhoneAndCodeDialog registers
 * initCodeView to fill the sub view once the dialog creates it. The send-code click and the
 * confirm click both validate the input and pass a String map to the caller's Callable. The
 * singleton keeps the edit fields, the agreement flag and the current timer in instance fields, so
 * they always reflect the most recently built dialog. stopTimer must run before leaving that
 * dialog, as the back button does.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrloginsdk.utils.BaseUtil;
import com.galtetec.lrloginsdk.utils.PreCheck;
import com.galtetec.lrsmallsdk.utils.ToastUtils;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.login.UserInfo;
import com.galtetec.lrsmallsdk.res.UIManager;
import com.galtetec.lrsmallsdk.small.Constant;

import java.util.HashMap;
import java.util.Map;

public class CommonDialogFactory {
    /**
     * Full countdown in milliseconds (120000 ms, or 120 seconds), used when no remaining time is
     * passed in.
     */
    private static final long countDownTime = 120000;

    /**
     * Timer of the latest countdown; each start replaces it, and it is cancelled only through
     * stopTimer.
     */
    private CountDownTimer mTimer;
    private EditText mPhoneNumEdit;
    private EditText mUserNameEdit;
    private EditText mPasswordEdit;
    private EditText mPasswordEdit2;
    private EditText mSafePwdEdit;
    private EditText mCodeEdit;
    private EditText mPwdPhoneNumEdit;
    private EditText mPwdCodeEdit;
    /**
     * Agreement checkbox state, written by the checkbox callback and read by both clicks; it is
     * reset to false whenever a view with the agreement row is built.
     */
    private Boolean mIsAgreement = false;

    /**
     * Double-checked locking: volatile makes a thread that sees a non-null instance also see it
     * fully constructed, and the lock is taken only while the instance is still null.
     */
    private static volatile CommonDialogFactory _instance = null;
    public static CommonDialogFactory getInstance() {
        if (_instance == null) {
            synchronized (CommonDialogFactory.class) {
                if (_instance == null) {
                    _instance = new CommonDialogFactory();
                }
            }
        }
        return _instance;
    }

    /**
     * boundPhoneNum selects one of three layouts: "" shows an editable phone field, null hides the
     * whole phone/code area, and any other value is shown read-only as the bound number.
     */
    private void initCodeView(final Activity mContext, View view, final int orientation,
                              final String title, final String input, final String boundPhoneNum, boolean isAgreement,
                              long codeInitTime, final Callable<Map<String, String>> callback) {
        // 设置首页手机号码
        if("".equals(boundPhoneNum)){
            // The field is prefilled with the caller's input if there is any, otherwise with the
            // phone-number prompt string.
            final String phoneNum;
            if(!TextUtils.isEmpty(input)){
                phoneNum = input;
            }else{
                phoneNum="请输入您的手机号码";
            }
            mPhoneNumEdit = CommonViewUtil.setCommonEdit(mContext,  view,  phoneNum,  "item_phone_num");
            // This can only be true when the caller passed the bind-account prompt as input,
            // because the fallback is the phone prompt; the field is then switched to plain text
            // input.
            if(("请输入您想绑定的账号").equals(phoneNum)){
                mPhoneNumEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }else{
            // Reached only for null or a non-empty bound number.
            if(boundPhoneNum==null){
                //隐藏手机号/验证码区域
                CommonViewUtil.setViewVisibility(mContext, view, "phone_and_code_ry", View.GONE);
            }else{
                CommonViewUtil.setViewVisibility(mContext, view, "bind_phone_num_text", View.VISIBLE);
                TextView phoneView = (TextView) CommonViewUtil.setViewVisibility(mContext, view, "bind_phone_num", View.VISIBLE);
                phoneView.setText(boundPhoneNum);
                //隐藏手机号输入框
                CommonViewUtil.setViewVisibility(mContext, view, "item_phone_num", View.GONE);
            }

        }
        //点击发送验证码
        mCodeEdit = CommonViewUtil.setCode(mContext, view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速重复点击
                if (BaseUtil.isFastClick()) {
                    return;
                }
                // "type" is "code" so the callback can tell a send-code request from the confirm
                // click, whose map has no type key.
                Map<String, String> params = new HashMap<>();
                params.put("type", "code");
                if (mIsAgreement) {
                    params.put("isSelected", "1");
                } else {
                    params.put("isSelected", "0");
                }
                // With null, no phoneNum key is sent; with a blank value, the typed number is read
                // and checked; a bound number is sent as it is.
                String phoneNum = boundPhoneNum;
                if(phoneNum!=null){
                    if(PreCheck.isAnyBlank(phoneNum)){
                        phoneNum = mPhoneNumEdit.getText().toString().trim();
                        // For the bind-account title any non-empty text passes; otherwise
                        // PreCheck.isPhoneNum must accept it, and a failed check shows a toast and
                        // returns without calling back.
                        if("绑定用户通行证账号".equals(title)){
                            if(TextUtils.isEmpty(phoneNum)){
                                ToastUtils.show(mContext,"请输入需要绑定的账号");
                                return;
                            }
                        }else if (!PreCheck.isPhoneNum(phoneNum)){
                            ToastUtils.show(mContext,"请输入正确的手机号码");
                            return;
                        }
                    }
                    params.put("phoneNum", phoneNum);
                }
                callback.call(params);
            }
        });
        // When a number is already bound or the area is hidden, the button goes into countdown as
        // soon as the view is built. A codeInitTime above zero resumes with that many ms left
        // (45000 counts down from about 45s); otherwise the full 120 s runs.
        if(!"".equals(boundPhoneNum)){
            if (codeInitTime > 0) {
                setCodeBtnCountDown(mContext, codeInitTime);
            } else {
                setCodeBtnCountDown(mContext);
            }
        }

        if (isAgreement) {
            //设置协议勾选按钮
            mIsAgreement = false;
            CommonViewUtil.setAgreement(mContext, view, mIsAgreement, new Callable<Boolean>() {
                @Override
                public void call(Boolean isSelected) {
                    mIsAgreement = isSelected;
                }
            });
        }
    }

    /**
     * Returns the dialog unshown; the edit fields are filled only when the dialog creates its sub
     * view, so both click handlers rely on initCodeView having run.
     */
    public CommonScaleDialog createPhoneAndCodeDialog(final Activity mContext, final String title, final String input, final String boundPhoneNum, final boolean isAgreement, final long codeInitTime,
                                                      final Callable<Map<String, String>> callback) {
        final CommonScaleDialog mCommonDialog = new CommonScaleDialog(mContext);
        mCommonDialog.setSubContentView("phone_and_code", true);
        mCommonDialog.setLtTitle(title);
        mCommonDialog.setOnCreateSubViewListener(new CommonScaleDialog.IOnCreateSubViewListener() {
            @Override
            public void setSubViewAction(View contentView, int orientation) {
                initCodeView(mContext, contentView, orientation, title, input,boundPhoneNum, isAgreement, codeInitTime, callback);
            }
        });
        mCommonDialog.setBackVisible(View.VISIBLE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first keeps the timer from updating the code button after the dialog
                // is popped.
                stopTimer();
                DialogStack.getInstance().pop(mContext);
            }
        });
        //添加遇到问题按钮
        mCommonDialog.setTopTipVisible("遇到问题", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速重复点击
                if (BaseUtil.isFastClick()) {
                    return;
                }
                //跳转浏览器
                String url = String.format(Constant.URL_HELP_HTTP_BASE + "?appid=%s&sign=%s", LrSdkInfo.getAppId(), HashUtils.md5(LrSdkInfo.getAppId()+LrSdkInfo.getAppSecret()));
                BaseUtil.gotoBrowser(mContext, url);
            }
        });
        mCommonDialog.setSubmitText("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速重复点击
                if (BaseUtil.isFastClick()) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // Checks run in the order phone, code, agreement, and the first failure shows a
                // toast and stops. The phone is read only when the user typed it, so for a bound
                // or hidden number the map holds just "code".
                String code = mCodeEdit.getText().toString().trim();
                if("".equals(boundPhoneNum)){
                    String phoneNum = mPhoneNumEdit.getText().toString().trim();
                    if("绑定用户通行证账号".equals(title)){
                        if(TextUtils.isEmpty(phoneNum)){
                            ToastUtils.show(mContext,"请输入需要绑定的账号");
                            return;
                        }
                    }else if (!PreCheck.isPhoneNum(phoneNum)){
                            ToastUtils.show(mContext,"请输入正确的手机号码");
                            return;
                        }
                    params.put("phoneNum", phoneNum);
                }
                if (PreCheck.isAnyBlank(code)) {
                    ToastUtils.show(mContext, "请输入验证码");
                    return;
                }
                params.put("code", code);
                // The agreement check applies only when the dialog was built with the agreement
                // row.
                if (isAgreement && !mIsAgreement) {
                    ToastUtils.show(mContext, "请同意勾选：阅读并同意接受《服务条款》与《隐私协议》");
                    return;
                }
                callback.call(params);
            }
        });
        return mCommonDialog;
    }

    /**
     * Shows the remaining playtime from userInfo.getLimit(); confirming clears the whole
     * DialogStack instead of popping just this dialog.
     */
    public CommonScaleDialog createTimeLeftTipDialog(final Activity mContext,UserInfo userInfo){
        final Long remainTime = userInfo.getLimit();
        final String remainTimeTip = "";
        final CommonScaleDialog tipDialog = new CommonScaleDialog(mContext);
        tipDialog.setSubContentView("common_text_tip", true);
        tipDialog.setLtTitle("未实名认证");
        tipDialog.setOnCreateSubViewListener(new CommonScaleDialog.IOnCreateSubViewListener() {
            @Override
            public void setSubViewAction(View contentView, int orientation) {
                TextView tip1View = contentView.findViewById(UIManager.getID(mContext, "text_tip1"));
                TextView tip2View = contentView.findViewById(UIManager.getID(mContext, "text_tip2"));
                // A positive limit fills tip1: 30 ends the text with "30分钟", coloured text_red
                // from index 10 to the end. Zero or less hides tip1.
                if(remainTime>0) {
                    String amountText = "您今日的剩余游戏时长还有"+String.valueOf(remainTime)+"分钟";
                    SpannableStringBuilder wordtoSpan = new SpannableStringBuilder(amountText);
                    wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(UIManager.getColor(mContext, "text_red"))), 10, amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tip1View.setText(wordtoSpan);
                }else{
                    tip1View.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(remainTimeTip)) {
                    String redemptionFactor = "";
                    SpannableStringBuilder wordtoSpan = new SpannableStringBuilder(redemptionFactor);
                    wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(UIManager.getColor(mContext, "text_red"))), 10, redemptionFactor.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tip2View.setText(wordtoSpan);
                }else{
                    tip2View.setVisibility(View.GONE);
                }
            }
        });
        tipDialog.setSubmitText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogStack.getInstance().clear();

            }
        });
        return tipDialog;
    }

    public void setCodeBtnCountDown(Activity mContext) {
        setCodeBtnCountDown(mContext, countDownTime);
    }

    /**
     * Grays out and disables the button returned by CommonViewUtil.getCodeBtn, then starts a new
     * timer for codeInitTime ms; the button stays disabled until onFinish.
     */
    public void setCodeBtnCountDown(Activity mContext, long codeInitTime) {
        Button codeBtn = CommonViewUtil.getCodeBtn();
        codeBtn.setTextColor(mContext.getResources().getColor(UIManager.getColor(mContext, "common_text_gray")));
        codeBtn.setBackgroundResource(UIManager.getDrawable(mContext, "btn_bg_gray_shape"));
        codeBtn.setEnabled(false);
        mTimer = getCountDownTimer(mContext, codeBtn, codeInitTime);
        mTimer.start();
    }

    private CountDownTimer getCountDownTimer(final Activity mContext, final Button codeBtn, long countDownTime) {

        // Ticks every 1000 ms, and each tick shows the whole seconds left, truncated: 119500 ms
        // shows "119s".
        CountDownTimer timer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = (int) (millisUntilFinished / 1000) + "s";
                codeBtn.setText(text);
            }

            @Override
            public void onFinish() {
                // Restores the original label, yellow style and enabled state so a code can be
                // requested again.
                String text = "获取验证码";
                codeBtn.setText(text);
                codeBtn.setTextColor(Color.parseColor("#FF9C00"));
                codeBtn.setBackgroundResource(UIManager.getDrawable(mContext, "btn_bg_yellow_shape"));
                codeBtn.setEnabled(true);
            }
        };
        return timer;
    }

    /**
     * Does nothing when no countdown has been started.
     */
    public void stopTimer(){
        if(mTimer!=null){
            mTimer.cancel();
        }
    }

}
