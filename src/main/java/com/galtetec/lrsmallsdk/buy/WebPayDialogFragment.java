/*
 * Shows a full-screen dialog that loads a payment page in an MWebView and turns what happens there
 * into one result, which it sends to an OnPayDialogResult callback when the dialog is dismissed.
 * The caller must set the URL with setData before the dialog is shown, because init builds the
 * views and then calls loadUrl right away. The back key, the back icon, MWebView callbacks (close
 * requests, load errors, timeouts) and the interceptFromWxMini hand-off all write the shared
 * resultCode field. onDismiss maps that code to PAY_CANCEL, PAY_SUCCESS or PAY_ERROR. A failed or
 * timed-out load is retried once, using the times counter, before the dialog gives up.
 */
package com.galtetec.lrsmallsdk.buy;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.base.BaseDialogFragment;
import com.galtetec.lrsmallsdk.utils.ToastUtils;
import com.galtetec.lrsmallsdk.utils.UIManager;
import com.galtetec.lrsmallsdk.widget.MWebView;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WebPayDialogFragment extends BaseDialogFragment
        implements MWebView.OnInterceptListener, MWebView.OnInterceptLifeListener,
        MWebView.OnHttpInterceptListener, MWebView.OnFileChoseListener {
    /**
     * Public codes passed to OnPayDialogResult. They differ from the internal resultCode values:
     * internal 1 is reported as PAY_SUCCESS (2), and internal 2 as PAY_ERROR (4).
     */
    public static final int PAY_CANCEL = 1;
    public static final int PAY_SUCCESS = 2;
    public static final int PAY_ERROR = 4;

    private String url;
    // 默认为取消状态
    private int resultCode = -1;

    private FrameLayout flContent;
    private MWebView mWebView;
    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private ImageView ivClose;
    private ImageView ivRefresh;
    private TextView tvTitle;
    private OnPayDialogResult onPayDialogResult;

    /**
     * Number of reloads already tried: 0 means the next error or timeout reloads the page, any
     * other value closes the dialog with an error.
     */
    private int times;

    private int intentWxState = 0;
    /**
     * When this is "1", the next real page finish slides the title bar in once and resets the
     * value to "0".
     */
    private String showNav="0";
    /**
     * The argument bundle is empty, so the URL has to be supplied through setData.
     */
    public static WebPayDialogFragment newInstance() {
        Bundle args = new Bundle();
        WebPayDialogFragment fragment = new WebPayDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showLog(String msg){
        SmallLog.show("WebPayDialogFragment",msg);
    }

    @Override
    protected int getLayoutId() {
        return UIManager.getLayout(getActivity(),BR.layout.barwebview);
    }

    @Override
    protected int getStyleId() {
        return 0;
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // Makes the window background transparent, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // A back key-down marks the payment as cancelled (0). Returning false leaves
                    // the event unconsumed, so the dialog still handles back itself.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==KeyEvent.ACTION_DOWN) {
                        resultCode = 0;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    protected void init() {
        super.init();
        // The order matters: loadUrl uses mWebView, which initView creates.
        initView();
        initData();
        loadUrl();
    }

    private void initView() {
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlTitle = (RelativeLayout) contentView.findViewById(UIManager.getID(getActivity(),BR.id.rl_title));
        flContent = (FrameLayout) contentView.findViewById(UIManager.getID(getActivity(),BR.id.fl_content));
        ivBack = (ImageView) contentView.findViewById(UIManager.getID(getActivity(),BR.id.iv_back));
        ivClose = (ImageView) contentView.findViewById(UIManager.getID(getActivity(),BR.id.iv_close));
        ivRefresh = (ImageView) contentView.findViewById(UIManager.getID(getActivity(),BR.id.iv_update));
        tvTitle = (TextView) contentView.findViewById(UIManager.getID(getActivity(),BR.id.tv_title));

        // The title bar starts hidden; only showTitleLayout makes it visible.
        ivClose.setVisibility(View.GONE);
        ivRefresh.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);

        // The back icon records a cancel (0) and closes the dialog, but only once the web view
        // exists.
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mWebView != null) {
                    resultCode = 0;
                    onClose();
                }
            }
        });
        // The fragment registers itself for all four MWebView listener types. When the 20000
        // timeout expires, MWebView calls onPageTimeOut.
        mWebView = new MWebView(getActivity());
        mWebView.setFragment(this);
        mWebView.setOnInterceptListener(this);
        mWebView.setOnInterceptLifeListener(this);
        mWebView.setOnHttpInterceptListener(this);
        mWebView.setOnFileChoseListener(this);
        mWebView.setTimeOut(20000);
        mWebView.getWebView().setLayoutParams(
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flContent.addView(mWebView.getWebView());
    }

    private void initData() {
        times = 0;
    }

    public void setData(String url) {
        this.url = url;
    }

    /**
     * Each call installs a new progress listener and then loads url. A retry calls this method
     * again, which reinstalls the listener. If an exception is thrown, the dialog closes without
     * changing resultCode.
     */
    public void loadUrl(){
        try {
            mWebView.setOnProgressListener(new MWebView.OnProgressListener() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    showLog("this progress is start "+times);
                }
                @Override
                public void onPageFinished(WebView webView, String s) {
                    showLog("this progress is finish "+times);
                }
                @Override
                public void onPageRealFinish(WebView webView) {
                    showLog("this progress is realfinish "+times+"   "+webView.getUrl());
                    if ("1".equals(showNav)){
                        showTitleLayout();
                        showNav = "0";
                    }
                }
                @Override
                public void onPageError(WebView webView) {
                    // The URL is decoded so it can be compared with the base url. If decoding
                    // throws, the raw URL is kept.
                    String url = webView.getUrl();
                    try {
                        url = URLDecoder.decode(webView.getUrl(), "utf-8");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    showLog("this progress is error: "+times+"   the url is: "+url+" the base url is:"+WebPayDialogFragment.this.url);
                    // Only errors on the base url count. With times 0 the page reloads and times
                    // becomes 1; a second error sets resultCode 2, so onDismiss reports PAY_ERROR.
                    // Errors on any other URL only show a toast.
                    if (WebPayDialogFragment.this.url != null && WebPayDialogFragment.this.url.equals(url)) {
                        if (times == 0) {
                            loadUrl();
                            times++;
                        } else {
                            resultCode = 2;
                            ToastUtils.show("页面加载失败");
                            onClose();
                        }
                    } else {
                        ToastUtils.show("页面加载失败");
                    }
                }
                @Override
                public void onPageTimeOut() {
                    showLog("this progress is timeout "+times);
                    // Uses the same one-retry rule as load errors, but for any URL.
                    if (times == 0) {
                        loadUrl();
                        times++;
                    } else {
                        resultCode = 2;
                        ToastUtils.show("页面加载超时");
                        onClose();
                    }
                }
            });
            mWebView.getWebView().loadUrl(url);
        } catch (Exception e) {
            showLog("loadUrl error: "+e.toString());
            e.printStackTrace();
            onClose();
        }
    }

    public void setOnPayDialogResult(OnPayDialogResult onPayDialogResult) {
        this.onPayDialogResult = onPayDialogResult;
    }

    /**
     * beforeActivon, interceptHttp, interceptLogin and interceptChgpwd are required by the
     * listener interfaces but do nothing here.
     */
    @Override
    public void beforeActivon(String url) {

    }
    @Override
    public void interceptHttp(String url) {

    }

    @Override
    public void interceptLogin(String url) {

    }

    @Override
    public void interceptChgpwd(String url) {

    }
    /**
     * The page's value becomes resultCode directly, so 0, 1 and 2 map to cancel, success and error
     * in onDismiss. Any other value dismisses the dialog without calling onResult.
     */
    @Override
    public void interceptClos(int type) {
        showLog("intercept the pay result is "+type);
        resultCode = type;
        onClose();
    }
    /**
     * Loads the URL-decoded url in a separate MWebView that has only the intercept listener. When
     * ref is non-empty it is decoded and sent as the Referer header. An empty url loads nothing,
     * and decode failures are only printed.
     */
    @Override
    public void interceptGo(String url, String ref) {
        MWebView mWebView = new MWebView(getActivity());
        mWebView.setOnInterceptListener(this);
        mWebView.setScrollShow(false);
        if (!TextUtils.isEmpty(ref)) {
            if (!TextUtils.isEmpty(url)) {
                try {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("Referer", URLDecoder.decode(ref, "UTF-8"));
                    mWebView.getWebView().loadUrl(URLDecoder.decode(url, "UTF-8"), map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (!TextUtils.isEmpty(url)) {
                try {
                    mWebView.getWebView().loadUrl(URLDecoder.decode(url, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void getFile(ValueCallback uriCallback) {

    }

    /**
     * results must hold at least 5 entries; fewer returns without touching resultCode. Entries 2
     * and 3 become the first two query arguments, and entry 4 becomes the tokenid. For example,
     * "T1" gives "pages/payment/result?tokenid=T1&isBack=1".
     */
    @Override
    public void interceptFromWxMini(String[] results) {
        if (results.length < 5){
            showLog("get results size is have empty");
            return;
        }
        // Checks with Class.forName that <package>.wxapi.WXEntryActivity exists in the host app.
        // If it is missing, the dialog closes with an error (2).
        String wxPkgPath = getActivity().getPackageName()+".wxapi";
        boolean hasWxEntry = false;
        try {
            String path = wxPkgPath+".WXEntryActivity";
            showLog("WXEntryActivity path: "+path);
            Class.forName(path);
            hasWxEntry = true;
        }catch (Exception e){
            e.printStackTrace();
            showLog("can not find WXEntryActivity");
        }
        if (!hasWxEntry){
            resultCode = 2;
            onClose();
            return;
        }
        String param1 = results[2];
        String param2 = results[3];
        String param3 = "pages/payment/result?tokenid="+results[4]+"&isBack=1";
        String stateId = "0";
        // The content provider URI is Base64-decoded from a constant. The four strings go in as
        // selectionArgs, and the cursor is closed at once because the query is the whole point.
        // The dialog stays open.
        String uriStr = new String(Base64.decode("Y29udGVudDovL2NvbS50ZW5jZW50Lm1tLnNkay5jb21tLnByb3ZpZGVyL2xhdW5jaFdYTWluaXByb2dyYW0=".getBytes(),0));
        Uri uri = Uri.parse(uriStr);
        Cursor cursor = getActivity().getContentResolver().query(uri,null,null,
                new String[] { param1,param2,param3,stateId },null);
        if (cursor!=null){
            cursor.close();
        }
    }

    /**
     * Reports the result once per dismissal. A missing listener only logs and shows a toast.
     * cancelAllListener then detaches the web view callbacks.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onPayDialogResult != null) {
            if (resultCode == 0) {
                onPayDialogResult.onResult(PAY_CANCEL, "取消支付");
                ToastUtils.show("取消支付");
            } else if (resultCode == 1) {
                onPayDialogResult.onResult(PAY_SUCCESS, "支付成功");
                ToastUtils.show("支付成功");
            } else if (resultCode == 2) {
                onPayDialogResult.onResult(PAY_ERROR, "支付失败");
                ToastUtils.show("支付失败");
            }else if (resultCode == -1){
                onPayDialogResult.onResult(PAY_CANCEL, "");
            }
        } else {
            showLog("the onPayDialogResult is null");
            ToastUtils.show("支付异常");
        }
        mWebView.cancelAllListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showTitleLayout(){
        // The bar starts one of its own heights lower (Y delta 1.0 relative to itself) and slides
        // up into place over 500 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        rlTitle.startAnimation(mHiddenAction);
        rlTitle.setVisibility(View.VISIBLE);
    }
    /**
     * Receives one of the PAY_ codes and a message; the message is empty when no result was ever
     * set.
     */
    public interface OnPayDialogResult {
        void onResult(int resultCode, String msg);
    }
}
