/*
 * A WebView subclass that applies its browser settings and looks up a few WebView methods by
 * reflection as soon as it is constructed. loadUrl sends real URLs and javascript: strings to the
 * normal loader and renders any other text as HTML. An optional external ProgressBar follows the
 * page: notifyPageStarted resets and shows it, setProgress moves it forward, and
 * notifyPageFinished hides it. The reflected onPause, onResume and find-dialog methods are looked
 * up once per process and kept in static fields that every instance shares. Page callbacks reach a
 * WgWebViewInterface through client objects wired up in setClientInterface.
 */
package lib.frame.view.wgwebkitbase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lib.frame.utils.Log;

public class WgWebViewBase extends WebView {

    private static final String TAG = "webviewbase";

    private Context mContext;

    /**
     * Starts at 100 so getProgress reports a finished state before any page has loaded.
     */
    private int mProgress = 100;
    private ProgressBar vProgressBar;

    /**
     * Set once both reflective lookups have run, even if they failed, so later instances skip
     * them.
     */
    private static boolean mBoMethodsLoaded;
    private static Method mOnPauseMethod;
    private static Method mOnResumeMethod;
    private static Method mSetFindIsUp;
    private static Method mNotifyFindDialogDismissed;

    private boolean mIsLoading = false;

    private String mLoadedUrl;

    private WgChromeClientBase mWgChromeClientBase;

    private WgWebViewClientBase mWgWebViewClientBase;

    private ScrollInterface mScrollInterface;

    /**
     * Both constructors apply the settings and then the static method lookup, so every instance is
     * configured the same way.
     */
    public WgWebViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initializeOptions();
        loadMethods();
    }

    public WgWebViewBase(Context context) {
        super(context);
        this.mContext = context;
        initializeOptions();
        loadMethods();
    }

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    public void initializeOptions() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setSaveFormData(true);

        CookieManager.getInstance().setAcceptCookie(true);

        if (Build.VERSION.SDK_INT > 7) {
            // Turning ON_DEMAND into a string and back yields ON_DEMAND again; the SDK check keeps
            // this call off API 7 and lower.
            settings.setPluginState(WebSettings.PluginState.valueOf(WebSettings.PluginState.ON_DEMAND.toString()));
        }

        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        setLongClickable(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setUserAgentString(settings.getUserAgentString());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Zoom is only enabled while more than one finger is down
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
        // getAction() keeps the pointer index in the bits above the action, so these values are
        // pointer-down for the pointers at index 1 and 2.
        case MotionEvent.ACTION_POINTER_DOWN + 0x100:
        case MotionEvent.ACTION_POINTER_DOWN + 0x200:
		
			if (event.getPointerCount() > 1) {
				getSettings().setBuiltInZoomControls(true);
				getSettings().setSupportZoom(true);
			} else {
				getSettings().setBuiltInZoomControls(false);
				getSettings().setSupportZoom(false);
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
        // These are the pointer-up values for the pointers at index 1 and 2, matching the
        // pointer-down cases above.
        case MotionEvent.ACTION_POINTER_UP + 0x100:
        case MotionEvent.ACTION_POINTER_UP + 0x200:
		
			// Any finger lifting turns zoom off, even when other fingers are still down.
			getSettings().setBuiltInZoomControls(false);
			getSettings().setSupportZoom(false);

			break;
		}

		return super.onTouchEvent(event);
	}

    @Override
    public void loadUrl(String url) {
        // URL为空时不加载
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Script URLs go straight to the WebView and do not replace mLoadedUrl.
        if (url.startsWith("javascript:")) {
            super.loadUrl(url);
            return;
        }

        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:///")) {
            super.loadUrl(url);
        } else {
            // Any text that lacks one of the three schemes is shown as an HTML document with no
            // base URL, so a value like "<p>hi</p>" renders as markup.
            loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
        // Holds the raw string passed in, which is HTML text when the else branch ran.
        mLoadedUrl = url;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        if (vProgressBar != null) {
            // The bar only moves when the page is more than 10 points ahead of it, which avoids
            // small redraws.
            int scrDis = progress - vProgressBar.getProgress();
            if (scrDis > 10) {
                // The bar runs 10% ahead of the real value, but only while that stays at 99 or
                // less. For example, with the bar at 20 and progress at 40 the bar is set to 44.
                // Progress of 95 scales to 104, so the bar is left as it is and the check below
                // hides it.
                int scaled = (int) ((double) progress * 1.1);
                if (scaled <= 99) {
                    vProgressBar.setProgress(scaled);
                    vProgressBar.postInvalidate();
                }
            }
            if (progress >= 90) {
                vProgressBar.setVisibility(View.GONE);
            }
        }
    }

    public void setProgressBar(ProgressBar picb) {
        vProgressBar = picb;
    }

    @Override
    public int getProgress() {
        return this.mProgress;
    }

    /**
     * Must be called before progress updates, because it resets the bar to 0 so the 10-point step
     * check starts from zero.
     */
    public void notifyPageStarted() {
        this.mIsLoading = true;
        if (vProgressBar != null) {
            vProgressBar.setProgress(0);
            vProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void notifyPageFinished() {
        // Forces progress to 100 whatever the last setProgress value was.
        this.mProgress = 100;
        this.mIsLoading = false;
        if (vProgressBar != null) {
            vProgressBar.setVisibility(View.GONE);
        }
    }

    public boolean isLoading() {
        return this.mIsLoading;
    }

    public String getLoadedUrl() {
        return this.mLoadedUrl;
    }

    public void resetLoadedUrl() {
        this.mLoadedUrl = null;
    }

    public boolean isSameUrl(String url) {
        // Compares against the WebView's current URL from getUrl, not mLoadedUrl, and ignores
        // case; null input gives false.
        return (url != null) && (url.equalsIgnoreCase(getUrl()));
    }

    /**
     * Calls WebView.onPause through the reflected Method. It does nothing if the lookup failed,
     * and reflection errors are logged instead of thrown.
     */
    public void doOnPause() {
        if (mOnPauseMethod != null) {
            try {
                mOnPauseMethod.invoke(this);
            } catch (IllegalArgumentException e) {
                Log.e("CustomWebView", "doOnPause(): " + e.getMessage());
            } catch (IllegalAccessException e) {
                Log.e("CustomWebView", "doOnPause(): " + e.getMessage());
            } catch (InvocationTargetException e) {
                Log.e("CustomWebView", "doOnPause(): " + e.getMessage());
            }
        }
    }

    public void doOnResume() {
        if (mOnResumeMethod != null) {
            try {
                mOnResumeMethod.invoke(this);
            } catch (IllegalArgumentException e) {
                Log.e("CustomWebView", "doOnResume(): " + e.getMessage());
            } catch (IllegalAccessException e) {
                Log.e("CustomWebView", "doOnResume(): " + e.getMessage());
            } catch (InvocationTargetException e) {
                Log.e("CustomWebView", "doOnResume(): " + e.getMessage());
            }
        }
    }

    /**
     * isUp is autoboxed to match the Boolean.TYPE signature found in loadMethods.
     */
    public void doSetFindIsUp(boolean isUp) {
        if (mSetFindIsUp != null) {
            try {
                mSetFindIsUp.invoke(this, isUp);
            } catch (IllegalArgumentException e) {
                Log.e("CustomWebView", "doSetFindIsUp(): " + e.getMessage());
            } catch (IllegalAccessException e) {
                Log.e("CustomWebView", "doSetFindIsUp(): " + e.getMessage());
            } catch (InvocationTargetException e) {
                Log.e("CustomWebView", "doSetFindIsUp(): " + e.getMessage());
            }
        }
    }

    public void doNotifyFindDialogDismissed() {
        if (mNotifyFindDialogDismissed != null) {
            try {
                mNotifyFindDialogDismissed.invoke(this);
            } catch (IllegalArgumentException e) {
                Log.e("CustomWebView", "doNotifyFindDialogDismissed(): " + e.getMessage());
            } catch (IllegalAccessException e) {
                Log.e("CustomWebView", "doNotifyFindDialogDismissed(): " + e.getMessage());
            } catch (InvocationTargetException e) {
                Log.e("CustomWebView", "doNotifyFindDialogDismissed(): " + e.getMessage());
            }
        }
    }

    private void loadMethods() {
        if (!mBoMethodsLoaded) {
            // The two lookups sit in separate try blocks, so a missing find method does not clear
            // the pause and resume methods.
            try {
                mOnPauseMethod = WebView.class.getMethod("onPause");
                mOnResumeMethod = WebView.class.getMethod("onResume");
            } catch (SecurityException e) {
                Log.e("CustomWebView", "loadMethods(): " + e.getMessage());
                mOnPauseMethod = null;
                mOnResumeMethod = null;
            } catch (NoSuchMethodException e) {
                Log.e("CustomWebView", "loadMethods(): " + e.getMessage());
                mOnPauseMethod = null;
                mOnResumeMethod = null;
            }
            try {
                mSetFindIsUp = WebView.class.getMethod("setFindIsUp", new Class[] { Boolean.TYPE });
                mNotifyFindDialogDismissed = WebView.class.getMethod("notifyFindDialogDismissed");
            } catch (SecurityException e) {
                Log.e("CustomWebView", "loadMethods(): " + e.getMessage());
                mSetFindIsUp = null;
                mNotifyFindDialogDismissed = null;
            } catch (NoSuchMethodException e) {
                Log.e("CustomWebView", "loadMethods(): " + e.getMessage());
                mSetFindIsUp = null;
                mNotifyFindDialogDismissed = null;
            }
            // Set even after failures, so a failed lookup is never tried again and the matching
            // do* methods stay no-ops.
            mBoMethodsLoaded = true;
        }
    }

    public void setClientInterface(WgWebViewInterface webViewInterface) {
        // The clients are built only on the first call; a later call with a different interface
        // re-registers the first clients and drops the new interface.
        if (mWgWebViewClientBase == null) {
            mWgWebViewClientBase = new WgWebViewClientBase(mContext, webViewInterface);
        }
        if (mWgChromeClientBase == null) {
            // This needs the context passed to the constructor to be an Activity, or the cast
            // throws ClassCastException.
            mWgChromeClientBase = new WgChromeClientBase((Activity) mContext, webViewInterface);
        }
        setWebViewClient(mWgWebViewClientBase);
        setWebChromeClient(mWgChromeClientBase);
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        mScrollInterface = scrollInterface;

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener gets the new and old scroll offsets after the base class has handled the
        // change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollInterface {

        public void onSChanged(WebView webView, int l, int t, int oldl, int oldt);
    }

}
