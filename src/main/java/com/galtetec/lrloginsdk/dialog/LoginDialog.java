/*
 * Shows the username-and-password login panel and reports a successful login to the caller. The
 * constructor loads the "login_panel" layout but leaves widget wiring to the sub-view listener,
 * which binds the widgets in initView before initAction attaches listeners to those same fields.
 * Pressing login checks the trimmed fields, shows a progress tip and calls the inherited
 * loginModel.loginByAccount. On result code 1 it caches the user in the static
 * LoginModel.userInfo, sends a JSON summary to the inherited mCallback, and clears DialogStack.
 * Any other code shows the server message as a toast.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrloginsdk.utils.BaseUtil;
import com.galtetec.lrloginsdk.utils.PreCheck;
import com.galtetec.lrloginsdk.utils.ProgressUtil;
import com.galtetec.lrsmallsdk.utils.ToastUtils;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.login.LoginModel;
import com.galtetec.lrsmallsdk.login.UserInfo;
import com.galtetec.lrsmallsdk.res.UIManager;
import com.galtetec.lrsmallsdk.small.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDialog extends CommonLongPanelDialog {
    private PopupWindow mPopupWindow;
    private ImageView usernameIcon,passwordOption,usernameOption;
    private EditText usernameEdit,passwordEdit;
    private TextView forgetPwdBtn;
    private View loginBtn,usernameItem;
    /**
     * Kept as an Activity because the toasts, the progress tip, the browser launch and the
     * input-method lookup all need it.
     */
    private final Activity mContext;

    public LoginDialog(Activity context) {
        super(context);
        this.mContext = context;
        setContentView("login_panel",false);
        setBackVisible(View.VISIBLE);
        setHelpVisible(View.VISIBLE);
        // The content view exists only once the base class calls this listener. initView must run
        // before initAction, because every listener dereferences fields that initView assigns.
        setOnCreateSubViewListener(new CommonScaleDialog.IOnCreateSubViewListener() {
            @Override
            public void setSubViewAction(View view, int topBarHeight) {
                setLogo("login_diy_logo",false);
                initView(view);
                initAction();
            }
        });
    }

    private void initAction() {
        forgetPwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseUtil.isFastClick()) return;
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when BaseUtil.isFastClick reports a fast click, so a double tap
                // does not start two login requests.
                if(BaseUtil.isFastClick()) return;
                // Hides the keyboard before any toast or progress tip appears above the panel.
                hideSoftInput(mContext,loginBtn);
                // Declared final because the async callback captures it to record the account on
                // the returned user.
                final String username = usernameEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                // Username is checked before password, so when both are blank only the account
                // prompt is shown.
                if(PreCheck.isAnyBlank(username)){
                    ToastUtils.show(mContext,"请输入账号");
                    return;
                }
                if(PreCheck.isAnyBlank(password)){
                    ToastUtils.show(mContext,"请输入密码");
                    return;
                }
                // The tip is dismissed first thing in the result callback, whatever the code, so a
                // failed login still clears it.
                ProgressUtil.showTip(mContext,"");
                loginModel.loginByAccount(username, password, new LoginModel.LoginCallBack() {
                    @Override
                    public void result(int code, String msg, UserInfo data) {
                        ProgressUtil.dismiss();
                        if(code == 1){
                            // With no callback set, a successful login caches nothing and the
                            // panel stays open.
                            if(mCallback != null) {
                                JSONObject jsonObject = new JSONObject();
                                // A JSONException is only printed, so the callback can still
                                // receive a partly filled object.
                                try {
                                    // The account typed by the user is written onto the server's
                                    // user object before it is cached statically for other code to
                                    // read.
                                    data.setUser_account(username);
                                    LoginModel.userInfo = data;
                                    jsonObject.put("appId", LrSdkInfo.getAppId());
                                    jsonObject.put("openId", data.getOpenid());
                                    jsonObject.put("authCode", data.getAuth_code());
                                    jsonObject.put("level", data.getLevel());
                                    jsonObject.put("limit", data.getLimit());
                                    jsonObject.put("msg", msg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Status 0 goes to the caller, then clearing the stack closes this
                                // panel and every dialog beneath it.
                                mCallback.callback(0,jsonObject);
                                DialogStack.getInstance().clear();
                            }
                        }else{
                            ToastUtils.show(mContext,msg);
                        }
                    }
                });
            }
        });
        // initView hides usernameOption, so this toggle is reachable only if something makes the
        // icon visible.
        usernameOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserPop();
            }
        });
    }

    /**
     * Resource ids are resolved by name through UIManager. The username and password rows reuse
     * the same child ids ("iv_icon", "et_content", "iv_option"), so each child is looked up inside
     * its own row.
     */
    private void initView(View view) {
        usernameItem = view.findViewById(UIManager.getID(mContext,"item_username"));
        View passwordItem = view.findViewById(UIManager.getID(mContext,"item_password"));
        loginBtn = view.findViewById(UIManager.getID(mContext,"btn_login"));
        forgetPwdBtn = view.findViewById(UIManager.getID(mContext,"tv_forget_pwd"));
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing is switched
        // back on in the next line.
        forgetPwdBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPwdBtn.getPaint().setAntiAlias(true);
        forgetPwdBtn.setVisibility(View.GONE);

        TextView bottomTextView = view.findViewById(UIManager.getID(mContext,"login_index_bottom_text"));
        bottomTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        bottomTextView.getPaint().setAntiAlias(true);
        bottomTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtil.isFastClick();
                // The sign parameter is the MD5 of appId followed by appSecret. Both values are
                // formatted into the help URL's query string.
                String url = Constant.URL_HELP_HTTP_BASE + "?appid=%s&sign=%s";
                url = String.format(url, LrSdkInfo.getAppId(), HashUtils.md5(LrSdkInfo.getAppId()+LrSdkInfo.getAppSecret()));
                BaseUtil.gotoBrowser(mContext,url);
            }
        });
        usernameIcon = usernameItem.findViewById(UIManager.getID(mContext,"iv_icon"));
        usernameEdit = usernameItem.findViewById(UIManager.getID(mContext,"et_content"));
        usernameOption = usernameItem.findViewById(UIManager.getID(mContext,"iv_option"));
        usernameIcon.setImageResource(UIManager.getDrawable(mContext,"ic_user_black"));
        usernameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        usernameEdit.setHint("请输入用户账号");
        usernameOption.setVisibility(View.GONE);

        ImageView passwordIcon = passwordItem.findViewById(UIManager.getID(mContext,"iv_icon"));
        passwordEdit = passwordItem.findViewById(UIManager.getID(mContext,"et_content"));
        passwordOption = passwordItem.findViewById(UIManager.getID(mContext,"iv_option"));
        passwordIcon.setImageResource(UIManager.getDrawable(mContext,"ic_key_black"));
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setHint("请输入登录密码");
        passwordOption.setVisibility(View.GONE);
        passwordOption.setImageResource(UIManager.getDrawable(mContext,"ic_password_enable"));
        // The tag records the password state: "2" means masked and "1" means visible. The click
        // handler flips it together with the input type and the icon.
        passwordOption.setTag("2");
        passwordOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before setInputType, because changing the input type can move the cursor.
                // The length is used to put the cursor back at the end. Because the text is
                // trimmed, "abc  " gives 3, not 5.
                String oldPassword = passwordEdit.getText().toString().trim();
                int btnEnableDrawable = UIManager.getDrawable(mContext,"ic_password_enable");
                int btnDisableDrawable = UIManager.getDrawable(mContext,"ic_password_disable");
                // While masked, the tap reveals the text and swaps to the "disable" icon.
                // Otherwise it masks the text again and restores the "enable" icon.
                if(passwordOption.getTag().equals("2")){
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordOption.setImageDrawable(mContext.getResources().getDrawable(btnDisableDrawable));
                    passwordOption.setTag("1");
                }else{
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordOption.setImageDrawable(mContext.getResources().getDrawable(btnEnableDrawable));
                    passwordOption.setTag("2");
                }
                passwordEdit.requestFocus();
                passwordEdit.setSelection(oldPassword.length());
            }
        });
    }

    /**
     * Toggles the popup under the username row, shifted right by the icon's width. When no popup
     * has been assigned it does nothing.
     */
    private void showUserPop() {
        if (mPopupWindow == null) return;
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow.setFocusable(false);
        } else {
            mPopupWindow.showAsDropDown(usernameItem, usernameIcon.getWidth(), 0);
        }
    }

    /**
     * A null InputMethodManager is skipped. The flags are 0, and the window token comes from the
     * given view.
     */
    public static void hideSoftInput(Activity mContext,View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
