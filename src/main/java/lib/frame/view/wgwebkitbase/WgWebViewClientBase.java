/*
 * Passes WebView page start, finish and error events to the WgWebViewBase and to an optional
 * WgWebViewInterface. Link taps are handed to the interface, which decides whether the WebView
 * follows them.
 */
package lib.frame.view.wgwebkitbase;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Passes page starts, finishes, link taps and errors to the WgWebViewBase and its interface.
 */
public class WgWebViewClientBase extends WebViewClient {

    private final WgWebViewInterface mInterface;

    public WgWebViewClientBase(Context context, WgWebViewInterface i) {
        mInterface = i;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Only a WgWebViewBase is told, so its own start and finish state is updated before the
        // interface hears of the event.
        if (view instanceof WgWebViewBase) {
            ((WgWebViewBase) view).notifyPageStarted();
        }
        if (mInterface != null) {
            mInterface.onPageStart();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof WgWebViewBase) {
            ((WgWebViewBase) view).notifyPageFinished();
        }
        if (mInterface != null) {
            mInterface.onPageFinish();
        }
    }

    /** The interface decides: true means it handled the link. */
    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Without an interface, or when it returns false, the WebView loads the link itself.
        return mInterface != null && mInterface.onUrlLink(url);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only the description reaches the interface; the error code and the failing URL are not
        // passed on.
        if (mInterface != null) {
            mInterface.onError(description);
        }
    }
}
