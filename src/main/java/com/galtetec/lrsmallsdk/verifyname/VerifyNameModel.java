/*
 * Sends a name and ID number to the real-name endpoint for the current user and app, and reports
 * the outcome through one callback. A missing uid or app ID returns code 0 with a message from
 * UIManager.getText before any request is made. Otherwise a signed POST is sent, and its success
 * or error maps to code 1 or 0.
 */
package com.galtetec.lrsmallsdk.verifyname;

import android.text.TextUtils;

import com.galtetec.lrbasecompose.network.HttpCallBack;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrbasecompose.utils.TimeUtil;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.base.BaseModel;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.utils.UIManager;

import java.util.HashMap;
import java.util.Map;

public class VerifyNameModel extends BaseModel {

    private void showLog(String msg){
        SmallLog.show("VerifyNameModel",msg);
    }

    /**
     * onVerifyNameCallBack must be non-null, because the early-return paths call it without a
     * check.
     */
    public void verifyName(String name,String idCard,OnVerifyNameCallBack onVerifyNameCallBack){
        String uid = SmallManager.getInstance().getUid();
        showLog("verifyname request the uid is "+uid);
        if(TextUtils.isEmpty(uid)){
            onVerifyNameCallBack.onResult(0, UIManager.getText(BR.string.tips_cannot_get_uid),null);
            return;
        }
        String appId = SmallManager.getInstance().getAppId();
        showLog("the appId is "+appId);
        if(TextUtils.isEmpty(appId)){
            onVerifyNameCallBack.onResult(0,UIManager.getText(BR.string.tips_cannot_get_appid),null);
            return;
        }

        Map<String,Object> map = new HashMap<>();
        map.put("uid",uid);
        map.put("app_id", appId);
        map.put("time",TimeUtil.unixTimeString());
        map.put("name",name);
        map.put("id_card",idCard);
        // getSign runs before sign is inserted, so it sees only the five entries uid, app_id,
        // time, name and id_card.
        map.put("sign",getSign(map));
        // The map is created as a HashMap, so the cast for doPost holds.
        getHttpBuilder().setRequestTime(2,true).setTime(10L).build().doPost(Constant.URL_REAL_NAME, (HashMap<String, Object>) map, new HttpCallBack<VerifyNameEnitity>() {
            @Override
            public void onSuccess(VerifyNameEnitity data, int code, String msg) {
                showLog("request init result success "+code);
                if(onVerifyNameCallBack != null){
                    onVerifyNameCallBack.onResult(1,msg,data);
                }
            }

            @Override
            public void onError(VerifyNameEnitity data, int codeError, String msg) {
                super.onError(data, codeError, msg);
                showLog("request init result error "+codeError);
                if(onVerifyNameCallBack != null){
                    // Errors pass getHttpErrorMsg's text for the code in place of the raw message,
                    // but still pass any entity the server returned.
                    onVerifyNameCallBack.onResult(0, getHttpErrorMsg(codeError,msg),data);
                }
            }
        });
    }

    public interface OnVerifyNameCallBack{
        void onResult(int result, String msg, VerifyNameEnitity data);
    }
}
