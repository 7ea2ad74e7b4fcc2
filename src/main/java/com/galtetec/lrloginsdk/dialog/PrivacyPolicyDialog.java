/*
 * Shows a full-screen dialog that loads either the privacy policy page or the service agreement
 * page in a WebView, with the app credentials signed into the URL. The constructor builds a
 * SystemBaseDialog on the "privacy_policy" layout, and that dialog's view-creation callback runs
 * initViewAction. show stores the button mode and page type before showing, so the callback reads
 * the current values. When the views already exist, show reruns initViewAction itself. dismiss
 * closes the dialog and clears the WebView.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.res.UIManager;
import com.galtetec.lrsmallsdk.small.Constant;

public class PrivacyPolicyDialog {
    private final Activity mActivity;
    private final SystemBaseDialog mDialog;
    private TextView title;
    private ImageView backBtn;
    private WebView mWebView;
    private LinearLayout buttonPanel;
    private Callable mCallback;
    /**
     * Page type: 1 selects the privacy URL and 2 selects the agreement URL; show overwrites it
     * before each display.
     */
    private int mType = 1;
    /**
     * When true, the bottom button panel replaces the back arrow.
     */
    private boolean mshowBtn = false;
    private String channelNo;

    public PrivacyPolicyDialog(Activity activity) {
        mActivity = activity;

        // With canceling off, neither the back key nor an outside touch closes this dialog, so it
        // closes only through dismiss.
        mDialog = new SystemBaseDialog.Builder(mActivity)
                .setContentView("privacy_policy", false)
                .setCanceled(false)
                .setOnCreateViewListener(new SystemBaseDialog.IOnCreateViewListener() {

                    @Override
                    public void setViewAction(View contentView, int screenOrientation) {
                        initViewAction(contentView, screenOrientation);
                    }
                })
                .build();
    }

    /**
     * Binds views by resource name and configures the WebView. It runs from the dialog's creation
     * callback on the first show and directly from show afterwards. Each step only sets state, so
     * repeating it on the same views reapplies the current type and button mode.
     */
    private void initViewAction(View contentView, int screenOrientation) {
        title = contentView.findViewById(UIManager.getID(mActivity, "title_text"));
        backBtn = contentView.findViewById(UIManager.getID(mActivity,"back_image"));
        mWebView = contentView.findViewById(UIManager.getID(mActivity,"webview"));
        buttonPanel = contentView.findViewById(UIManager.getID(mActivity,"button_panel"));

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        String url = "";
        // Any type other than 1 or 2 leaves the title unchanged and sets no page URL.
        if(mType == 1){
            title.setText("用户隐私协议");
            // The sign is the MD5 of the app id followed by the app secret, and both go in the
            // query, e.g. URL_PRIVACY?appid=<id>&sign=md5(<id><secret>).
            url = String.format(Constant.URL_PRIVACY + "?appid=%s&sign=%s",LrSdkInfo.getAppId(), HashUtils.md5(LrSdkInfo.getAppId() + LrSdkInfo.getAppSecret()));
        }else if(mType == 2){
            title.setText("服务条款");
            url = String.format(Constant.URL_AGREEMENT + "?appid=%s&sign=%s",LrSdkInfo.getAppId(),HashUtils.md5(LrSdkInfo.getAppId() + LrSdkInfo.getAppSecret()));

        }

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebViewClient (new WebViewClient());
        if(mshowBtn){
            // INVISIBLE hides the back arrow but keeps its space in the title bar, unlike the GONE
            // used for the panel below.
            backBtn.setVisibility(View.INVISIBLE);
            buttonPanel.setVisibility(View.VISIBLE);
        }else {
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            buttonPanel.setVisibility(View.GONE);
        }

    }

    /**
     * Closes the dialog, then blanks the WebView so the old page is cleared before the next load.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if(mWebView != null){
            mWebView.clearView();
            mWebView.removeAllViews();
        }

    }

    /**
     * The fields must be set before mDialog.show(), because the first show() is what runs
     * initViewAction; later shows rerun it on the already created view.
     */
    public void show(boolean showBtn,int type, Callable cb) {
        mCallback = cb;
        mshowBtn = showBtn;
        mType = type;
        // A non-null WebView means initViewAction has already run, and the dialog's onCreate does
        // not fire again on a later show.
        boolean created = mWebView != null;
        mDialog.show();
        if (created) {
            // findViewById on the decor view searches all descendants, so the same ids resolve as
            // they do in the inflated layout.
            initViewAction(mDialog.getWindow().getDecorView(), mActivity.getResources().getConfiguration().orientation);
        }
        // Applied after show; it sizes the window so the dialog fills the screen in both
        // directions.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
