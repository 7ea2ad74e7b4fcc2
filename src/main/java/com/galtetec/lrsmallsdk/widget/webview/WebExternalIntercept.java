/*
 * Callback for links sent outside the WebView, given a type tag and url.
 */
package com.galtetec.lrsmallsdk.widget.webview;

/**
 * webview外部跳转拦截界面
 */
public interface WebExternalIntercept {
    void externalInterceptResult(String status,String url);
}
