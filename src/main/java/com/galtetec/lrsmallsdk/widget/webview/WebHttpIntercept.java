/*
 * Decides http(s) navigations and receives links whose extension marks a file.
 */
package com.galtetec.lrsmallsdk.widget.webview;

/**
 * webview外部跳转拦截界面
 */
public interface WebHttpIntercept {
    boolean httpInterceptResult(String url);
    void httpFileEndResult(String url);
}
