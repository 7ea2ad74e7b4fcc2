/*
 * WeChat delivers its result by starting this activity: onCreate or onNewIntent hands the intent
 * to the api, which calls back onReq or onResp. Every response is posted on the default EventBus
 * first. A successful share keeps the activity open until the report's HTTP reply reaches
 * onHttpFinishCallBack, which closes it. Every other path closes at once.
 */
package com.dtlr.and.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.store.morecandy.base.BaseActivity;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.logic.LogicShare;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import lib.frame.module.http.HttpResult;

/**
 * Where WeChat returns after a login or a share. The response goes out on the EventBus to the
 * screen that asked; a successful share is also reported to the server with the page it was
 * made from.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * The page a share starts from, set before sharing.
     */
    public static String page = "";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per instance and reused by onNewIntent, so a later delivery to the running
        // activity goes through the same api.
        api = WXAPIFactory.createWXAPI(this, LogicShare.WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent, not the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not acted on; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(resp);
        // Only a successful send-message response is reported. page is static, so whatever value
        // was last set is the one sent.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Closes when the report is answered.
            LogicRequest.userShare(0, page, getHttpHelper());
        } else {
            finish();
        }
    }

    @Override
    public <T> void onHttpFinishCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpFinishCallBack(what, id, url, tag, result);
        // Closes on any reply, success or failure, after the base class has handled it.
        finish();
    }
}
