/*
 * Extends the platform chrome client to report progress past a threshold, log page console output
 * and hand file chooser requests to a WebFileChoseListener.
 */
package com.galtetec.lrsmallsdk.widget.webview;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.galtetec.lrbasecompose.utils.SmallLog;

public class WebChromeClient extends android.webkit.WebChromeClient {
    private OnProgressListener onProgressListener;
    private WebFileChoseListener webFileChoseListener;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Fires onPageRealFinish on every progress update above 60, so one load can call it
        // several times, for example at 70, 90 and 100.
        if (newProgress > 60) {
            if (onProgressListener != null) {
                onProgressListener.onPageRealFinish(view);
            }
        }
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        // A logged line reads like [ERROR] message(source.js:12).
        SmallLog.show("WebView-Log","[" + cm.messageLevel() + "] " + cm.message() + "(" + cm.sourceId() + ":" + cm.lineNumber() + ")");
        return super.onConsoleMessage(cm);
    }

    /**
     * These openFileChooser overloads are not overrides of the platform class; each passes its
     * callback to the listener unchanged.
     */
    public void openFileChooser(ValueCallback uploadFile, String acceptType) {
        if (webFileChoseListener != null) {
            webFileChoseListener.getFile(uploadFile);
        }
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        if (webFileChoseListener != null) {
            webFileChoseListener.getFile(valueCallback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (webFileChoseListener != null) {
            webFileChoseListener.getFile(filePathCallback);
        }
        // Returning true tells the WebView that this client takes the request and that
        // filePathCallback will be answered, which is left to the listener.
        return true;
    }

    public void setWebFileChoseListener(WebFileChoseListener webFileChoseListener) {
        this.webFileChoseListener = webFileChoseListener;
    }
}
