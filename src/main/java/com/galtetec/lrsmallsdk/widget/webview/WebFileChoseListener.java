/*
 * Receives the WebView's file chooser callback, to be answered with selected files.
 */
package com.galtetec.lrsmallsdk.widget.webview;

import android.webkit.ValueCallback;

public interface WebFileChoseListener {
    void getFile(ValueCallback uploadFile);
}
