/*
 * Sends the SDK's account requests: phone-code login, account-and-password login, token login,
 * registration, real-name submission, an online report, verification-code requests, phone binding
 * and account lookup. Each public method first checks the ids it needs from SmallManager and, if
 * one is empty, answers at once with code 0 and a localized tip. Otherwise it fills a params map
 * with the inputs, device and SDK fields and a time string, adds a sign computed over that map,
 * and posts it through the HTTP builder from BaseModel. Results arrive asynchronously through an
 * HttpCallBack and are mapped onto the caller's callback as 1 for success and 0 for failure, with
 * 401 passed through by three methods. The static userInfo is shared state that supplies request
 * headers.
 */
package com.galtetec.lrsmallsdk.login;

import android.os.Build;
import android.text.TextUtils;

import com.galtetec.lrbasecompose.network.HttpCallBack;
import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrbasecompose.utils.TimeUtil;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.base.BaseModel;
import com.galtetec.lrsmallsdk.inter.ILrCallback;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.utils.DeviceInfoManager;
import com.galtetec.lrsmallsdk.utils.MiitHelper;
import com.galtetec.lrsmallsdk.utils.UIManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method returns void and reports only through its callback, usually after the request
 * finishes. The only state is in the two static fields, so all instances share it.
 */
public class LoginModel extends BaseModel {
    /**
     * Static and shared by every instance. realName and online read its token and auth code to
     * build headers. Nothing in this class assigns it, so those headers are sent only if it was
     * set before the call, and a null value means none are sent.
     */
    public static UserInfo userInfo;
    public static ILrCallback logoutCallback;

    /**
     * code is 1 on success and 0 on a local check failure or a request error. It is 401 when
     * quickLogin, realName or online get a 401 error code. dataBean is null on local check
     * failures and is whatever the HTTP layer parsed otherwise.
     */
    public interface LoginCallBack {
        void result(int code, String msg, UserInfo dataBean);

    }

    /**
     * Follows the same 1/0 convention with no payload. Used by getCode and bindPhone, where only
     * app_id is checked before sending.
     */
    public interface GetCodeCallBack {
        void result(int code, String msg);

    }

    /**
     * Same 1/0 convention as LoginCallBack, carrying the parsed AccountInfo on success and on
     * error alike.
     */
    public interface GetAccountCallBack {
        void result(int code, String msg, AccountInfo dataBean);
    }


    /**
     * Logs in with a phone number and the verification code the user received, posting to
     * URL_LOGIN_PHONE. Apart from the phone and code fields, its params match those of
     * loginByAccount.
     */
    public void loginByPhone(String phoneNum, String code, final LoginCallBack loginCallBack) {
        // The checks run in order uid, app_id, then ld, and the first empty one stops the call.
        // For example, if uid is set but app_id is empty, the caller gets result(0, appid tip,
        // null) and no request is sent. These early paths call loginCallBack with no null check,
        // so callers must pass a callback.
        String uid = SmallManager.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_uid), null);
            return;
        }
        String app_id = SmallManager.getInstance().getAppId();
        if (TextUtils.isEmpty(app_id)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid), null);
            return;
        }
        String ld = SmallManager.getInstance().getJunhaiChannel();
        if (TextUtils.isEmpty(ld)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_channel), null);
            return;
        }
        // The map holds the user input first, then the identity fields, the device and SDK fields
        // and a time string. All of these feed the signature.
        final Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneNum);
        params.put("code", code);

        params.put("uid", uid);
        params.put("app_id", app_id);
        params.put("os", DeviceInfoManager.getInstance().getOS());
        params.put("imei", DeviceInfoManager.getInstance().getIMEI());
        params.put("device_id", DeviceInfoManager.getInstance().getDeviceUUID());
        params.put("gv", SmallManager.getInstance().getGameVersion());
        params.put("model", DeviceInfoManager.getInstance().getDeviceName());
        params.put("ld", ld);
        // The time string goes in before signing, so it is part of the signed data and changes on
        // every request.
        params.put("time", TimeUtil.unixTimeString());
        params.put("osv", Build.VERSION.RELEASE);
        params.put("sdkv", SmallManager.getInstance().getSdkVersion());
        params.put("ad_id", SmallManager.getInstance().getAdid());
        params.put("sa_gr", SmallManager.getInstance().sgVerision);
        params.put("ua", SmallManager.getInstance().getUseragent());
        params.put("and_id", DeviceInfoManager.getInstance().getAndroidID());
        // oaid is added only when the SDK type is not 2. For type 2 the key is missing from both
        // the signature input and the posted body.
        if (SmallManager.getInstance().getSdkType() != 2) {
            params.put("oaid", MiitHelper.getInstance().getOaid());
        }
        // The sign covers every entry put so far and is added afterwards, so it is not part of its
        // own input. Any field put after this line would be posted but left out of the signature.
        String sign = getSign(params);
        params.put("sign", sign);
        // The same builder chain (setRequestTime(2, false), setTime(10)) is used by every request
        // in this class. doPost returns at once, and one of the two overrides below is called
        // later.
        getHttpBuilder().setRequestTime(2, false).setTime(10).build().doPost(Constant.URL_LOGIN_PHONE,
                params, new HttpCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo dataBean, int code, String message) {
                        // Unlike the early returns above, the asynchronous paths check the
                        // callback for null and drop the result if it is missing.
                        if (loginCallBack != null) {
                            loginCallBack.result(1, message, dataBean);
                        }
                    }

                    @Override
                    public void onError(UserInfo dataBean, int code, String message) {
                        // The base error handling runs first, then the caller gets code 0 with
                        // text from getHttpErrorMsg rather than the raw server message.
                        super.onError(dataBean, code, message);
                        if (loginCallBack != null) {
                            loginCallBack.result(0, getHttpErrorMsg(code, message), dataBean);
                        }
                    }
                });


    }

    /**
     * Logs in with a username and password, posting to URL_LOGIN. The checks, device fields and
     * signing are the same as in loginByPhone.
     */
    public void loginByAccount(String accountName, String accountPw, final LoginCallBack loginCallBack) {
        String uid = SmallManager.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_uid), null);
            return;
        }
        String app_id = SmallManager.getInstance().getAppId();
        if (TextUtils.isEmpty(app_id)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid), null);
            return;
        }
        String ld = SmallManager.getInstance().getJunhaiChannel();
        if (TextUtils.isEmpty(ld)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_channel), null);
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("username", accountName);
        // Only the MD5 hash of the password is sent, never the plain text. regist hashes the same
        // way, so a password set at registration produces the same value here.
        params.put("pwd", HashUtils.md5(accountPw));
        params.put("uid", uid);
        params.put("app_id", app_id);
        params.put("os", DeviceInfoManager.getInstance().getOS());
        params.put("imei", DeviceInfoManager.getInstance().getIMEI());
        params.put("device_id", DeviceInfoManager.getInstance().getDeviceUUID());
        params.put("gv", SmallManager.getInstance().getGameVersion());
        params.put("model", DeviceInfoManager.getInstance().getDeviceName());
        params.put("ld", ld);
        params.put("time", TimeUtil.unixTimeString());
        params.put("osv", Build.VERSION.RELEASE);
        params.put("sdkv", SmallManager.getInstance().getSdkVersion());
        params.put("ad_id", SmallManager.getInstance().getAdid());
        params.put("sa_gr", SmallManager.getInstance().sgVerision);
        params.put("ua", SmallManager.getInstance().getUseragent());
        params.put("and_id", DeviceInfoManager.getInstance().getAndroidID());
        if (SmallManager.getInstance().getSdkType() != 2) {
            params.put("oaid", MiitHelper.getInstance().getOaid());
        }
        String sign = getSign(params);
        params.put("sign", sign);


        // Posts to the account-login endpoint with the same builder settings as the phone login.
        getHttpBuilder().setRequestTime(2, false).setTime(10).build().doPost(Constant.URL_LOGIN,
                params, new HttpCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo dataBean, int code, String message) {
                        if (loginCallBack != null) {
                            loginCallBack.result(1, message, dataBean);
                        }
                    }

                    @Override
                    public void onError(UserInfo dataBean, int code, String message) {
                        super.onError(dataBean, code, message);
                        if (loginCallBack != null) {
                            // This method does not treat 401 as a separate case: every error code
                            // reaches the caller as 0.
                            loginCallBack.result(0, getHttpErrorMsg(code, message), dataBean);
                        }
                    }
                });


    }

    /**
     * Logs in again with a saved token, posting to URL_LOGIN_QUICK. It sends the device fields
     * without any credential in params.
     */
    public void quickLogin(String token, final LoginCallBack loginCallBack) {
        String uid = SmallManager.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_uid), null);
            return;
        }
        String app_id = SmallManager.getInstance().getAppId();
        if (TextUtils.isEmpty(app_id)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid), null);
            return;
        }
        String ld = SmallManager.getInstance().getJunhaiChannel();
        if (TextUtils.isEmpty(ld)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_channel), null);
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("app_id", app_id);

        params.put("os", DeviceInfoManager.getInstance().getOS());
        params.put("imei", DeviceInfoManager.getInstance().getIMEI());
        params.put("device_id", DeviceInfoManager.getInstance().getDeviceUUID());
        params.put("gv", SmallManager.getInstance().getGameVersion());
        params.put("model", DeviceInfoManager.getInstance().getDeviceName());
        params.put("ld", ld);
        params.put("time", TimeUtil.unixTimeString());
        params.put("osv", Build.VERSION.RELEASE);
        params.put("sdkv", SmallManager.getInstance().getSdkVersion());
        params.put("ad_id", SmallManager.getInstance().getAdid());
        params.put("sa_gr", SmallManager.getInstance().sgVerision);
        params.put("ua", SmallManager.getInstance().getUseragent());
        params.put("and_id", DeviceInfoManager.getInstance().getAndroidID());
        if (SmallManager.getInstance().getSdkType() != 2) {
            params.put("oaid", MiitHelper.getInstance().getOaid());
        }
        String sign = getSign(params);
        params.put("sign", sign);

        // The token travels only in the access-token header, so it is not part of the signature
        // input.
        Map<String, String> heads = new HashMap<>();
        heads.put("access-token", token);


        getHttpBuilder().setRequestTime(2, false).setHeads(heads).setTime(10).build().doPost(Constant.URL_LOGIN_QUICK,
                params, new HttpCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo dataBean, int code, String message) {
                        if (loginCallBack != null) {
                            loginCallBack.result(1, message, dataBean);
                        }
                    }

                    @Override
                    public void onError(UserInfo dataBean, int code, String message) {
                        super.onError(dataBean, code, message);
                        if (loginCallBack != null) {
                            // A 401 error code is passed through unchanged so the caller can tell
                            // a rejected token from other failures. For example, code 401 gives
                            // result(401, ...), while code 500 gives result(0, ...).
                            if (code == 401) {
                                loginCallBack.result(401, getHttpErrorMsg(code, message), dataBean);
                            } else {
                                loginCallBack.result(0, getHttpErrorMsg(code, message), dataBean);
                            }
                        }
                    }
                });


    }

    /**
     * Submits the real-name details (ID card number, name, phone and code) to URL_REALNAME_AUTH.
     * It sends no device or SDK fields.
     */
    public void realName(String id_card, String name, String phone, String e_code, final LoginCallBack loginCallBack) {
        String uid = SmallManager.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_uid), null);
            return;
        }
        String app_id = SmallManager.getInstance().getAppId();
        if (TextUtils.isEmpty(app_id)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid), null);
            return;
        }
        // ld is checked even though it is not put into this request's params, so an empty channel
        // still stops the call.
        String ld = SmallManager.getInstance().getJunhaiChannel();
        if (TextUtils.isEmpty(ld)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_channel), null);
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("app_id", app_id);
        params.put("id_card", id_card);
        params.put("name", name);
        params.put("phone", phone);
        params.put("code", e_code);
        params.put("time", TimeUtil.unixTimeString());
        // The sign covers only uid, app_id, the four real-name fields and time.
        String sign = getSign(params);
        params.put("sign", sign);

        // The headers come from the static userInfo, and each one is added only if its value is
        // non-empty. With userInfo null, an empty header map is sent.
        Map<String, String> heads = new HashMap<>();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
            heads.put("access-token", userInfo.getToken());
        }
        // The auth code is sent only by this method; online sends the token alone.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAuth_code())) {
            heads.put("authcode", userInfo.getAuth_code());
        }

        getHttpBuilder().setRequestTime(2, false).setHeads(heads).setTime(10).build().doPost(Constant.URL_REALNAME_AUTH,
                params, new HttpCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo dataBean, int code, String message) {
                        if (loginCallBack != null) {
                            loginCallBack.result(1, message, dataBean);
                        }
                    }

                    @Override
                    public void onError(UserInfo dataBean, int code, String message) {
                        super.onError(dataBean, code, message);
                        if (loginCallBack != null) {
                            // 401 is passed through the same way as in quickLogin. Every other
                            // error code becomes 0.
                            if (code == 401) {
                                loginCallBack.result(401, getHttpErrorMsg(code, message), dataBean);
                            } else {
                                loginCallBack.result(0, getHttpErrorMsg(code, message), dataBean);
                            }
                        }
                    }
                });


    }

    /**
     * Posts an online report to URL_ONLINE with the smallest signed set: uid, app_id and time. The
     * access token from userInfo goes in a header when it is present.
     */
    public void online(final LoginCallBack loginCallBack) {
        String uid = SmallManager.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_uid), null);
            return;
        }
        String app_id = SmallManager.getInstance().getAppId();
        if (TextUtils.isEmpty(app_id)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid), null);
            return;
        }
        // As in realName, ld is checked but not sent.
        String ld = SmallManager.getInstance().getJunhaiChannel();
        if (TextUtils.isEmpty(ld)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_channel), null);
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("app_id", app_id);
        params.put("time", TimeUtil.unixTimeString());
        String sign = getSign(params);
        params.put("sign", sign);

        Map<String, String> heads = new HashMap<>();
        // Without a stored token the request is sent with no headers at all.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
            heads.put("access-token", userInfo.getToken());
        }

        getHttpBuilder().setRequestTime(2, false).setHeads(heads).setTime(10).build().doPost(Constant.URL_ONLINE,
                params, new HttpCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo dataBean, int code, String message) {
                        if (loginCallBack != null) {
                            loginCallBack.result(1, message, dataBean);
                        }
                    }

                    @Override
                    public void onError(UserInfo dataBean, int code, String message) {
                        super.onError(dataBean, code, message);
                        if (loginCallBack != null) {
                            // A 401 code reaches the caller unchanged, and any other error becomes
                            // 0.
                            if (code == 401) {
                                loginCallBack.result(401, getHttpErrorMsg(code, message), dataBean);
                            } else {
                                loginCallBack.result(0, getHttpErrorMsg(code, message), dataBean);
                            }
                        }
                    }
                });


    }

    /**
     * Registers a username and password at URL_REGIST with the same device fields as
     * loginByAccount, plus reg_type.
     */
    public void regist(String username, String pw, final LoginCallBack loginCallBack) {
        String uid = SmallManager.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_uid), null);
            return;
        }
        String app_id = SmallManager.getInstance().getAppId();
        if (TextUtils.isEmpty(app_id)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid), null);
            return;
        }
        String ld = SmallManager.getInstance().getJunhaiChannel();
        if (TextUtils.isEmpty(ld)) {
            loginCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_channel), null);
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // The password is MD5-hashed before sending, as in loginByAccount.
        params.put("pwd", HashUtils.md5(pw));
        params.put("uid", uid);
        params.put("app_id", app_id);
        params.put("os", DeviceInfoManager.getInstance().getOS());
        params.put("imei", DeviceInfoManager.getInstance().getIMEI());
        params.put("device_id", DeviceInfoManager.getInstance().getDeviceUUID());
        params.put("gv", SmallManager.getInstance().getGameVersion());
        params.put("model", DeviceInfoManager.getInstance().getDeviceName());
        params.put("ld", ld);
        params.put("time", TimeUtil.unixTimeString());
        params.put("osv", Build.VERSION.RELEASE);
        params.put("sdkv", SmallManager.getInstance().getSdkVersion());
        params.put("ad_id", SmallManager.getInstance().getAdid());
        params.put("sa_gr", SmallManager.getInstance().sgVerision);
        params.put("ua", SmallManager.getInstance().getUseragent());
        // reg_type is always "2" and appears only in this request. It is put before signing, so
        // the sign covers it.
        params.put("reg_type", "2");
        params.put("and_id", DeviceInfoManager.getInstance().getAndroidID());
        if (SmallManager.getInstance().getSdkType() != 2) {
            params.put("oaid", MiitHelper.getInstance().getOaid());
        }
        String sign = getSign(params);
        params.put("sign", sign);

        getHttpBuilder().setRequestTime(2, false).setTime(10).build().doPost(Constant.URL_REGIST,
                params, new HttpCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo dataBean, int code, String message) {
                        if (loginCallBack != null) {
                            loginCallBack.result(1, message, dataBean);
                        }
                    }

                    @Override
                    public void onError(UserInfo dataBean, int code, String message) {
                        super.onError(dataBean, code, message);
                        if (loginCallBack != null) {
                            // Every failure, including 401, is reported as 0.
                            loginCallBack.result(0, getHttpErrorMsg(code, message), dataBean);
                        }
                    }
                });


    }


    /**
     * Requests a verification code for phoneNum. type is sent as event, and only app_id is
     * checked, so this works before uid or channel are known.
     */
    public void getCode(String phoneNum, String type, final GetCodeCallBack getCodeCallBack) {
        String app_id = SmallManager.getInstance().getAppId();
        if (TextUtils.isEmpty(app_id)) {
            getCodeCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid));
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("app_id", app_id);
        params.put("phone", phoneNum);
        params.put("time", TimeUtil.unixTimeString());
        params.put("event", type);
        String sign = getSign(params);
        params.put("sign", sign);


        // The response is typed as a list of strings, but its content is not passed on: the caller
        // gets only the code and message.
        getHttpBuilder().setRequestTime(2, false).setTime(10).build().doPost(Constant.URL_GET_CODE,
                params, new HttpCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> dataBean, int code, String message) {

                        if (getCodeCallBack != null) {

                            // Success is reported as 1 with the server's message as it came.
                            getCodeCallBack.result(1, message);
                        }

                    }

                    @Override
                    public void onError(List<String> dataBean, int code, String message) {
                        super.onError(dataBean, code, message);
                        if (getCodeCallBack != null) {

                            // The error text comes from getHttpErrorMsg, and 401 is not given its
                            // own code here.
                            getCodeCallBack.result(0, getHttpErrorMsg(code, message));
                        }
                    }
                });


    }

    /**
     * Binds phoneNum using the code the user received, posting to URL_BIND. No header is set, so
     * the request carries only the signed app_id, phone, code and time.
     */
    public void bindPhone(String phoneNum, String code, final GetCodeCallBack getCodeCallBack) {

        String app_id = SmallManager.getInstance().getAppId();
        if (TextUtils.isEmpty(app_id)) {
            getCodeCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid));
            return;
        }

        final Map<String, Object> params = new HashMap<>();

        params.put("app_id", app_id);
        params.put("phone", phoneNum);
        params.put("code", code);
        params.put("time", TimeUtil.unixTimeString());
        // The sign is taken after time is put, so the timestamp is covered.
        String sign = getSign(params);
        params.put("sign", sign);


        getHttpBuilder().setRequestTime(2, false).setTime(10).build().doPost(Constant.URL_BIND,
                params, new HttpCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> dataBean, int code, String message) {

                        if (getCodeCallBack != null) {

                            // As in getCode, the parsed response list is not passed to the caller.
                            getCodeCallBack.result(1, message);
                        }

                    }

                    @Override
                    public void onError(List<String> dataBean, int code, String message) {
                        super.onError(dataBean, code, message);
                        if (getCodeCallBack != null) {

                            // Every error code becomes 0, with text from getHttpErrorMsg.
                            getCodeCallBack.result(0, getHttpErrorMsg(code, message));
                        }
                    }
                });


    }

    /**
     * Fetches account information from URL_GET_ACCOUNT using only app_id and time. The parsed
     * AccountInfo is handed to the caller.
     */
    public void getAccount(final GetAccountCallBack getAccountCallBack) {
        String app_id = SmallManager.getInstance().getAppId();
        if (TextUtils.isEmpty(app_id)) {
            // The callback is called without a null check on this early path, so callers must pass
            // one.
            getAccountCallBack.result(0, UIManager.getText(BR.string.tips_cannot_get_appid), null);
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("app_id", app_id);
        params.put("time", TimeUtil.unixTimeString());
        String sign = getSign(params);
        params.put("sign", sign);


        // No headers are set, so this request carries no token even when userInfo holds one.
        getHttpBuilder().setRequestTime(2, false).setTime(10).build().doPost(Constant.URL_GET_ACCOUNT,
                params, new HttpCallBack<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo dataBean, int code, String message) {

                        if (getAccountCallBack != null) {

                            getAccountCallBack.result(1, message, dataBean);
                        }

                    }

                    @Override
                    public void onError(AccountInfo dataBean, int code, String message) {
                        super.onError(dataBean, code, message);
                        if (getAccountCallBack != null) {

                            // On error the parsed AccountInfo is passed on as well, so the caller
                            // must check code before relying on it.
                            getAccountCallBack.result(0, getHttpErrorMsg(code, message), dataBean);
                        }
                    }
                });


    }

}
