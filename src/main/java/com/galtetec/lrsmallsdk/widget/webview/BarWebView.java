/*
 * Builds a reusable web page container: a title bar with back, close and refresh icons above a
 * content frame that holds a supplied WebView and, on top of it, an overlay showing a loading or
 * error state. The caller constructs it, optionally toggles bar items and the overlay, then calls
 * setAdapter and places getContentView in its own layout. Load callbacks from an MWebView drive
 * loadState, which switches the overlay between its loading and error looks and copies the page
 * title into the bar. Close clicks and overlay reload clicks are passed out through
 * OnAcitonListener.
 */
package com.galtetec.lrsmallsdk.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.utils.UIManager;
import com.galtetec.lrsmallsdk.widget.MWebView;

public class BarWebView {
    private Context context;
    private View barWebView;
    private View emptyView;

    private RelativeLayout rlTitle;
    private FrameLayout flContent;

    private ImageView ivBack;
    private ImageView ivClose;
    private ImageView ivRefresh;

    private TextView tvTitle;
    private TextView tvEmptyHide;
    private TextView tvEmptyReload;

    private ImageView ivEmptyPic;
    private ProgressBar pbEmptyLoad;

    private WebView mWebView;
    private MWebView webView;
    /**
     * Only the value 1 hides the title bar, and it is read only while constructing; any other
     * value leaves the bar shown. Use setBarState to change it later.
     */
    private int isHideBar = 0;

    /**
     * Read only inside setAdapter, so setIsEmptyView must be called before setAdapter to have any
     * effect.
     */
    private boolean isEmptyView = true;
    /**
     * Error (2) is sticky: the finish callbacks leave both it and the error overlay alone, and
     * only a new page start moves it back to loading (1).
     */
    private int loadState = 0;    //0-默认  1-加载中  2-错误


    public BarWebView(Context context) {
        this(context, 0);
    }

    /**
     * isHideBar is stored before init runs because initView reads it to decide whether to hide the
     * title bar.
     */
    public BarWebView(Context context, int isHideBar) {
        this.context = context;
        this.isHideBar = isHideBar;
        init();
    }

    private void init() {
        initView();
        initListener();
    }

    private void initView() {
        int layout = UIManager.getLayout(context, BR.layout.barwebview);

        // Both layouts are inflated with a null parent, so they carry no layout params until
        // setAdapter or the caller assigns them.
        barWebView = LayoutInflater.from(context).inflate(layout, null);

        rlTitle = barWebView.findViewById(UIManager.getID(context, BR.id.rl_title));
        flContent = barWebView.findViewById(UIManager.getID(context, BR.id.fl_content));

        ivBack = barWebView.findViewById(UIManager.getID(context, BR.id.iv_back));
        ivClose = barWebView.findViewById(UIManager.getID(context, BR.id.iv_close));
        ivRefresh = barWebView.findViewById(UIManager.getID(context, BR.id.iv_update));

        tvTitle = barWebView.findViewById(UIManager.getID(context, BR.id.tv_title));

        emptyView = LayoutInflater.from(context).inflate(UIManager.getLayout(context, BR.layout.web_emptyview), null);
        tvEmptyHide = emptyView.findViewById(UIManager.getID(context, BR.id.tv_empty_hide));
        tvEmptyReload = emptyView.findViewById(UIManager.getID(context, BR.id.tv_empty_reload));
        ivEmptyPic = emptyView.findViewById(UIManager.getID(context, BR.id.iv_empty_pic));
        pbEmptyLoad = emptyView.findViewById(UIManager.getID(context, BR.id.pb_empty_load));

        if (isHideBar == 1) {
            rlTitle.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAcitonListener != null) {
                    onAcitonListener.close();
                }
            }
        });
        // Refresh and back act on the WebView directly and do nothing until setAdapter has
        // supplied one.
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null) {
                    mWebView.reload();
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null) {
                    mWebView.goBack();
                }
            }
        });

        // The overlay's reload text does not touch the WebView; it asks the listener to reload, so
        // with no listener set it has no effect.
        tvEmptyReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAcitonListener != null) {
                    onAcitonListener.reload();
                }
            }
        });

    }

    /**
     * Replaces anything in the content frame with the given WebView, sized to fill the frame. With
     * only a plain WebView no MWebView is known, so unless one was set earlier no load listener is
     * registered and the overlay stays hidden.
     */
    public void setAdapter(final WebView adapter) {
        mWebView = adapter;
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flContent.removeAllViews();
        flContent.addView(mWebView);

        addEmptyView();
    }

    /**
     * Keeps the MWebView so its load callbacks can be hooked, and shows its inner WebView in the
     * frame the same way as the plain overload.
     */
    public void setAdapter(final MWebView adapter) {
        webView = adapter;
        mWebView = adapter.getWebView();
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flContent.removeAllViews();
        flContent.addView(mWebView);

        addEmptyView();

    }

    /**
     * The overlay is added after the WebView, so in the FrameLayout it is drawn above the page; it
     * starts hidden and appears on the first page start or error. When isEmptyView is false
     * neither the overlay nor the load listener is installed, so page loads do not update the
     * title either.
     */
    private void addEmptyView() {
        if (isEmptyView) {
            emptyView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            flContent.addView(emptyView);
            emptyView.setVisibility(View.GONE);

            addWebLoadListener();
        }
    }

    private void addWebLoadListener() {
        if (webView != null && mWebView != null) {
            webView.setOnProgressListener(new MWebView.OnProgressListener() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Each page start shows the overlay in its loading look and clears the bar
                    // title, which is refilled when the page finishes.
                    loadState = 1;
                    emptyView.setVisibility(View.VISIBLE);
                    showEmptyLoad();

                    if (webView!=null){
                        if (webView.getWebView().getTitle() != null) {
                            tvTitle.setText("");
                        }
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Only the title is refreshed here; the overlay stays up until
                    // onPageRealFinish, and after an error nothing changes.
                    if (loadState != 2) {
                        loadState = 0;
                        if (webView!=null){
                            if (webView.getWebView().getTitle() != null) {
                                tvTitle.setText(webView.getWebView().getTitle());
                            }
                        }
                    }
                }

                @Override
                public void onPageRealFinish(WebView view) {
                    // This callback hides the overlay; if an error came first, loadState is 2 and
                    // the error overlay stays visible.
                    if (loadState != 2) {
                        loadState = 0;
                        emptyView.setVisibility(View.GONE);
                        if (webView!=null){
                            if (webView.getWebView().getTitle() != null) {
                                tvTitle.setText(webView.getWebView().getTitle());
                            }
                        }
                    }
                }

                @Override
                public void onPageError(WebView view) {
                    // Errors and timeouts both switch to the error look, with the reload text
                    // visible.
                    loadState = 2;
                    emptyView.setVisibility(View.VISIBLE);
                    showEmptyError();
                }

                @Override
                public void onPageTimeOut() {
                    loadState = 2;
                    emptyView.setVisibility(View.VISIBLE);
                    showEmptyError();
                }
            });
        }
    }

    /**
     * 显示正在加载的界面
     */
    public void showEmptyLoad() {
        tvEmptyHide.setText(UIManager.getText(BR.string.web_loading_now));
        tvEmptyReload.setVisibility(View.GONE);
        ivEmptyPic.setVisibility(View.GONE);
        pbEmptyLoad.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载失败的界面
     */
    public void showEmptyError() {
        tvEmptyHide.setText(UIManager.getText(BR.string.web_loading_error));
        tvEmptyReload.setVisibility(View.VISIBLE);
        ivEmptyPic.setVisibility(View.VISIBLE);
        pbEmptyLoad.setVisibility(View.GONE);
    }

    public View getContentView() {
        return barWebView;
    }

    /**
     * Each setter below shows or hides one bar element; the null checks only cover a layout that
     * lacks that id.
     */
    public void setBarState(boolean state) {
        if (rlTitle == null) {
            return;
        }
        rlTitle.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void setBackState(boolean state) {
        if (ivBack == null) {
            return;
        }
        ivBack.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void setTitleState(boolean state) {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void setUpdateState(boolean state) {
        if (ivRefresh == null) {
            return;
        }
        ivRefresh.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void setCloseState(boolean state) {
        if (ivClose == null) {
            return;
        }
        ivClose.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void setIsEmptyView(boolean state) {
        isEmptyView = state;
    }

    /**
     * Unlike the setters above this has no null check, and page loads overwrite the text on start
     * and finish.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * close comes from the bar's close icon and reload from the overlay's reload text.
     */
    public interface OnAcitonListener {
        void close();

        void reload();
    }

    private OnAcitonListener onAcitonListener;

    public void setOnAcitonListener(OnAcitonListener onAcitonListener) {
        this.onAcitonListener = onAcitonListener;
    }
}
