/*
 * Runs a hidden MWebView that loads one page, retries once on an error or timeout and tears itself
 * down when the page asks to close. It is the intercept listener for that view: close actions end
 * it, go actions open a follow-up MWebView, and wftmini actions query a content provider with
 * arguments taken from the page. init must run before loadUrl, and close detaches the view, so
 * later loads do nothing until init runs again.
 */
package com.galtetec.lrsmallsdk.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.utils.ToastUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayHideWebView implements MWebView.OnInterceptListener {

    private Context context;
    private MWebView webView;
    /**
     * Counts retries: at 0 the first error or timeout reloads once, and after that a second
     * failure closes the view.
     */
    private int times;

    private void showLog(String loggerInfo){
        SmallLog.show("PayHideWebView",loggerInfo);
    }

    public void init(Context context){
        this.context = context;
        webView = new MWebView(context);
        webView.setOnInterceptListener(this);
        // Gives this page 20 seconds instead of the default 15.
        webView.setTimeOut(20000);
    }

    public void loadUrl(final String url){
        try {
            if(webView != null) {
                // Every call, including a retry, installs a new progress listener that replaces
                // the previous one and captures the requested url for comparison.
                webView.setOnProgressListener(new MWebView.OnProgressListener() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        showLog("this progress is start "+times);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        showLog("this progress is finish "+times);
                    }

                    @Override
                    public void onPageRealFinish(WebView view) {
                        showLog("this progress is realfinish " + times + "   " + view.getUrl());
                    }

                    @Override
                    public void onPageError(WebView view) {
                        String currentUrl = view.getUrl();
                        // The current URL is decoded before comparing and stays raw if decoding
                        // fails; only an error on the requested page retries or closes, while an
                        // error elsewhere just shows a toast.
                        try{currentUrl = URLDecoder.decode(view.getUrl(),"utf-8");}catch(Exception e){e.printStackTrace();}
                        showLog("this progress is error: " + times + "   the url is: " + currentUrl+" the base url is:"+url);
                        if(url != null && url.equals(currentUrl)){
                            if (times == 0) {
                                loadUrl(url);
                                times++;
                            } else {
                                ToastUtils.show("页面加载失败");
                                close();
                            }
                        }else{
                            ToastUtils.show("页面加载失败");
                        }
                    }

                    @Override
                    public void onPageTimeOut() {
                        showLog("this progress is timeout " + times);
                        // A timeout follows the same rule as an error: the first one reloads and
                        // increments times, the next shows a toast and closes. Example: two
                        // timeouts in a row give one reload, then close.
                        if (times == 0) {
                            loadUrl(url);
                            times++;
                        } else {
                            ToastUtils.show("页面加载超时");
                            close();
                        }
                    }
                });
                webView.getWebView().loadUrl(url);
            }
        }catch (Exception e){
            e.printStackTrace();
            close();
        }
    }




    @Override
    public void interceptClos(int status) {
        showLog("intercept the pay result is "+status);
        // Any close status, 0, 1 or 2, ends the hidden view.
        close();
    }



    @Override
    public void interceptLogin(String status) {

    }

    @Override
    public void interceptChgpwd(String status) {

    }

    @Override
    public void interceptGo(String url, String referen) {
        // Opens the target in a separate new MWebView with this object as its listener; url and
        // referer are URL-decoded, and the referer is sent as a Referer header only when both are
        // non-empty.
        MWebView webview = new MWebView(context);
        webview.setOnInterceptListener(this);
        webview.setScrollShow(false);
        if (!TextUtils.isEmpty(referen)) {
            if (!TextUtils.isEmpty(url)) {
                try {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", URLDecoder.decode(referen,"UTF-8"));
                    webview.getWebView().loadUrl(URLDecoder.decode(url,"UTF-8"), extraHeaders);
                }catch (Exception e){e.printStackTrace();}
            }
        } else {
            if (!TextUtils.isEmpty(url)){
                try{
                    webview.getWebView().loadUrl(URLDecoder.decode(url,"UTF-8"));
                }catch (Exception e){e.printStackTrace();}
            }
        }
    }

    @Override
    public void interceptFromWxMini(String[] results) {
        // Entries 2 to 4 are needed, so arrays with fewer than five entries are logged and
        // ignored.
        if(results.length<5){
            showLog("get results size is have empty");
            return;
        }
        //先检查是否有WXEntryActivity
        boolean isHaveWxEntry;
        try{
            // Looks up a class named after the host package; if it cannot be loaded, the hidden
            // view is closed instead of running the query.
            String wxType = context.getPackageName()+".wxapi.WXEntryActivity";
            showLog("WXEntryActivity path: "+wxType);
            Class.forName(wxType);
            isHaveWxEntry = true;
        }catch (Exception e){
            isHaveWxEntry = false;
            e.printStackTrace();
            showLog("can not find WXEntryActivity");
        }
        if(!isHaveWxEntry){
            close();
            return;
        }
        // The provider Uri is stored Base64-encoded and decoded at runtime.
        String encoded = "Y29udGVudDovL2NvbS50ZW5jZW50Lm1tLnNkay5jb21tLnByb3ZpZGVyL2xhdW5jaFdYTWluaXByb2dyYW0=";
        String decodedUri = new String(Base64.decode(encoded.getBytes(),Base64.DEFAULT));
        Uri uri = Uri.parse(decodedUri);
        ContentResolver contentResolver = context.getContentResolver();
        // The four values travel as selectionArgs: entries 2 and 3 as given, a result-page path
        // carrying results[4] as tokenid with isBack=1, and a fixed "0". Example: token abc gives
        // pages/payment/result?tokenid=abc&isBack=1.
        String[] strings = new String[4];
        strings[0] = results[2];
        strings[1] = results[3];
        strings[2] = "pages/payment/result?tokenid=" + results[4]+"&isBack=1";
        strings[3] = "0";
        // The query is made for its effect: the cursor is closed unread, and a null cursor is
        // ignored.
        Cursor query = contentResolver.query(uri, null, null, strings, null);
        if (null != query) {
            query.close();
        }
    }

    /**
     * Further calls do nothing once webView is null; retries and intercepts call this, and
     * afterwards loadUrl does nothing until init runs again.
     */
    public void close(){
        try{
            if(webView!=null){
                webView.cancelAllListener();
                webView = null;
            }
        }catch (Exception e){
            e.printStackTrace();
            showLog("close hide webview error "+e.getMessage());
        }
    }

}
