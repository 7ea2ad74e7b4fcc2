/*
 * Drives the SDK's own login flow: a quick login with a saved token or a login dialog, then a
 * real-name check, a play-time limit kept by a periodic heartbeat, and logout or account switch.
 * State is shared through the static fields here and through LoginModel.userInfo, which the quick
 * login, onLoginRsp, the heartbeat and logout all read or clear. login must run first. It sets the
 * isLogining guard, which only the private callback clears, and it stores the logout callback that
 * logout and switchAccount invoke. Progress events "2", "3" and "4" mark the login start, the
 * delivery of a result and a completed onLoginRsp.
 */
package com.galtetec.lrloginsdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galtetec.lrloginsdk.callback.ICallback;
import com.galtetec.lrloginsdk.db.UserDao;
import com.galtetec.lrloginsdk.dialog.BindIdCardDialog;
import com.galtetec.lrloginsdk.dialog.Callable;
import com.galtetec.lrloginsdk.dialog.CommonDialogFactory;
import com.galtetec.lrloginsdk.dialog.CommonScaleDialog;
import com.galtetec.lrloginsdk.dialog.CustomAlertDialog;
import com.galtetec.lrloginsdk.dialog.DialogStack;
import com.galtetec.lrloginsdk.dialog.LoginIndexDialog;
import com.galtetec.lrloginsdk.dialog.WelcomeBar;
import com.galtetec.lrloginsdk.utils.ProgressUtil;
import com.galtetec.lrsmallsdk.utils.ToastUtils;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.LrSmallApi;
import com.galtetec.lrsmallsdk.inter.ILrCallback;
import com.galtetec.lrsmallsdk.login.LoginModel;
import com.galtetec.lrsmallsdk.login.UserInfo;
import com.galtetec.lrsmallsdk.res.UIManager;
import com.galtetec.lrsmallsdk.utils.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class INAPI {
    // 登出回调
    public static ICallback mLogoutCallback;

    /**
     * One countdown is shared by every real-name prompt. A new prompt cancels the previous timer,
     * and either button cancels it, so the auto-close cannot deliver a second result.
     */
    private static CountDownTimer mTimer;
    // 用于延时发送心跳
    private static final Handler handler = new Handler();
    /**
     * 是否正在登录
     */
    private static boolean isLogining = false;


    /**
     * @param act             上下文
     * @param callback        登录回调
     * @param logoutCallback  登出回调
     */
    public static void login(final Activity act, final ICallback callback, ICallback logoutCallback) {
        // A second call while a login is pending returns without showing anything. The flag is
        // cleared only when a result is delivered through the private callback method.
        if (isLogining) {
            return;
        }
        isLogining = true;
        LrSmallApi.postEvent(act, "2");
        //判断是否已登录过
        UserInfo userInfo = UserDao.getInstance(act).getCurUser();

        // The dialog is built before the quick-login branch so that the 401 path can push this
        // same instance when the saved token is rejected. A success result from it goes through
        // the real-name check; any other code is passed straight to the caller.
        final LoginIndexDialog loginIndexDialog = new LoginIndexDialog(act);
        loginIndexDialog.setCallback(new ICallback() {
            @Override
            public void callback(int code, JSONObject jsonObject) {
                if (code == 0) {
                    checkRealName(act, jsonObject, callback);
                } else {
                    INAPI.callback(act, callback, code, jsonObject);
                }
            }
        });

        if (userInfo != null) {
            LoginModel loginModel = new LoginModel();
            // The saved user's token is tried first. Code 1 copies the auth code, level and limit
            // from the server reply onto the stored user, makes it the current LoginModel user and
            // runs the real-name check. Code 401 falls back to the login dialog. Any other code
            // reports -1 with an empty JSON object.
            loginModel.quickLogin(userInfo.getToken(), new LoginModel.LoginCallBack() {
                @Override
                public void result(int resultCode, String msg, UserInfo serverUser) {
                    if (callback == null) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    if (resultCode == 1) {
                        userInfo.setAuth_code(serverUser.getAuth_code());
                        userInfo.setLevel(serverUser.getLevel());
                        userInfo.setLimit(serverUser.getLimit());
                        LoginModel.userInfo = userInfo;
                        try {
                            jsonObject.put("appId", LrSdkInfo.getAppId());
                            jsonObject.put("openId", serverUser.getOpenid());
                            jsonObject.put("authCode", serverUser.getAuth_code());
                            jsonObject.put("level", serverUser.getLevel());
                            jsonObject.put("limit", serverUser.getLimit());
                            jsonObject.put("msg", msg);
                            checkRealName(act, jsonObject, callback);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (resultCode == 401) {
                        //自动登录失败，跳转登录页面
                        DialogStack.getInstance().push(loginIndexDialog, act);
                    } else {
                        INAPI.callback(act, callback, -1, jsonObject);
                    }
                }
            });
        } else {
            DialogStack.getInstance().push(loginIndexDialog, act);
        }
        // The wrapper hands LoginModel's logout events to the caller's logoutCallback.
        // mLogoutCallback keeps the same object for logout and switchAccount.
        LoginModel.logoutCallback = new ILrCallback() {
            @Override
            public void callback(int code, JSONObject jsonObject) {
                logoutCallback.callback(code, jsonObject);
            }
        };
        mLogoutCallback = logoutCallback;
    }

    /**
     * 检查实名等级
     */
    public static void checkRealName(final Activity act, final JSONObject jsonObject, final ICallback callback) {
        // A missing level counts as "A". Levels "A" and "F" pass straight through with code 0. Any
        // other level shows a prompt, but every way out of it still ends with code 0, so the
        // prompt delays the result and never fails the login.
        String level = jsonObject.optString("level", "A");
        if (level.equals("A") || level.equals("F")) {
            INAPI.callback(act, callback, 0, jsonObject);
        } else {
            final CustomAlertDialog nameDialog = new CustomAlertDialog(act);
            nameDialog.setTitle("实名认证");
            nameDialog.setCancelable(false);
            nameDialog.setMessage(jsonObject.optString("msg"));
            nameDialog.setPositiveButton("注册并认证", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    INAPI.showBindCareDialog(act, jsonObject, callback);
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                }
            });
            nameDialog.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    INAPI.callback(act, callback, 0, jsonObject);
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                }
            });
            nameDialog.create().show();

            if (mTimer != null) {
                mTimer.cancel();
            }
            // Closes the prompt on its own after 5000 ms, ticking once a second. The label uses
            // millisUntilFinished / 1000, which truncates, so 3999 ms remaining shows "下次再说(3)".
            mTimer = new CountDownTimer(5000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    ((TextView) nameDialog.getContentView().findViewById(UIManager.getID(act, "btn_negative"))).setText("下次再说(" + millisUntilFinished / 1000 + ")");
                }

                @Override
                public void onFinish() {
                    // Timing out acts like the negative button: the dialog closes and the login
                    // result is delivered with code 0.
                    nameDialog.dismiss();
                    INAPI.callback(act, callback, 0, jsonObject);
                }

            };
            mTimer.start();
        }
    }


    /**
     * Single exit for a login result. It clears the re-entry guard and posts event "3" even when
     * callback is null, which is the case when the bind dialog is opened from the limit prompt.
     */
    private static void callback(Activity act, ICallback callback, int code, JSONObject jsonObject) {
        isLogining = false;
        LrSmallApi.postEvent(act, "3");
        if (callback != null) {
            callback.callback(code, jsonObject);
        }
    }

    /*
   实名界面
    */
    private static void showBindCareDialog(final Activity act, final JSONObject jsonObject, final ICallback callback) {
        // The dialog reports user actions through a map whose "action" key picks the branch.
        // Values are read with String.valueOf, so a missing key is sent as the string "null".
        CommonScaleDialog dialog = BindIdCardDialog.getInstance().createBindIdCardDialog(act, "注册并认证", "", true, new Callable<Map<String, String>>() {
            @Override
            public void call(Map<String, String> paramMap) {
                LoginModel loginModel = new LoginModel();
                switch (String.valueOf(paramMap.get("action"))) {
                    case "code":
                        ProgressUtil.showTip(act, "");
                        // Requests an SMS code for the "realname" scene. On success the button
                        // countdown is restarted, stopping any running timer first.
                        loginModel.getCode(String.valueOf(paramMap.get("phoneNum")), "realname", new LoginModel.GetCodeCallBack() {
                            @Override
                            public void result(int resultCode, String msg) {
                                if (resultCode == 1) {
                                    BindIdCardDialog.getInstance().stopTimer();
                                    BindIdCardDialog.getInstance().setCodeBtnCountDown(act);
                                    // The progress tip is dismissed on success and on failure;
                                    // a failure also shows the toast.
                                    ProgressUtil.dismiss();
                                } else {
                                    ToastUtils.show(act, msg);
                                    ProgressUtil.dismiss();
                                }
                            }
                        });
                        break;
                    case "submit":
                        ProgressUtil.showTip(act, "");
                        // Submits the id card number, name, phone and code. On success the dialog
                        // is popped and the stored login result is delivered with code 0. On
                        // failure a toast shows the server message and the dialog stays open.
                        loginModel.realName(String.valueOf(paramMap.get("idCard")), String.valueOf(paramMap.get("realName")),
                                String.valueOf(paramMap.get("phoneNum")), String.valueOf(paramMap.get("code")), new LoginModel.LoginCallBack() {

                                    @Override
                                    public void result(int resultCode, String msg, UserInfo userInfo) {
                                        if (resultCode == 1) {
                                            DialogStack.getInstance().pop(act);
                                            if (callback != null) {
                                                INAPI.callback(act, callback, 0, jsonObject);
                                            }
                                        } else {
                                            ToastUtils.show(act, msg);
                                        }
                                        ProgressUtil.dismiss();
                                    }
                                });
                        break;

                }
            }
        });
        // Backing out skips verification and still completes the login with code 0.
        dialog.setBackVisible(View.VISIBLE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogStack.getInstance().pop(act);
                INAPI.callback(act, callback, 0, jsonObject);
            }
        });
        DialogStack.getInstance().push(dialog, act);
    }

    /**
     * Expects LoginModel.userInfo to be set already. Stores the token, then enforces the play-time
     * limit for levels other than "A" and "F". A positive limit shows the time-left tip and starts
     * the heartbeat; zero or less shows the expired prompt at once. An empty level skips both.
     */
    public static void onLoginRsp(Activity act, String token) {
        LoginModel.userInfo.setToken(token);
        String level = LoginModel.userInfo.getLevel();
        if (!TextUtils.isEmpty(level) && !(level.equals("A") || level.equals("F"))) {
            if (LoginModel.userInfo.getLimit() > 0) {
                DialogStack.getInstance().push(CommonDialogFactory.getInstance().createTimeLeftTipDialog(act, LoginModel.userInfo), act);
                sendHeartbeat(act);
            } else {
                //提示绑定去认证
                showLimitDialog(act);
            }
        }

        // The welcome bar shows the account name, or the phone number when the account is empty.
        String userName = LoginModel.userInfo.getUser_account();
        if (TextUtils.isEmpty(userName)) {
            userName = LoginModel.userInfo.getPhone();
        }
        WelcomeBar welcomeBar = new WelcomeBar(act, UIManager.getStyle(act, "CustomDialog"));
        welcomeBar.show(userName);

        // Updates the saved record for this openid if there is one; otherwise adds it.
        if (UserDao.getInstance(act).findUserAccount(LoginModel.userInfo.getOpenid())) {
            UserDao.getInstance(act).update(LoginModel.userInfo);
        } else {
            UserDao.getInstance(act).add(LoginModel.userInfo);
        }

        //set to cur user
        UserInfo userInfo = new UserInfo();
        // A fixed row with openid "cur" marks the current user by storing that user's openid in
        // its token field. logout and switchAccount blank this field.
        userInfo.setOpenid("cur");
        userInfo.setToken(LoginModel.userInfo.getOpenid());
        UserDao.getInstance(act).update(userInfo);

        LrSmallApi.postEvent(act, "4");
    }

    private static void sendHeartbeat(final Activity act) {
        // The loop ends once the user is cleared or loses its token, so after logout the next
        // scheduled run stops here.
        if (LoginModel.userInfo == null || TextUtils.isEmpty(LoginModel.userInfo.getToken())) {
            return;
        }
        LoginModel loginModel = new LoginModel();
        loginModel.online(new LoginModel.LoginCallBack() {
            @Override
            public void result(int code, String msg, UserInfo userInfo) {

                // A null reply or a positive limit schedules the next call in 5 * 60 * 1000 =
                // 300000 ms on the static handler. A reply with a limit of 0 or less stops the
                // loop and shows the expired prompt.
                if (userInfo == null || userInfo.getLimit() > 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendHeartbeat(act);
                        }
                    }, 5 * 60 * 1000);
                } else {
                    showLimitDialog(act);
                }
            }
        });
    }

    /**
     * Non-cancelable prompt shown when play time runs out. The user must either open the bind
     * dialog, which here has no login result or callback to deliver, or log out.
     */
    private static void showLimitDialog(final Activity act) {
        CustomAlertDialog limitDialog = new CustomAlertDialog(act);
        limitDialog.setTitle("实名认证");
        limitDialog.setMessage("体验时间已到期");
        limitDialog.setCancelable(false);
        limitDialog.setPositiveButton("注册并认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                INAPI.showBindCareDialog(act, null, null);
            }
        });

        limitDialog.setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                INAPI.logout(act);
            }
        });

        limitDialog.create().show();
    }


    //登出
    public static void logout(Activity act) {
        // Clears the current-user marker, deletes the saved record of the logged-in user and
        // clears LoginModel.userInfo, then tells the caller with code 0 and null data.
        UserInfo userInfo = new UserInfo();
        userInfo.setOpenid("cur");
        userInfo.setToken("");
        UserDao.getInstance(act).update(userInfo);

        if (LoginModel.userInfo != null) {
            UserDao.getInstance(act).delete(LoginModel.userInfo.getOpenid());
            LogUtil.i("logout");
            LoginModel.userInfo = null;
        }

        if (mLogoutCallback != null) {
            mLogoutCallback.callback(0, null);
        }
    }


    //切换帐号
    public static void switchAccount(Activity act) {
        // Same as logout, except that the saved user record is kept. Only the current-user marker
        // and the in-memory user are cleared.
        UserInfo userInfo = new UserInfo();
        userInfo.setOpenid("cur");
        userInfo.setToken("");
        UserDao.getInstance(act).update(userInfo);
        LoginModel.userInfo = null;
        if (mLogoutCallback != null) {
            mLogoutCallback.callback(0, null);
        }
    }

}
