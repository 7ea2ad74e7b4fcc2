/*
 * Routes a payment link to one handler callback by its scheme, the text before the first colon.
 * Web links go to onHttpCallBack and "weixin" links to onWxCallBack. Links with the "f23ed13e"
 * scheme are split into parts for onCallBack. Any other scheme goes to onOtherCallBack, and empty
 * or colon-less input goes to error.
 */
package com.galtetec.lrsmallsdk.buy.manager;

import android.text.TextUtils;

public class PayHelper {

    public interface OnSwitchPayCallBack {
        void onWxCallBack(String link);
        void onCallBack(String[] params);
        void onOtherCallBack(String link);
        void onHttpCallBack(String link);
        void error(String msg);
    }

    public static void switchPay(String url, OnSwitchPayCallBack payCallBack) {
        // With no callback there is nowhere to report, so the call does nothing.
        if (payCallBack == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            String[] splits = url.split(":");
            // A link without a colon, such as "abc", splits into one element and is reported as a
            // format error; so is "http:", because split drops the trailing empty string.
            if (splits.length > 1) {
                switch (splits[0]) {
                    case "https":
                    case "http":
                        payCallBack.onHttpCallBack(url);
                        break;
                    case "f23ed13e":
                        String [] _splits = url.split("://|/");
                        if (_splits != null && _splits.length > 1) {
                            payCallBack.onCallBack(_splits);
                            return;
                        }
                        payCallBack.onOtherCallBack(url);
                        break;
                    case "weixin":
                        payCallBack.onWxCallBack(url);
                        break;
                    default:
                        payCallBack.onOtherCallBack(url);
                        break;
                }
            } else {
                payCallBack.error("支付链接格式错误");
            }
        } else {
            payCallBack.error("不存在回调链接");
        }
    }
}
