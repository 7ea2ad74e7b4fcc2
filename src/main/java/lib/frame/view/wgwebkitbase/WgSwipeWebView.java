/*
 * Wraps a WgWebViewBase and a thin horizontal ProgressBar in one FrameLayout. The bar is given to
 * the web view, which updates it from the chrome client's progress calls. setProgressbarEnable
 * takes the bar back and hides it.
 */
package lib.frame.view.wgwebkitbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WgWebViewBase with a thin progress bar along its top.
 */
public class WgSwipeWebView extends FrameLayout {

    private WgWebViewBase vWebView;
    private ProgressBar vProgress;

    public WgSwipeWebView(Context context) {
        super(context);
        init();
    }

    public WgSwipeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WgSwipeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** The web view gets this view's context, which its clients need to be an Activity. */
    private void init() {
        vWebView = new WgWebViewBase(getContext());
        addView(vWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The horizontal style draws a determinate bar whose 0 to 100 range matches WebView
        // progress.
        vProgress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        vProgress.setMax(100);
        // The height is 3dp converted to pixels, so a density of 2 gives 6px; the bar is added
        // after the web view so it sits on top.
        addView(vProgress, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density)));
        vWebView.setProgressBar(vProgress);
    }

    public WgWebViewBase getvWebView() {
        return vWebView;
    }

    public void setWgInterface(WgWebViewInterface i) {
        vWebView.setClientInterface(i);
    }

    /** false hides the progress bar for good. */
    public void setProgressbarEnable(boolean enable) {
        // With null the web view no longer drives the bar, so a hidden bar cannot be made visible
        // by later progress; true gives it back.
        vWebView.setProgressBar(enable ? vProgress : null);
        vProgress.setVisibility(enable ? VISIBLE : GONE);
    }

    /** A URL, or HTML text, which is shown as it is. */
    public void loadUrl(String url) {
        vWebView.loadUrl(url);
    }
}
