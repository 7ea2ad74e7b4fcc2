/*
 * Callback set for page load progress: start, finish, a later real-finish signal and load errors,
 * as reported by WebViewClient and WebChromeClient.
 */
package com.galtetec.lrsmallsdk.widget.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface OnProgressListener {
    void onPageStarted(WebView view, String url, Bitmap bitmap);
    void onPageFinished(WebView view, String url);
    void onPageRealFinish(WebView view);
    void onPageError(WebView view);
}
