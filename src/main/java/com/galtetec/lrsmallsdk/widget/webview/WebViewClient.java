/*
 * Routes WebView navigations by url scheme to the registered intercept listeners and forwards page
 * start, finish and error events to an OnProgressListener. The constructor loads a list of file
 * extensions from a string array resource, and shouldOverrideUrlLoading uses it to treat matching
 * http(s) links as files. In most branches a scheme whose listener is missing falls through to the
 * platform default. Urls without a scheme part and http(s) file links are blocked even when no
 * listener is set, and certificate errors cancel the load.
 */
package com.galtetec.lrsmallsdk.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.utils.UIManager;

public class WebViewClient extends android.webkit.WebViewClient {

    private OnProgressListener onProgressListener;
    private WebExternalIntercept webExternalIntercept;
    private WebIntercept webIntercept;
    private WebHttpIntercept webHttpIntercept;
    private WebOtherIntercept webOtherIntercept;
    private String[] fileEnds;

    public WebViewClient(Context context) {
        fileEnds = context.getResources().getStringArray(UIManager.getArray(context, BR.array.file_endings));
    }

    /**
     * Returning true stops the WebView from loading u. A url with nothing after its first colon is
     * blocked, e.g. "about" or "page:" yields one segment, because split drops the trailing empty
     * part.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String u) {
        if (!TextUtils.isEmpty(u)) {
            String[] urls = u.split(":");
            if (urls.length<=1){
                return true;
            }
            String type = urls[0];
            switch (type) {
                case "f23ed13e":
                    String[] u1 = u.split("://|/");
                    if (u1 != null && u1.length > 1) {
                        if (webIntercept != null) {
                            webIntercept.interceptResult(u1);
                            return true;
                        }
                    }
                    break;
                case "weixin":
                    if (webExternalIntercept!=null){
                        if (webExternalIntercept!=null){
                            webExternalIntercept.externalInterceptResult("weixin",u);
                        }
                        return true;
                    }
                    break;
                case "tel":
                    // Only a url with exactly one colon counts, e.g. tel:123, while tel:1:2 falls
                    // through to default handling.
                    if (urls.length==2){
                        if (webOtherIntercept!=null){
                            if (webOtherIntercept!=null){
                                webOtherIntercept.telInterceptResult(u);
                            }
                            return true;
                        }
                    }
                    break;
                case "http":
                case "https":
                    //判断是否是文件
                    String[] uu = u.split("\\.");
                    if (uu!=null){
                        for (int i = 0; i < fileEnds.length; i++) {
                            if (uu[uu.length-1].equals(fileEnds[i])){
                                if (webHttpIntercept!=null){
                                    webHttpIntercept.httpFileEndResult(u);
                                }
                                return true;
                            }
                        }
                    }

                    String[] u2 = u.split("://|/");


                    if (u2 != null && u2.length > 1) {
                        if (webHttpIntercept != null) {
                            if (webHttpIntercept!=null){
                                return webHttpIntercept.httpInterceptResult(u);
                            }
                            return true;
                        }
                    }
                    break;
                default:
                    // Every other scheme goes to webOtherIntercept and is blocked; without that
                    // listener the platform decides.
                    if (webOtherIntercept!=null){
                        if (webOtherIntercept!=null){
                            webOtherIntercept.otherInterceptResult(u);
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.shouldOverrideUrlLoading(view, u);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (onProgressListener != null) {
            onProgressListener.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Left empty, so resource loads are not passed on to the platform handler.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
    }

    /**
     * Does not call the platform handler; it only forwards the finish event.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        if (onProgressListener != null) {
            onProgressListener.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the request, so the page does not load.
        handler.cancel();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SmallLog.show("webviewClient", "onReceivedError: " + failingUrl + "    " + description);
        }

        if (onProgressListener != null) {
            onProgressListener.onPageError(view);
        }
    }

    public void setWebIntercept(WebIntercept webIntercept) {
        this.webIntercept = webIntercept;
    }

    public void setWebExternalIntercept(WebExternalIntercept webExternalIntercept) {
        this.webExternalIntercept = webExternalIntercept;
    }

    public void setWebHttpIntercept(WebHttpIntercept webHttpIntercept) {
        this.webHttpIntercept = webHttpIntercept;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public void setWebOtherIntercept(WebOtherIntercept webOtherIntercept) {
        this.webOtherIntercept = webOtherIntercept;
    }
}
