/*
 * Runs phone-number login with an SMS code, WeChat login, and a later phone-binding mode on one
 * screen. A data-bound layout reads the phone, the code and the countdown through this activity's
 * getters and setters. Requests go through LogicRequest with request ids, and the replies come
 * back in onHttpCallBack. There, ID_LOGIN either switches the screen into binding mode or stores
 * the phone and asks for the profile under ID_GET_INFO, and the profile reply finishes login with
 * back(). The login and WeChat buttons stay blocked behind the agreement checkbox held in isCheck.
 */
package com.store.morecandy.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.galtetec.lrsmallsdk.utils.LogUtil;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.RuleActivity;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.base.mvvm.BaseMvvmActivity;
import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.databinding.ALoginBinding;
import com.store.morecandy.dialog.WarningDialog;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.logic.LogicShare;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.widget.WgBackActionBar;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.PictureUtil;
import lib.frame.utils.SpHelper;
import lib.frame.utils.UIHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvvmActivity<ALoginBinding> {

    /**
     * Request ids passed to LogicRequest and matched in onHttpCallBack; ID_GETCODE has no case
     * there, so the code reply gets only the superclass handling.
     */
    private static final int ID_GETCODE = 0x01;
    private static final int ID_LOGIN = 0x03;
    private static final int ID_GET_INFO = 0x04;

    @BindView(R.id.a_login_title)
    WgBackActionBar vActionBar;
    @BindView(R.id.check_box_img)
    ImageView checkBoxImg;

    /**
     * Two-way bound through the getters and setters below; phone is pre-filled from preferences in
     * loadData.
     */
    private String phone;
    private String code;
    //是否绑定手机号
    private boolean isBindingPhone;

    /**
     * Seconds left on the SMS countdown; 0 means idle and makes timeText show the get-code label.
     */
    private long time = 0;
    /**
     * The running countdown subscription, kept so it can be stopped when binding mode starts and
     * in onDestroy.
     */
    private Disposable disposable = null;
    //是否从微信登录而来
    private boolean isWXLogin = false;

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_login;
    }

    private int isNeedLogin = -1;//-1表示打开登录页面自动跳到主页  0表示打开登录页面返回值  1表示登录后自动返回

    /**
     * Agreement state; set by tapping the checkbox image, by confirming the warning dialog, or by
     * a result from RuleActivity.
     */
    private boolean isCheck = false;

    @Override
    public void handleObject(String key, Object... args) {
        super.handleObject(key, args);
        // args[0] must be an Integer when present, since it is cast to int; a null first argument
        // keeps the default -1.
        if (args.length > 0) {
            if (args[0] != null) {
                isNeedLogin = (int) args[0];
            }
        }
        if (args.length > 1) {
            // The second argument must be a String position label; it is reported as an analytics
            // event and logged.
            String position = (String) args[1];
            UMEventUtil.reportObject(mContext, "login001", position);
            LogUtil.i("当前位置是:" + position);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Grows the bar by the status bar height and pads its top by the same amount, so the title
        // sits below the status bar.
        UIHelper.setView(vActionBar, 0, getResources().getDimensionPixelOffset(R.dimen.new_88px) + UIHelper.statusBarH);
        vActionBar.setPadding(0, UIHelper.statusBarH, 0, 0);
        vActionBar.setBarLeft(PictureUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.back), ContextCompat.getColor(mContext, R.color.white)), "");
        vActionBar.setOnWgActionBarBaseListener(position -> {
            if (position == 1) {
                // In binding mode, position 1 logs the user out instead of leaving the login flow
                // through back().
                if (isBindingPhone) {
                    mApp.logout();
                } else {
                    back();
                }
            }
        });
        vActionBar.setTitle(getString(R.string.a_login_title));
        vActionBar.getvTitle().setTextColor(getResources().getColor(R.color.white));
        vActionBar.getvTitle().getPaint().setFakeBoldText(false);
    }

    @OnClick({R.id.a_login_btn_getcode, R.id.a_login_btn_login, R.id.a_login_rule, R.id.a_login_wx, R.id.check_box_img,R.id.a_login_privacy})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.a_login_btn_getcode:

                // Same simple mobile-format check as the login button; the code request uses scene
                // bind in binding mode and smslogin otherwise.
                if (!RegexUtils.isMobileSimple(phone)) {
                    DisplayToast(R.string.a_login_tip_phone);
                    return;
                }
                UMEventUtil.report(mContext, "login003");
                LogicRequest.getSMSCode(ID_GETCODE, phone, isBindingPhone ? "bind" : "smslogin", getHttpHelper());
                // interval emits 0 through 59 once per second, so time runs 60, 59 ... 1, and
                // onComplete then sets it to 0; each step raises a property change so the bound
                // button text refreshes.
                disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                        .take(60)
                        .subscribe(aLong -> {
                            time = 60 - aLong;
                            notifyPropertyChanged(4);
                        }, throwable -> {

                        }, () -> {
                            time = 0;

                            notifyPropertyChanged(4);

                        });
                break;
            case R.id.a_login_btn_login:
                // The format is checked before the agreement, so an invalid number shows the phone
                // tip even with the box unchecked; a valid number with the box unchecked opens the
                // warning dialog.
                if (!RegexUtils.isMobileSimple(phone)) {
                    DisplayToast(R.string.a_login_tip_phone);
                    return;
                }
                if (isCheck) {
                    if (TextUtils.isEmpty(phone)) {
                        DisplayToast(R.string.a_login_tip_phone);
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        DisplayToast(R.string.a_login_tip_code);
                        return;
                    }
                    // Binding mode sends the code to bindphone; both requests use ID_LOGIN, so
                    // their replies take the same callback branch.
                    if (isBindingPhone) {
                        LogicRequest.bindphone(ID_LOGIN, phone, code, getHttpHelper());

                    } else {
                        LogicRequest.login(ID_LOGIN, phone, code, getHttpHelper());
                        UMEventUtil.report(mContext, "login004");
                    }
                } else {
                    showWarningDialog(1);
                }
                break;
            case R.id.a_login_rule:
                // Both rule pages open RuleActivity with request code 100; onActivityResult ticks
                // the box when that page returns result 100 with data.
                goToActivity(RuleActivity.class, "", new Object[]{3, 1}, 100);
                break;
            case R.id.a_login_privacy:
                goToActivity(RuleActivity.class, "", new Object[]{5, 1}, 100);
                break;
            case R.id.a_login_wx:
                // This only starts WeChat login; the auth result comes back as an EventBus event
                // to onMessageEvent.
                if (isCheck) {
                    UMEventUtil.report(mContext, "login002");
                    LogicShare.getInstance().loginWx();
                } else {
                    showWarningDialog(2);
                }
                break;
            case R.id.check_box_img:
                // Flips isCheck and swaps the checkbox image through Glide to match.
                if (isCheck) {
                    isCheck = false;
                    Glide.with(this).load(R.mipmap.checkbox_uncheck).into(checkBoxImg);
                } else {
                    UMEventUtil.report(mContext, "login005");
                    isCheck = true;
                    Glide.with(this).load(R.mipmap.checkbox_check).into(checkBoxImg);
                }
                break;
        }
    }

    /**
     * type 2微信登陆  //1手机登陆
     */
    private void showWarningDialog(final int type) {
        WarningDialog warningDialog = new WarningDialog(this);
        warningDialog.setCancelVisibility(true);
        warningDialog.setDetermineBtnText(getResources().getString(R.string.determine));
        warningDialog.setCancelBtnText(getString(R.string.cancel));
        warningDialog.setTitle(getString(R.string.warning));
        warningDialog.setMessage(getString(R.string.a_login_warning));
        warningDialog.setMessageMarginTop(getResources().getDimensionPixelOffset(R.dimen.new_112px));
        // Confirming (which == 1) ticks the box and then goes on with the blocked action: type 2
        // starts WeChat login, and type 1 calls login with the current phone and code. Either
        // button dismisses the dialog.
        warningDialog.setOnButtonClickListener(which -> {
            if (which == 1) {
                UMEventUtil.report(mContext, "login006");
                isCheck = true;
                Glide.with(LoginActivity.this).load(R.mipmap.checkbox_check).into(checkBoxImg);
                if (type == 2) {
                    UMEventUtil.report(mContext, "login002");
                    LogicShare.getInstance().loginWx();
                } else if (type == 1) {
                    LogicRequest.login(ID_LOGIN, phone, code, getHttpHelper());
                }
            }
            warningDialog.dismiss();
        });
        warningDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with non-null data, request code 100 and result code 100 ticks the box;
        // any other result leaves isCheck unchanged.
        if (data != null) {
            if (requestCode == 100) {
                if (resultCode == 100) {
                    isCheck = true;
                    Glide.with(this).load(R.mipmap.checkbox_check).into(checkBoxImg);
                }
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Pre-fills the phone saved after the last full login, with an empty string as the
        // default; setViewModel then gives this activity to the binding so its getters feed the
        // layout.
        phone = SpHelper.getInstance(mContext).getString("phone", "");
        mBinding.setViewModel(this);
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {

            case ID_LOGIN:
                // The login reply is stored first because it carries the token that the
                // ID_GET_INFO branch copies later.
                UserInfo userInfo = HttpResult.getResults(result);
                mApp.setUserInfo(userInfo);
                LogUtils.i("dt_test.isWXLogin=" + isWXLogin);
                LogUtils.i("dt_test.isNew=" + userInfo.getIs_new());
                // This condition only writes a log line.
                if ((isWXLogin && isBindingPhone && userInfo.getIs_new() == 1) || (!isWXLogin && userInfo.getIs_new() == 1)) {
                    LogUtils.i("dt_test.上报媒体");
                }

                // When is_phone is 0, the screen switches to binding mode: the title changes, the
                // inputs and countdown reset, and notifyChange refreshes every bound property. It
                // returns before the profile fetch, so the next submit goes to bindphone.
                if (userInfo.getIs_phone() == 0) {
                    isBindingPhone = true;
                    vActionBar.setTitle(getString(R.string.a_login_bind));
                    phone = "";
                    code = "";
                    time = 0;
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    notifyChange();
                    return;
                }

                // tag is expected to carry the phone number sent with the request; it is stored for
                // pre-filling next time.
                SpHelper.getInstance(mContext).setString("phone", tag != null ? tag.toString() : "");
                // The profile reply completes login in the ID_GET_INFO branch.
                LogicRequest.getUserinfo(ID_GET_INFO, getHttpHelper());
                break;
            case ID_GET_INFO:
                UserInfo profile = HttpResult.getResults(result);
                // The profile replaces the stored user, so the token from the login reply is
                // copied onto it first.
                profile.setToken(mApp.getUserInfo().getToken());
                mApp.setUserInfo(profile);
                // An empty nickname falls back to the anonymous-user string before the user info
                // is saved and the screen leaves.
                if (TextUtils.isEmpty(profile.getNickName())) {
                    mApp.getUserInfo().setNickName(mContext.getResources().getString(R.string.anonymous_user));
                }
                mApp.updateUserInfo();
                back();
                break;
        }
    }


    private void back() {

        // For isNeedLogin, -1 opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, 0 finishes with
        // result code 10086, and 1 just finishes; any other value does nothing.
        if (isNeedLogin == -1) {
            goToActivity(MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (isNeedLogin == 0) {
            setResult(10086, new Intent());
            finish();
        } else if (isNeedLogin == 1) {
            finish();
        }

    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isBindingPhone() {
        return isBindingPhone;
    }

    @Bindable
    public long getTime() {
        return time;
    }

    /**
     * Formats a countdown value: 0 gives the get-code label, and 45 gives "45s".
     */
    public String timeText(long time) {
        if (time == 0) {
            return getString(R.string.a_login_btn_get_code);
        }
        return time + "s";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        // Only a successful (errCode 0) SendAuth response counts. Its code goes to wxlogin under
        // ID_LOGIN, and isWXLogin marks the flow for the check in onHttpCallBack.
        if (resp.errCode == 0 && resp instanceof SendAuth.Resp) {
            isWXLogin = true;
            LogicRequest.wxlogin(ID_LOGIN, ((SendAuth.Resp) resp).code, getHttpHelper());
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving while in binding mode logs the user out, after super has already handled the
        // back press.
        if (isBindingPhone) {
            mApp.doLogout();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer run after the activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
