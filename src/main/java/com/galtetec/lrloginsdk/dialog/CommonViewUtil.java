/*
 * Static helpers that find named rows inside an already built dialog view through UIManager and
 * wire them up: an agreement checkbox with policy links, a verification-code field, generic input
 * fields, a phone field with a button, and plain visibility toggling. Each helper resolves views
 * by resource name and uses them without null checks, so the given dialog view must contain the
 * named rows. Two static fields carry state across calls. mCodeBtn holds the button from the
 * latest setCode call for getCodeBtn, and isAgreement holds one checkbox state shared by every
 * setAgreement call.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtetec.lrloginsdk.utils.BaseUtil;
import com.galtetec.lrsmallsdk.res.UIManager;

/**
 * 可复用的布局对话框控制类
 */
public class CommonViewUtil {

    /**
     * Overwritten by each setCode call and null until the first one.
     */
    private static Button mCodeBtn;
    /**
     * A single static flag, so two agreement rows wired at the same time share and flip the same
     * state.
     */
    private static boolean isAgreement;

    public static Button getCodeBtn() {
        return mCodeBtn;
    }

    /**
     * 获取用户协议选项的下的相关控件，从而设置相应的点击事件。
     */
    public static void setAgreement(final Activity activity, View dialogView,
                                    boolean initStatus, final Callable<Boolean> callback) {
        // The agreement row is made visible whatever visibility the layout gave it.
        View view = dialogView.findViewById(UIManager.getID(activity, "item_agreement"));
        view.setVisibility(View.VISIBLE);

        final ImageView agreementBtn = view.findViewById(
                UIManager.getID(activity, "agreement_btn"));
        View agreementText = view.findViewById(
                UIManager.getID(activity, "agreement_text"));
        TextView protocolText = view.findViewById(
                UIManager.getID(activity, "protocol_text"));
        View privacyPolicyText = view.findViewById(
                UIManager.getID(activity, "privacy_policy_text"));

        // 用户协议初始选中状态
        if (initStatus) {
            // initStatus sets both the flag and the matching check image, so the icon and the
            // state start in step.
            isAgreement = true;
            agreementBtn.setImageResource(UIManager.getDrawable(
                    activity, "ic_check_click"));
        } else {
            isAgreement = false;
            agreementBtn.setImageResource(UIManager.getDrawable(
                    activity, "ic_check_normal"));
        }

        // Shared by the check image and its label so that tapping either one toggles. Each tap
        // flips isAgreement, swaps the image and passes the new state to the callback; for
        // example, starting from true, a tap shows ic_check_normal and calls back with false.
        View.OnClickListener agreementBtnOnClickListener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAgreement) {
                            isAgreement = false;
                            agreementBtn.setImageResource(UIManager.getDrawable(
                                    activity, "ic_check_normal"));
                            callback.call(false);
                        } else {
                            isAgreement = true;
                            agreementBtn.setImageResource(UIManager.getDrawable(
                                    activity, "ic_check_click"));
                            callback.call(true);
                        }
                    }
                };
        agreementBtn.setOnClickListener(agreementBtnOnClickListener);
        agreementText.setOnClickListener(agreementBtnOnClickListener);

        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when BaseUtil.isFastClick returns true. Otherwise a new
                // PrivacyPolicyDialog is created on every tap and shown with 2 for this protocol
                // link and 1 for the privacy-policy link below.
                if (BaseUtil.isFastClick()) {
                    return;
                }
                PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(activity);
                policyDialog.show(false, 2, null);
            }
        });

        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseUtil.isFastClick()) {
                    return;
                }
                PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(activity);
                policyDialog.show(false, 1, null);
            }
        });
    }

    /**
     * 获取验证码选项的下的相关控件，从而设置相应的点击事件。
     */
    public static EditText setCode(final Activity activity,
                                   View dialogView,
                                   View.OnClickListener codeOnClickListener) {
        // Unlike setAgreement, this leaves the row's visibility unchanged. The field is limited to
        // numeric input, and its button is kept in mCodeBtn so callers can reach it later through
        // getCodeBtn.
        View view = dialogView.findViewById(UIManager.getID(activity, "item_code"));

        EditText codeContent = view.findViewById(
                UIManager.getID(activity, "et_content"));
        codeContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        mCodeBtn = view.findViewById(UIManager.getID(activity, "code_btn"));
        mCodeBtn.setOnClickListener(codeOnClickListener);
        return codeContent;
    }

    /**
     * 获取通用输入选项下的相关控件，设置提示、输入类型和图标。
     */
    public static EditText setCommonEdit(final Activity activity,
                                         View dialogView,
                                         String editContent,
                                         String commonViewName) {
        // Each row must contain iv_icon, et_content and iv_option. The row name picks the input
        // type and icon: for example, item_password2 gets masked text input with ic_key_black, and
        // any name not matched below falls back to plain text with ic_user_black.
        View commonView = dialogView.findViewById(UIManager.getID(activity, commonViewName));
        ImageView iconImg = commonView.findViewById(UIManager.getID(activity, "iv_icon"));
        EditText commonEdit = commonView.findViewById(UIManager.getID(activity, "et_content"));
        ImageView check = commonView.findViewById(UIManager.getID(activity, "iv_option"));

        commonEdit.setHint(editContent);
        if ("item_phone_num".equals(commonViewName)) {
            commonEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            iconImg.setImageResource(UIManager.getDrawable(
                    activity, "ic_phone_black"));
            check.setVisibility(View.GONE);
        } else if ("item_password".equals(commonViewName)
                || "item_password2".equals(commonViewName)) {
            commonEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            iconImg.setImageResource(UIManager.getDrawable(
                    activity, "ic_key_black"));
            // The option image is set to ic_password_enable but hidden on the next line, as in
            // every branch, so iv_option is never shown after this call.
            check.setImageResource(UIManager.getDrawable(
                    activity, "ic_password_enable"));
            check.setVisibility(View.GONE);
        } else if ("item_reaName".equals(commonViewName)) {
            commonEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            iconImg.setImageResource(UIManager.getDrawable(
                    activity, "ic_name_black"));
            check.setVisibility(View.GONE);
        } else if ("item_idCard".equals(commonViewName)) {
            commonEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            iconImg.setImageResource(UIManager.getDrawable(
                    activity, "ic_id_black"));
            check.setVisibility(View.GONE);
        } else {
            commonEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            iconImg.setImageResource(UIManager.getDrawable(
                    activity, "ic_user_black"));
            check.setVisibility(View.GONE);
        }

        return commonEdit;
    }

    /**
     * 获取带按钮的手机号选项下的相关控件，从而设置相应的点击事件。
     */
    public static EditText setPhoneWithBtn(final Activity activity,
                                           View dialogView,
                                           int visibility,
                                           View.OnClickListener buttonClickListener) {
        View view = dialogView.findViewById(UIManager.getID(activity, "item_phone_with_btn"));
        EditText phoneContentWithBtn = view.findViewById(
                UIManager.getID(activity, "et_content"));
        // Uses TYPE_CLASS_NUMBER, not the TYPE_CLASS_PHONE that setCommonEdit applies to
        // item_phone_num.
        phoneContentWithBtn.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button phoneBtn = view.findViewById(UIManager.getID(activity, "phone_btn"));
        phoneBtn.setOnClickListener(buttonClickListener);
        // The caller's visibility applies only to the button; the input field keeps the visibility
        // its layout defines.
        phoneBtn.setVisibility(visibility);

        return phoneContentWithBtn;
    }

    /**
     * 设置指定View的可见性
     */
    public static View setViewVisibility(final Activity activity,
                                         View dialogView,
                                         String commonViewName, int visibility) {
        // Returns the view so callers can keep adjusting it; CommonScaleDialog uses this method to
        // hide its title row.
        View view = dialogView.findViewById(UIManager.getID(activity, commonViewName));
        view.setVisibility(visibility);
        return view;
    }
}
