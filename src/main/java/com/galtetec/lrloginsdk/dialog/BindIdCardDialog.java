/*
 * Builds the dialog where a user enters a verification code, real name and ID card number, plus a
 * phone number when none is known, and reports each action to a Callable as a string map. The
 * map's "action" key says what happened: "code" asks for an SMS code, "bindAccount" asks to bind
 * an existing account, and "submit" carries the checked form. The view fields are filled only when
 * the dialog builds its sub view, and they live on the single shared instance, so they always
 * belong to the most recently built dialog. setCodeBtnCountDown disables the code button for one
 * minute, and stopTimer cancels that countdown.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrloginsdk.utils.BaseUtil;
import com.galtetec.lrloginsdk.utils.PreCheck;
import com.galtetec.lrsmallsdk.utils.ToastUtils;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.res.UIManager;
import com.galtetec.lrsmallsdk.small.Constant;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BindIdCardDialog {
    public static final String PHONE_SMS_GUEST_FILE = "phone_sms_guest_file";
    public static final String PHONE_SMS_FILE = "phone_sms_file";

    /**
     * 60 * 1000 = 60000 ms, so the code button counts down in whole seconds for one minute.
     */
    private static final long countDownTime = 60 * 1000; // 毫秒

    private Button mCodeBtn;
    private CountDownTimer mTimer;
    private EditText mPhoneNumWithBtn;
    private EditText mCodeEdit;
    private EditText mRealNameEdit;
    private EditText mIdCardEdit;

    /**
     * Created on the first getInstance call and reused for every dialog after that.
     */
    private static volatile BindIdCardDialog _instance = null;

    public static BindIdCardDialog getInstance() {
        if (_instance == null) {
            if (_instance == null) {
                _instance = new BindIdCardDialog();
            }
        }
        return _instance;
    }



    /**
     * Runs when the dialog builds its sub view. With no known phone it shows an input field for
     * one; otherwise it shows the masked number and hides that field.
     */
    private void initBindIdCardView(final Activity activity, View parent, final String phone, boolean bindAccountFlag, final Callable<Map<String, String>> callable) {
        if (TextUtils.isEmpty(phone)) { // 没有手机号，需要添加输入手机号输入框
            mPhoneNumWithBtn = CommonViewUtil.setPhoneWithBtn(activity, parent, View.GONE, null);
        } else {
            TextView tvPhone = (TextView) CommonViewUtil.setViewVisibility(activity, parent, "bind_phone_num", View.VISIBLE);
            // Keeps the first three and last four characters and masks the rest, e.g. 12345678901
            // becomes 123****8901. A string shorter than seven characters doesn't match and is
            // shown unchanged.
            tvPhone.setText(phone.replaceAll("(.{3}).*(.{4})", "$1****$2"));
            CommonViewUtil.setViewVisibility(activity, parent, "item_phone_with_btn", View.GONE);
        }

        mCodeEdit = setCode(activity, parent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseUtil.isFastClick()) return;

                String phoneNum = phone;
                final Map<String, String> map = new HashMap<>();
                if (TextUtils.isEmpty(phoneNum)) {
                    // The typed number is used only when no phone was passed in, and it must pass
                    // PreCheck.isPhoneNum before any request is sent.
                    phoneNum = mPhoneNumWithBtn.getText().toString().trim();
                    if (!PreCheck.isPhoneNum(phoneNum)) {
                        ToastUtils.show(activity, "请输入正确的手机号码");
                        return;
                    }
                }

                // 发送验证码
                map.put("timestamp", String.valueOf(new Date().getTime()));
                map.put("phoneNum", phoneNum);
                // The caller receives the current epoch milliseconds as the timestamp and
                // needVerify fixed at "0", along with the number.
                map.put("needVerify", "0");
                map.put("action", "code"); // 触发事件类型，请求验证码

                // With a null callable, the button does nothing once the input has been checked.
                if (callable != null) {
                    callable.call(map);
                }
            }
        });
        mRealNameEdit = CommonViewUtil.setCommonEdit(activity, parent, "请输入真实姓名", "item_reaName");
        mIdCardEdit = CommonViewUtil.setCommonEdit(activity, parent, "请输入身份证号码", "item_idCard");
    }

    /**
     * Finds the code row by resource name, limits its text field to digits and wires up the
     * button. The button is kept in mCodeBtn so the countdown methods can change it later.
     */
    private EditText setCode(final Activity activity, View parent, View.OnClickListener listener) {
        View codeEdit = parent.findViewById(UIManager.getID(activity, "item_code"));
        EditText code = codeEdit.findViewById(UIManager.getID(activity, "et_content"));
        code.setInputType(InputType.TYPE_CLASS_NUMBER);

        mCodeBtn = codeEdit.findViewById(UIManager.getID(activity, "code_btn"));
        mCodeBtn.setOnClickListener(listener);
        return code;
    }

    public CommonScaleDialog createBindIdCardDialog(final Activity activity, final String title, final String phone, final boolean bindAccountFlag,
                                                    final Callable<Map<String, String>> callable) {
        final CommonScaleDialog dialog = new CommonScaleDialog(activity);
        dialog.setSubContentView("bind_id_card", true);
        dialog.setLtTitle(title);
        // The views don't exist yet at this point: initBindIdCardView runs from this listener, so
        // the EditText fields stay unset until the dialog builds its content.
        dialog.setOnCreateSubViewListener(new CommonScaleDialog.IOnCreateSubViewListener() {
            @Override
            public void setSubViewAction(View subParent, int index) {
                initBindIdCardView(activity, subParent, phone, bindAccountFlag, callable);
            }
        });

        // 绑定已有账号
        if (bindAccountFlag) {
            // callable is called without a null check here, so it must be non-null whenever
            // bindAccountFlag is true.
            dialog.setBindAccountVisible(View.VISIBLE, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Map<String, String> map = new HashMap<>();
                    map.put("action", "bindAccount");
                    callable.call(map);
                }
            });
        }
        dialog.setTopTipVisible("遇到问题", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseUtil.isFastClick()) {
                    return;
                }

                // The help page receives the app id plus, as its sign parameter, the MD5 of the
                // app id followed by the app secret.
                BaseUtil.gotoBrowser(activity, String.format(Constant.URL_HELP_HTTP_BASE + "?appid=%s&sign=%s", LrSdkInfo.getAppId(), HashUtils.md5(LrSdkInfo.getAppId() + LrSdkInfo.getAppSecret())));
            }
        });
        dialog.setSubmitText("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseUtil.isFastClick()) return;

                final Map<String, String> map = new HashMap<>();

                // The phone goes into the map only when it was typed here; a phone passed in is
                // left out of the map. When no input field exists, the tap is ignored without any
                // message.
                if (PreCheck.isAnyBlankOrNull(phone)) {
                    if (mPhoneNumWithBtn != null) {
                        String phoneNum = mPhoneNumWithBtn.getText().toString().trim();
                        if (!PreCheck.isPhoneNum(phoneNum)) {
                            ToastUtils.show(activity, "请输入正确的手机号码");
                            return;
                        }
                        map.put("phoneNum", phoneNum);
                    } else {
                        return;
                    }
                }

                String code = mCodeEdit.getText().toString().trim();
                // Fields are checked in screen order, and the first failure shows a toast and
                // stops, so the callable only ever receives a complete map with action "submit".
                if (PreCheck.isAnyBlank(code)) {
                    ToastUtils.show(activity, "请输入验证码");
                    return;
                }
                map.put("code", code);

                String realName = mRealNameEdit.getText().toString().trim();
                if (PreCheck.isAnyBlankOrNull(realName)) {
                    ToastUtils.show(activity, "请输入真实姓名");
                    return;
                }
                map.put("realName", realName);

                String idCard = mIdCardEdit.getText().toString().trim();
                // The ID number is checked for format by PreCheck.isIdCard, not just for being
                // blank.
                if (!PreCheck.isIdCard(idCard)) {
                    ToastUtils.show(activity, "请输入正确的身份证号码");
                    return;
                }
                map.put("idCard", idCard);

                map.put("action", "submit");
                callable.call(map);
            }
        });
        return dialog;
    }

    /**
     * Greys out and disables the button, then starts a new countdown. mCodeBtn must already have
     * been set by the dialog building its view.
     */
    public void setCodeBtnCountDown(Activity activity) {
        mCodeBtn.setTextColor(activity.getResources().getColor(UIManager.getColor(activity, "common_text_gray")));
        mCodeBtn.setBackgroundResource(UIManager.getDrawable(activity, "btn_bg_gray_shape"));
        mCodeBtn.setEnabled(false);

        mTimer = getCountDownTimer(activity, mCodeBtn, countDownTime);
        mTimer.start();
    }

    private CountDownTimer getCountDownTimer(final Activity activity, final Button button, long time) {
        return new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 59400 ms left shows "59s".
                int second = (int) (millisUntilFinished / 1000);
                button.setText(second + "s");
            }

            @Override
            public void onFinish() {
                button.setText("获取验证码");
                button.setTextColor(Color.parseColor("#FF9C00"));
                button.setBackgroundResource(UIManager.getDrawable(activity, "btn_bg_yellow_shape"));
                button.setEnabled(true);
            }
        };
    }

    /**
     * Does nothing if no countdown was ever started. Cancelling mid-count leaves the button
     * disabled with its last text, because onFinish doesn't run.
     */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
