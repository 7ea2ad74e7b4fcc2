/*
 * Shows the first login panel, which offers SMS login by phone, a switch to account login and
 * one-tap guest registration. Account login pushes a LoginDialog that shares this panel's
 * mCallback. The phone flow saves the number in mPhoneNum, requests a code, then pushes a code
 * dialog whose callback either requests the code again or calls loginByPhone. The guest flow gets
 * generated credentials, registers them, and pops this panel. It then shows a countdown alert with
 * the credentials, saves a screenshot of that alert to the gallery and delivers the callback.
 * doNextStep and reGetCode read mPhoneNum, so they depend on the next-step click having set it
 * first.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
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
import com.galtetec.lrsmallsdk.login.AccountInfo;
import com.galtetec.lrsmallsdk.login.LoginModel;
import com.galtetec.lrsmallsdk.login.UserInfo;
import com.galtetec.lrsmallsdk.res.UIManager;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginIndexDialog extends CommonLongPanelDialog{
    private PopupWindow mPopupWindow;
    private ImageView usernameIcon;
    private EditText mPhoneNumEdit;
    private Button nextStep,accountLogin,guestLogin;
    private View  usernameItem;
    private final Activity mContext;
    /**
     * Countdown for the guest credentials alert. Confirming cancels it so the callback is not
     * delivered twice.
     */
    private CountDownTimer mTimer;
    /**
     * Set on every next-step click, even before validation. The code request, the resend and the
     * phone login all read it later.
     */
    private String mPhoneNum;
    public LoginIndexDialog(Activity context) {
        super(context);
        this.mContext = context;
        setContentView("login_index_panel",false);
        setBackVisible(View.VISIBLE);
        setHelpVisible(View.VISIBLE);
        // Widgets are bound and listeners attached only after the base class has created the
        // content view, in that order.
        setOnCreateSubViewListener(new CommonScaleDialog.IOnCreateSubViewListener() {
            @Override
            public void setSubViewAction(View view, int topBarHeight) {
                initView(view);
                initAction();
            }
        });
    }

    private void initAction() {
        accountLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseUtil.isFastClick()) return;
                // Passing the same callback lets the account panel report straight to this panel's
                // caller. Pushing onto DialogStack keeps this panel beneath it.
                LoginDialog loginDialog = new LoginDialog(mContext);
                loginDialog.setCallback(mCallback);
                DialogStack.getInstance().push(loginDialog,mContext);
            }
        });
        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseUtil.isFastClick()) return;
                mPhoneNum = mPhoneNumEdit.getText().toString().trim();
                if(!PreCheck.isPhoneNum(mPhoneNum)){
                    ToastUtils.show(mContext,"请输入正确的手机号码");
                    return;
                }
                doNextStep();
            }
        });
        guestLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseUtil.isFastClick()) return;
                ProgressUtil.showTip(mContext,"");
                // getAccount returns generated credentials, which regist then uses. On success the
                // progress tip stays up until the registration result arrives.
                loginModel.getAccount(new LoginModel.GetAccountCallBack() {
                    @Override
                    public void result(int code, String msg, AccountInfo data) {
                        if(code == 1){
                            loginModel.regist(data.getUsername(), data.getPwd(), new LoginModel.LoginCallBack() {
                                @Override
                                public void result(int loginCode, String loginMsg, UserInfo userInfo) {
                                    if(loginCode == 1){
                                        // With no callback set, a successful guest registration
                                        // neither caches the user nor shows the credentials alert.
                                        if(mCallback != null) {
                                            JSONObject jsonObject = new JSONObject();
                                            try {
                                                // The generated username is recorded on the user
                                                // before it is cached in the static
                                                // LoginModel.userInfo.
                                                userInfo.setUser_account(data.getUsername());//登录成功后账号放进缓存
                                                LoginModel.userInfo = userInfo;//登录成功后用户信息放进缓存
                                                jsonObject.put("appId", LrSdkInfo.getAppId());
                                                jsonObject.put("openId", userInfo.getOpenid());
                                                jsonObject.put("authCode", userInfo.getAuth_code());
                                                jsonObject.put("level", userInfo.getLevel());
                                                jsonObject.put("limit", userInfo.getLimit());
                                                jsonObject.put("msg", loginMsg);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Removes this panel before the credentials alert
                                            // appears, so only the alert stays on screen.
                                            DialogStack.getInstance().pop(mContext);
                                            accountDialog(data.getUsername(),data.getPwd(),jsonObject);
                                        }
                                    }else{
                                        ToastUtils.show(mContext,loginMsg);
                                    }
                                    // Dismissed after either registration outcome. The getAccount
                                    // failure branch dismisses the tip itself.
                                    ProgressUtil.dismiss();
                                }
                            });
                        }else{
                            ProgressUtil.dismiss();
                            ToastUtils.show(mContext,msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows a non-cancellable alert with the generated account and password. Both confirm and the
     * timer's finish save a screenshot and fire the callback with status 0.
     */
    private void accountDialog(final String accountname,final String password,final JSONObject jsonObject){
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
        customAlertDialog.setTitle("注册成功");
        customAlertDialog.setCancelable(false);
        customAlertDialog.setMessage("账号："+accountname+"\n密码："+password);
        customAlertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                saveAccount(accountname, password, customAlertDialog.getContentView());
                // Cancelling stops onFinish from saving a second time and calling the callback
                // again.
                if(mTimer != null) mTimer.cancel();
                mCallback.callback(0,jsonObject);
            }
        });
        // The alert is shown before the timer starts, so its content view exists when onTick looks
        // up the button.
        customAlertDialog.create().show();
        // Runs for 5000 ms, ticking every 1000 ms. Integer division turns the remaining time into
        // seconds, so 3500 ms left shows "确认(3)".
        mTimer =  new CountDownTimer(5000, 1000) {
            public void onTick(long l) {
                TextView pButton = customAlertDialog.getContentView().findViewById(UIManager.getID(mContext,"btn_single"));
                pButton.setText("确认(" + l / 1000 + ")");
            }

            // When no one confirms, time running out does the confirm work itself and also closes
            // the alert.
            public void onFinish() {
                saveAccount(accountname, password, customAlertDialog.getContentView());
                mCallback.callback(0,jsonObject);
                customAlertDialog.dismiss();
            }
        }.start();
    }

    private void initView(View view) {
        // The phone row reuses the generic row ids, so its icon, edit text and option icon are
        // looked up inside it.
        usernameItem = view.findViewById(UIManager.getID(mContext,"item_phone_num"));
        usernameIcon = usernameItem.findViewById(UIManager.getID(mContext,"iv_icon"));
        mPhoneNumEdit = usernameItem.findViewById(UIManager.getID(mContext,"et_content"));
        ImageView usernameOption = usernameItem.findViewById(UIManager.getID(mContext,"iv_option"));
        mPhoneNumEdit.setHint("请输入您的手机号码");
        // TYPE_CLASS_PHONE brings up a phone keypad. The number is still checked by
        // PreCheck.isPhoneNum before use.
        mPhoneNumEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        usernameIcon.setImageResource(UIManager.getDrawable(mContext,"ic_phone_black"));
        usernameOption.setVisibility(View.GONE);
        usernameOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        nextStep = view.findViewById(UIManager.getID(mContext,"next_step"));
        accountLogin = view.findViewById(UIManager.getID(mContext,"account_login"));
        guestLogin = view.findViewById(UIManager.getID(mContext,"guest_login"));

        TextView bottomTextView = view.findViewById(UIManager.getID(mContext,"login_index_bottom_text"));
        bottomTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        bottomTextView.getPaint().setAntiAlias(true);
        bottomTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseUtil.isFastClick()) return;
                // Builds the same help URL as the account panel, signed with the MD5 of appId
                // followed by appSecret.
                String url = Constant.URL_HELP_HTTP_BASE + "?appid=%s&sign=%s";
                url = String.format(url, LrSdkInfo.getAppId(),HashUtils.md5(LrSdkInfo.getAppId()+LrSdkInfo.getAppSecret()));
                BaseUtil.gotoBrowser(mContext,url);
            }
        });
    }

    /**
     * Toggles the popup under the phone row, offset by the icon's width, and returns at once when
     * no popup exists.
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
     * Drops the popup reference once the base dialog is dismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mPopupWindow = null;
    }

    /**
     * Requests a login code for mPhoneNum with the "login" scene. On success it pushes a
     * phone-and-code dialog built by the factory with a 60 * 1000 = 60000 ms resend countdown. A
     * failure shows the server message. The tip is dismissed in both cases.
     */
    public void doNextStep(){
        ProgressUtil.showTip(mContext,"");
        loginModel.getCode(mPhoneNum, "login", new LoginModel.GetCodeCallBack() {

            @Override
            public void result(int code, String msg) {
                if(code == 1){
                    CommonScaleDialog codeDialog = CommonDialogFactory.getInstance().createPhoneAndCodeDialog(
                            mContext, "手机短信验证", "", null, true,60 * 1000L,
                            new Callable<Map<String, String>>() {
                                @Override
                                public void call(Map<String, String> result) {
                                    LogUtil.i(result.toString());
                                    if("code".equals(result.get("type"))){
                                        reGetCode();
                                    }else{
                                        // This local shadows the outer result code; from here on
                                        // "code" is the entered SMS code.
                                        String code = result.get("code");
                                        // A fresh tip covers the phone login, because the outer
                                        // tip was already dismissed after the code dialog was
                                        // pushed.
                                        ProgressUtil.showTip(mContext,"");
                                        loginModel.loginByPhone(mPhoneNum, code, new LoginModel.LoginCallBack() {

                                            @Override
                                            public void result(int code, String msg, UserInfo data) {
                                                ProgressUtil.dismiss();
                                                if(code == 1){
                                                    if(mCallback != null) {
                                                        JSONObject jsonObject = new JSONObject();
                                                        try {
                                                            // Phone logins record the phone number on the user,
                                                            // where account logins record the account name.
                                                            data.setPhone(mPhoneNum);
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
                                                        mCallback.callback(0,jsonObject);
                                                        // Clearing the stack closes the code dialog and this
                                                        // panel together.
                                                        DialogStack.getInstance().clear();
                                                    }
                                                }else{
                                                    ToastUtils.show(mContext,msg);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                    DialogStack.getInstance().push(codeDialog,mContext);
                }else{
                    ToastUtils.show(mContext,msg);
                }
                ProgressUtil.dismiss();
            }
        });
    }

    /**
     * Requests a new code for the same mPhoneNum. On success it stops the factory's running
     * countdown before starting a new 60000 ms one, so two timers never drive the button at once.
     */
    public void reGetCode(){
        ProgressUtil.showTip(mContext,"");
        loginModel.getCode(mPhoneNum,"login", new LoginModel.GetCodeCallBack() {
            @Override
            public void result(int code, String msg) {
                if(code == 1){
                    CommonDialogFactory.getInstance().stopTimer();
                    CommonDialogFactory.getInstance().setCodeBtnCountDown(mContext,60 * 1000L);
                }else{
                    ToastUtils.show(mContext,msg);
                }
                ProgressUtil.dismiss();
            }
        });
    }

    @Override
    public void hide() {
        super.hide();
    }

    /**
     * Saves the credentials screenshot and tells the user whether it was saved; on failure the
     * toast repeats the account and password.
     */
    private void saveAccount(String accountname, String password, View dialogView) {
        if(saveAccountToCamera(accountname, dialogView)) ToastUtils.show(mContext,"账号信息截图已经存入相册");
        else ToastUtils.show(mContext,"账号信息截图保存失败，请牢记账号："+accountname+" 密码："+password);
    }

    /**
     * Works only when external storage reports MEDIA_MOUNTED. It writes
     * DCIM/Camera/<accountName>.png, replacing any file of that name, and returns the result of
     * the PNG compress. If storage is not mounted or any exception is thrown, it returns false.
     */
    private boolean saveAccountToCamera(String accountName,View dialogView) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String saveImagePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
            File file = new File(saveImagePath, accountName + ".png");
            File dir = new File(saveImagePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The drawing cache gives a bitmap of what the alert shows now, credentials included.
            dialogView.setDrawingCacheEnabled(true);
            dialogView.buildDrawingCache();
            Bitmap bitmap = dialogView.getDrawingCache();
            boolean isSaveSuc = false;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so Android ignores the quality value of 90 for this format.
                isSaveSuc = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();

                //updateGallery
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                mContext.sendBroadcast(intent);
                return isSaveSuc;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
