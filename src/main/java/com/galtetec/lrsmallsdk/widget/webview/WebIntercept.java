/*
 * Receives a custom-scheme link already split into its url segments.
 */
package com.galtetec.lrsmallsdk.widget.webview;

/**
 * webview的webIntercept拦截界面
 */
public interface WebIntercept {
    public void interceptResult(String[] u);
}
