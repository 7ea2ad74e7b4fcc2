/*
 * Shows a web page in a dialog that fills the screen, wrapping a BarWebView around one MWebView.
 * The caller must set the url and the bar flag with setData and setIsHideBar before the dialog
 * runs init, because initView reads both once. It also receives the MWebView's intercept
 * callbacks: a close request dismisses the dialog, a go request loads a decoded url into a new
 * MWebView, and the remaining callbacks do nothing. On dismiss the main WebView is destroyed.
 */
package com.galtetec.lrsmallsdk.widget.webview;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.base.BaseDialogFragment;
import com.galtetec.lrsmallsdk.utils.UIManager;
import com.galtetec.lrsmallsdk.widget.MWebView;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class FullscreenWebDialog extends BaseDialogFragment implements MWebView.OnInterceptListener {
    private FrameLayout flContent;
    private String url;
    private MWebView webView;
    private BarWebView barWebView;
    private int isHideBar = 0;

    public static FullscreenWebDialog newInstance() {
        Bundle args = new Bundle();
        FullscreenWebDialog fragment = new FullscreenWebDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return UIManager.getLayout(getActivity(), BR.layout.dialog_fragment_webfullscreen);
    }

    @Override
    protected int getStyleId() {
        return UIManager.getStyle(getActivity(), BR.style.fullscreen_dialog);
    }

    @Override
    protected void init() {
        super.init();
        initView();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // A transparent window background means no window background is drawn behind the content
        // layout.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void initView() {
        // Stretches the dialog window to fill the screen in both directions.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flContent = contentView.findViewById(UIManager.getID(getActivity(), BR.id.fl_content));

        // isHideBar must already be set here, since BarWebView reads it only in its constructor.
        barWebView = new BarWebView(getActivity(),isHideBar);
        barWebView.getContentView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        flContent.addView(barWebView.getContentView());

        barWebView.setOnAcitonListener(new BarWebView.OnAcitonListener() {
            @Override
            public void close() {
                onClose();
            }

            @Override
            public void reload() {
                // Overlay reload loads the stored url again rather than reloading the current
                // page, and does nothing when no url was set.
                if (url!=null){
                    webView.getWebView().loadUrl(url);
                }
            }
        });

        webView = new MWebView(getActivity());
        webView.setOnInterceptListener(this);

        if (url != null) {
            webView.getWebView().loadUrl(url);
        }

        barWebView.setAdapter(webView);

    }

    /**
     * Must be called before the dialog is shown; a later change only affects the overlay reload.
     */
    public void setData(String url) {
        this.url = url;
    }


    @Override
    public void interceptClos(int status) {
        onClose();
    }

    @Override
    public void interceptGo(String url, String cookie) {
        MWebView mWebView = new MWebView(getActivity());
        mWebView.setOnInterceptListener(this);
        mWebView.setScrollShow(false);

        if (!TextUtils.isEmpty(cookie)) {
            if (!TextUtils.isEmpty(url)) {
                try {
                    Map<String, String> additionalHeaders = new HashMap<>();
                    additionalHeaders.put("Referer",URLDecoder.decode(cookie, "UTF-8"));
                    mWebView.getWebView().loadUrl(URLDecoder.decode(url, "UTF-8"), additionalHeaders);
                } catch (Exception e) {
                }
            }
        } else {
            if (!TextUtils.isEmpty(url)) {
                try {
                    mWebView.getWebView().loadUrl(URLDecoder.decode(url, "UTF-8"));
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void interceptLogin(String status) {

    }

    @Override
    public void interceptChgpwd(String status) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Destroys only the main WebView created in initView; it must not be used after this.
        super.onDismiss(dialog);
        if (webView!=null){
            if (webView.getWebView()!=null){
                webView.getWebView().destroy();
            }
        }
    }

    @Override
    public void interceptFromWxMini(String[] u) {

    }

    public void setIsHideBar(int isHideBar) {
        this.isHideBar = isHideBar;
    }
}
