/*
 * Singleton wrapper around a single IWXAPI. The constructor creates and registers it, and loginWx
 * sends an authorization request. Both share methods build a media message and pass it to send,
 * which adds the title, description, thumbnail and scene. Every call only sends a request; none of
 * them waits for or returns a result.
 */
package com.store.morecandy.logic;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and sharing through the OpenSDK. Results come back to wxapi.WXEntryActivity, which posts them on
 * EventBus. The app and mini-program ids are not in the tree; the values here are placeholders.
 */
public class LogicShare {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";
    private static LogicShare instance;
    /**
     * Created and registered once, together with the singleton.
     */
    private final IWXAPI api;

    private LogicShare() {
        // Uses the application context, so the singleton does not hold on to any activity.
        api = WXAPIFactory.createWXAPI(Utils.getApp(), WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    /**
     * Synchronized so that concurrent first calls create and register the API only once.
     */
    public static synchronized LogicShare getInstance() {
        if (instance == null) {
            instance = new LogicShare();
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void loginWx() {
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope of WeChat authorization.
        req.scope = "snsapi_userinfo";
        // A fixed state value that is sent with the request and returned with the reply.
        req.state = "morecandy";
        api.sendReq(req);
    }

    /**
     * Shares a web page to a chat, or to the timeline.
     */
    public void share(String title, String description, String webpageUrl, Bitmap thumb, boolean toTimeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        // The scene picks the target: the timeline when toTimeline is true, otherwise a single
        // chat.
        send(new WXMediaMessage(webpage), title, description, thumb,
                toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Shares a page of the mini program to a chat; webpageUrl is shown where mini programs are not supported.
     */
    public void shareMiniProgram(String title, String description, Bitmap thumb, String webpageUrl, String path) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        // Opens the released mini program rather than a test or preview build.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = WX_MINI_PROGRAM_ID;
        // The page inside the mini program that the shared card opens.
        miniProgram.path = path;
        send(new WXMediaMessage(miniProgram), title, description, thumb, SendMessageToWX.Req.WXSceneSession);
    }

    private void send(WXMediaMessage msg, String title, String description, Bitmap thumb, int scene) {
        msg.title = title;
        msg.description = description;
        // A null thumbnail leaves the message without an image.
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A per-request tag taken from the clock; two sends in the same millisecond get the same
        // tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
