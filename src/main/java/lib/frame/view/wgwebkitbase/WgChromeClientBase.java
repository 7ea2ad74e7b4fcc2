/*
 * Passes WebView load progress to the WgWebViewBase it belongs to and to an optional
 * WgWebViewInterface, and passes received titles to that interface.
 */
package lib.frame.view.wgwebkitbase;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes load progress and page titles to the WgWebViewBase and its interface.
 */
public class WgChromeClientBase extends WebChromeClient {

    private final WgWebViewInterface mInterface;

    public WgChromeClientBase(Activity activity, WgWebViewInterface i) {
        mInterface = i;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Other WebViews still reach the interface but get no progress bar update.
        if (view instanceof WgWebViewBase) {
            ((WgWebViewBase) view).setProgress(newProgress);
        }
        if (mInterface != null) {
            mInterface.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mInterface != null) {
            mInterface.receiveTitle(title);
        }
    }
}
