/*
 * Wraps an Android WebView built on the given Context, configures its settings and wires one
 * WebViewClient and one WebChromeClient back to this object, which receives their intercept,
 * progress and file-choose callbacks. Custom-scheme results arrive in interceptResult as a split
 * array whose second entry picks the action. Each action is either handled here, by starting an
 * Intent or copying to the clipboard, or forwarded to an optional OnInterceptListener. Page loads
 * run a timeout guard that shares loadState, isTimeOut and timeHandler: onPageStarted arms it, and
 * onPageRealFinish or onPageError settles the outcome for the registered OnProgressListener.
 * Intents are started through the Fragment when one is set, otherwise through the Context.
 */
package com.galtetec.lrsmallsdk.widget;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.utils.ToastUtils;
import com.galtetec.lrsmallsdk.utils.UIManager;
import com.galtetec.lrsmallsdk.widget.webview.WebChromeClient;
import com.galtetec.lrsmallsdk.widget.webview.WebExternalIntercept;
import com.galtetec.lrsmallsdk.widget.webview.WebFileChoseListener;
import com.galtetec.lrsmallsdk.widget.webview.WebHttpIntercept;
import com.galtetec.lrsmallsdk.widget.webview.WebIntercept;
import com.galtetec.lrsmallsdk.widget.webview.WebOtherIntercept;
import com.galtetec.lrsmallsdk.widget.webview.WebViewClient;

import java.net.URLDecoder;
import java.util.List;

/**
 * Implements the client callback interfaces so the clients created in initSetting call straight
 * into this instance; most callbacks forward to an optional listener field and return quietly when
 * that field is null.
 */
public class MWebView implements WebIntercept,WebExternalIntercept, WebHttpIntercept, com.galtetec.lrsmallsdk.widget.webview.OnProgressListener, WebOtherIntercept,WebFileChoseListener {
    private Context context;
    /**
     * When set, Intents are started through this Fragment instead of the Context, so a launch made
     * for a result reports back to the Fragment (see interceptFromWx).
     */
    private Fragment fragment;
    private WebView mWebView;
    private WebSettings mWebSettings;
    /**
     * Kept so cancelAllListener can later detach this object from the client; the chrome client is
     * not kept and stays attached.
     */
    private WebViewClient mWebViewClient;

    //拦截回调
    private OnInterceptListener onInterceptListener;
    private OnExternalInterceptListener onExternalInterceptListener;
    private OnHttpInterceptListener onHttpInterceptListener;
    private OnInterceptLifeListener onInterceptLifeListener;
    private OnFileChoseListener onFileChoseListener;

    //加载进度回调
    private OnProgressListener onProgressListener;

    //超时时间
    private int timeOut = 15000;
    /**
     * Set only by loadTimeOut and cleared after onPageRealFinish or onPageError, so it marks that
     * the current load was stopped by the timer.
     */
    private boolean isTimeOut;
    /**
     * Created lazily on the main looper in onPageStarted, so the timeout runnable always runs on
     * the UI thread, where WebView calls are allowed.
     */
    private Handler timeHandler;
    /**
     * The timer acts only while this is 1, and onPageRealFinish ignores calls while it is 0, so a
     * second real finish for the same load is dropped.
     */
    private int loadState = 0;//0 not start  1 starting  2 over

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public MWebView(Context context) {
        this.context = context;
        // The WebView is built immediately, so the Context must be able to create views when this
        // object is constructed.
        init();
    }

    /***
     * 初始化
     */
    private void init() {
        // initView must run first because initSetting reads the settings from the WebView it
        // creates.
        initView();
        initSetting();
    }

    /***
     * 初始化控件
     */
    private void initView() {
        mWebView = new WebView(context);
    }

    /***
     * 初始化设置属性
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initSetting() {
        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        // Keeps the default user agent and appends a fixed token after a space, so every request
        // carries both.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + " f23ed13e");
        // Lets media start playing without a tap from the user.
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setAllowFileAccess(true);
        mWebViewClient = new WebViewClient(context);
        // Every intercept and progress hook of the client is routed back to this instance;
        // cancelAllListener undoes exactly these five registrations.
        mWebViewClient.setWebIntercept(this);
        mWebViewClient.setWebExternalIntercept(this);
        mWebViewClient.setWebHttpIntercept(this);
        mWebViewClient.setOnProgressListener(this);
        mWebViewClient.setWebOtherIntercept(this);
        // The chrome client also reports progress to this instance and hands file-chooser requests
        // to getFile.
        WebChromeClient chromeClient = new WebChromeClient();
        chromeClient.setWebFileChoseListener(this);
        chromeClient.setOnProgressListener(this);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(chromeClient);
    }

    /***
     * 设置是否显示滚动条
     *
     * @param isShow
     */
    public void setScrollShow(boolean isShow) {
        // Only turns scroll bars off; passing true leaves the current state as it is rather than
        // re-enabling them.
        if (!isShow) {
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);
        }
    }


    /***
     * 加载html数据
     *
     * @param data 数据
     */
    public void loadData(String data) {
        if (mWebView != null) {
            // With a null base URL the string is loaded as UTF-8 HTML, and relative links inside
            // it have no base to resolve against.
            mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
    }

    /***
     *  外部拦截回调
     *
     * @param code  标识
     * @param url   链接
     */
    @Override
    public void externalInterceptResult(String code, String url) {
        SmallLog.show("webview","intercept external: "+code+"   "+ url);
        // Only the code "weixin" is acted on; any other code is logged and ignored.
        switch (code) {
            case "weixin"://点击直接拉起外部应用
                interceptFromWx(url);
                break;
        }
    }

    /***
     * http拦截
     *
     * @param url  请求链接
     */
    @Override
    public boolean httpInterceptResult(String url) {
        SmallLog.show("webview","intercept http: "+url);
        // Forwards the URL to the listener and always returns false to the client, whatever the
        // listener does.
        interceptFromHttp(url);
        return false;
    }

    @Override
    public void httpFileEndResult(String url) {
        SmallLog.show("webview","intercept file: "+url);
        try {
            // A failure to start the Intent, such as no app being able to open the URL, is caught
            // and only logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (fragment == null) context.startActivity(intent);
            else fragment.startActivity(intent);
        } catch (Exception e) {
            SmallLog.show("webview","intercept file and into app error: "+e.getMessage());
        }
    }

    /***
     * 回调拦截
     *
     * @param results    回调结果
     */
    @Override
    public void interceptResult(String[] results) {
        // The keyword in results[1] is first mapped to a status number and then dispatched, so
        // results needs at least two entries or the indexing throws; an unknown keyword leaves
        // status at -1 and nothing happens. Example: {x, "go", u, r} maps to 2 and calls
        // interceptFromGo.
        int status = -1;
        SmallLog.show("webview","intercept: "+results[1]);
        switch (results[1]){
            case "pclose":
                status =1;
                break;
            case "wftmini":
                status =6;
                break;
            case "go":
                status =2;
                break;
            case "fly":
                status =3;
                break;
            case "copy":
                status =4;
                break;
            case "chgpwd":
                status =0;
                break;
            case "login":
                status =5;
                break;
            default:
                break;
        }
        switch (status) {
            case 0:
                interceptFromChgpwd(results);
                break;
            case 1:
                interceptFromClose(results);
                break;
            case 2:
                interceptFromGo(results);
                break;
            case 3:
                interceptFromFly(results);
                break;
            case 4:
                interceptFromCopy(results);
                break;
            case 5:
                interceptFromLogin(results);
                break;
            case 6:
                interceptFromWxMini(results);
                break;
            default:
                break;
        }
    }

    //拦截小程序
    protected void interceptFromWxMini(String[] results) {
        // The whole array is passed on, so the listener decides how many entries it needs.
        if (onInterceptListener == null)  return;
        onInterceptListener.interceptFromWxMini(results);
    }

    //拦截关闭界面
    protected void interceptFromClose(String[] results) {
        if (onInterceptListener == null)  return;
        // No argument reports 0, an argument of "1" or "2" reports that number, and any other
        // argument reports nothing. Example: {x, "pclose", "2"} calls interceptClos(2).
        if (results.length <= 2) onInterceptListener.interceptClos(0);
        else {
            if (results[2].equals("1")) onInterceptListener.interceptClos(1);
            else if (results[2].equals("2")) onInterceptListener.interceptClos(2);
        }
    }

    //拦截跳转
    protected void interceptFromGo(String[] results) {
        if (onInterceptListener == null)  return;
        // Three entries mean a target with no referer and four mean a target plus a referer; any
        // other length is dropped. Both values are passed on still encoded.
        if (results.length == 3) onInterceptListener.interceptGo(results[2], null);
        else if (results.length == 4) onInterceptListener.interceptGo(results[2], results[3]);
    }

    //拦截fly
    protected void interceptFromFly(String[] results) {
        // Works without a listener: the third entry is URL-decoded and opened with ACTION_VIEW,
        // and decode or launch failures are only printed.
        if (results.length > 2) {
            try {
                String url = URLDecoder.decode(results[2], "utf-8");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (fragment == null) context.startActivity(intent);
                else fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //拦截修改密码
    protected void interceptFromChgpwd(String[] results) {
        if (onInterceptListener == null)  return;
        // Calls the listener only when a third entry exists, and passes it unchanged.
        if (results.length > 2) onInterceptListener.interceptChgpwd(results[2]);
    }

    //拦截复制
    protected void interceptFromCopy(String[] results) {
        if (results.length > 2) {
            try {
                // The text arrives URL-encoded, so "a%20b" is copied as "a b"; a decode failure
                // skips both the copy and the toast.
                String copy = URLDecoder.decode(results[2], "utf-8");
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", copy);
                if (clipData != null && clipboardManager != null) clipboardManager.setPrimaryClip(clipData);
                ToastUtils.show(UIManager.getText(BR.string.copy_success));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //拦截微信
    protected void interceptFromWx(String url) {
        // Launches only when the package checked by isWxClientAvailable is installed; otherwise a
        // toast asks the user to install the app.
        if (isWxClientAvailable(context)) {
            // The life listener is told before the Intent is built, so it is called even when the
            // Fragment is not added and nothing gets launched.
            if (onInterceptLifeListener != null) onInterceptLifeListener.beforeActivon("weixin");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (fragment == null) {
                context.startActivity(intent);
            } else if (fragment.isAdded()) {
                // Launched for a result, so the outcome returns to the Fragment's result callback
                // with request code 51.
                fragment.startActivityForResult(intent, 51);
            }
        } else {
            ToastUtils.show("请检查是否已安装微信APP");
        }
    }

    //拦截登录
    protected void interceptFromLogin(String[] results) {
        if (onInterceptListener == null)  return;
        if (results.length > 2) onInterceptListener.interceptLogin(results[2]);
    }

    /**
     * 判断微信APP是否可用
     */
    private boolean isWxClientAvailable(Context context) {
        // Scans the whole installed-package list for one exact package name; a null list counts as
        // not installed.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                if (pInfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    //拦截http
    protected void interceptFromHttp(String url) {
        // Does nothing when no http listener is registered.
        if (onHttpInterceptListener == null) return;
        onHttpInterceptListener.interceptHttp(url);
    }

    /***
     * 设置内部回调拦截的监听
     *
     * @param interceptListener
     */
    public void setOnInterceptListener(OnInterceptListener interceptListener) {
        this.onInterceptListener = interceptListener;
    }

    /***
     * 设置外部回调拦截的监听
     *
     * @param listener
     */
    public void setOnExternalInterceptListener(OnExternalInterceptListener listener) {
        this.onExternalInterceptListener = listener;
    }

    /***
     * 设置http等拦截的监听
     *
     * @param listener
     */
    public void setOnHttpInterceptListener(OnHttpInterceptListener listener) {
        this.onHttpInterceptListener = listener;
    }

    /***
     * 设置特殊情况的监听  如微信拉起前
     *
     * @param listener
     */
    public void setOnInterceptLifeListener(OnInterceptLifeListener listener) {
        this.onInterceptLifeListener = listener;
    }


    /***
     * 设置上传文件选择的监听
     *
     * @param listener
     */
    public void setOnFileChoseListener(OnFileChoseListener listener) {
        this.onFileChoseListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Marks the load as running and removes any pending runnable before posting a new one, so
        // each new start gets the full timeout instead of stacking timers. With the default 15000
        // the page has 15 seconds from its latest start.
        loadState = 1;
        if (timeHandler == null) timeHandler = new Handler(Looper.getMainLooper());
        timeHandler.removeCallbacks(timeRunnable);
        // A timeout of 0 or less skips arming, so no timeout is ever reported.
        if (timeOut > 0) {
            timeHandler.postDelayed(timeRunnable, timeOut);
        }
        if (onProgressListener != null) onProgressListener.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only forwarded; the timer stays armed until onPageRealFinish or onPageError changes
        // loadState.
        if (onProgressListener != null) onProgressListener.onPageFinished(view, url);
    }

    /**
     * Flags the timeout before stopping the load, so a later onPageRealFinish for this load
     * reports onPageTimeOut instead of success.
     */
    private void loadTimeOut() {
        isTimeOut = true;
        mWebView.stopLoading();
    }

    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // The state check makes a stale runnable harmless: once onPageRealFinish sets 0 or
            // onPageError sets 2, firing does nothing.
            if (loadState == 1) loadTimeOut();
        }
    };

    @Override
    public void onPageRealFinish(WebView view) {
        // Returns when no load is tracked, so repeated real-finish calls report once per start.
        if (loadState == 0) return;
        loadState = 0;
        if (onProgressListener != null) {
            // On success the pending timer is removed; after a timeout onPageTimeOut is reported
            // instead. With no progress listener nothing is reported, but the state is still
            // reset.
            if (!isTimeOut) {
                onProgressListener.onPageRealFinish(view);
                if (timeHandler != null) timeHandler.removeCallbacks(timeRunnable);
            } else {
                onProgressListener.onPageTimeOut();
            }
        }
        isTimeOut = false;
    }

    @Override
    public void onPageError(WebView view) {
        // State 2 makes a pending timer runnable do nothing, and clearing isTimeOut keeps a later
        // real finish from reporting a timeout.
        loadState = 2;
        if (onProgressListener != null) onProgressListener.onPageError(view);
        isTimeOut = false;
    }

    @Override
    public void telInterceptResult(String url) {
        SmallLog.show("webview","intercept tel: "+url);
        try {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
            // launch failures are only logged.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            if (fragment == null) {
                context.startActivity(intent);
            } else {
                fragment.startActivity(intent);
            }
        } catch (Exception e) {
            SmallLog.show("webview","intercept tel and into app error: "+e.getMessage());
        }
    }

    @Override
    public void otherInterceptResult(String url) {
        SmallLog.show("webview","intercept other: "+url);
        try {
            // Any other scheme is handed to the system with ACTION_VIEW; if no app can open it,
            // the error is caught and logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (fragment == null) context.startActivity(intent);
            else fragment.startActivity(intent);
        } catch (Exception e) {
            SmallLog.show("webview","intercept other and into app error: "+e.getMessage());
        }

    }


    @Override
    public void getFile(ValueCallback valueCallback) {
        // Passes the chooser's ValueCallback on; with no listener it is dropped here.
        if (onFileChoseListener != null) onFileChoseListener.getFile(valueCallback);
    }

    /***
     * 取消WebViewClient上的所有拦截监听
     */
    public void cancelAllListener() {
        // Detaches this object from the client's five hooks; the chrome client still holds it for
        // progress and file choosing, and the WebView itself is not destroyed.
        mWebViewClient.setWebIntercept(null);
        mWebViewClient.setWebExternalIntercept(null);
        mWebViewClient.setWebHttpIntercept(null);
        mWebViewClient.setOnProgressListener(null);
        mWebViewClient.setWebOtherIntercept(null);
    }

    /***
     * 设置加载进度的监听
     *
     * @param listener
     */
    public void setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
    }


    /**
     * Callers load URLs through this WebView directly; the timeout guard starts from
     * onPageStarted, not from the load call.
     */
    public WebView getWebView() {
        return mWebView;
    }


    /***
     * 内部回调拦截的监听
     */
    public interface OnInterceptListener {
        //修改密码
        void interceptChgpwd(String status);

        //关闭界面  0:无参数 1/2:参数值
        void interceptClos(int status);

        //page is jump
        void interceptGo(String url, String referer);

        //登录
        void interceptLogin(String status);

        /**
         * Receives the full split array; PayHideWebView needs at least five entries in it.
         */
        void interceptFromWxMini(String[] results);
    }

    /***
     * 外部回调拦截的监听
     */
    public interface OnExternalInterceptListener {

    }

    /***
     * http拦截的监听
     */
    public interface OnHttpInterceptListener {
        //http链接请求
        void interceptHttp(String url);
    }

    /***
     * 特殊情况拦截
     */
    public interface OnInterceptLifeListener {
        //微信拉起之前
        void beforeActivon(String type);
    }

    /***
     * 文件选择的监听
     */
    public interface OnFileChoseListener {
        //将上传句柄返回
        void getFile(ValueCallback valueCallback);
    }

    /***
     * 进度加载的监听
     */
    public interface OnProgressListener {
        //页面加载进度开始
        void onPageStarted(WebView view, String url, Bitmap favicon);

        //页面加载进度结束
        void onPageFinished(WebView view, String url);

        //页面真实结束
        void onPageRealFinish(WebView view);

        //页面加载超时
        void onPageTimeOut();

        //加载错误
        void onPageError(WebView view);
    }

    /***
     * 设置超时时间   默认15000毫秒   小于等于0代表不判断超时
     */
    public void setTimeOut(int timeOut) {
        // Read only in onPageStarted, so a new value takes effect from the next page start.
        this.timeOut = timeOut;
    }
}
