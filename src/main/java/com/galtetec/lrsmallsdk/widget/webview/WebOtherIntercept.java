/*
 * Receives telephone links and links with any other unhandled scheme.
 */
package com.galtetec.lrsmallsdk.widget.webview;

public interface WebOtherIntercept {
    void otherInterceptResult(String url);
    void telInterceptResult(String url);
}
