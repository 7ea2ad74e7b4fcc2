/*
 * Shows a native ad in a FrameLayout laid over the activity window. initStreamView finds or
 * creates the container with the id named ad_content on the decor view, then sizes and positions
 * it. showAd builds an ATNativeAdView, renders the ad into it through NativeRender and registers
 * that renderer's click views. The ad given to showAd is kept so that onResume, onPause and
 * onDestory can pass lifecycle events on to it.
 */
package com.galtetec.lradsdk.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.NativeAd;
import com.galtetec.lradsdk.utils.UIManager;

public class AdViewGroup extends FrameLayout {

    private final Context mContext;
    private NativeAd mNative;

    public AdViewGroup(Context context){
        super(context);
        this.mContext = context;
    }


    public AdViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }


    public AdViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

    }

    /**
     * An existing container with the ad_content id is reused, so repeated calls move and resize it
     * rather than stacking new ones. Otherwise a new one is added to the decor view. x and y are
     * in pixels relative to that parent.
     */
    public static AdViewGroup initStreamView(Activity mActivity, int width, int height, int x, int y) {
        AdViewGroup mAdcontent = mActivity.findViewById(UIManager.getID(mActivity, "ad_content"));
        if (mAdcontent == null) {
            ViewGroup frameLayout = (ViewGroup) mActivity.getWindow().getDecorView();
            mAdcontent = new AdViewGroup(mActivity);
            mAdcontent.setId(UIManager.getID(mActivity, "ad_content"));
            frameLayout.addView(mAdcontent);
        }
        setView(mAdcontent, width, height);
        mAdcontent.setX(x);
        mAdcontent.setY(y);
        return mAdcontent;
    }

    /**
     * Keeps an existing LayoutParams object, which may be a parent-specific subclass, and only
     * overwrites width and height. A plain LayoutParams is created only when none is set yet.
     */
    public static void setView(View v, int width, int height) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, height);
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        v.setLayoutParams(layoutParams);
    }

    /**
     * Clears the previous ad first, then adds the ad view centred at width by height. prepare runs
     * after renderAdView and receives the renderer's click list, which NativeRender fills in its
     * own renderAdView. Exceptions are printed and swallowed, so the container can be left empty.
     */
    public void showAd(final NativeAd adResponse, int width, int height){
        removeAllViews();
        try {
            mNative = adResponse;
            ATNativeAdView anyThinkNativeAdView = new ATNativeAdView(mContext);
            NativeRender render = new NativeRender(mContext);
            if (anyThinkNativeAdView.getParent() == null) {
                LayoutParams layoutParams = new LayoutParams(width, height);
                layoutParams.gravity = Gravity.CENTER;
                addView(anyThinkNativeAdView, layoutParams);
            }
            // The close button only removes the views. mNative stays set, so onDestory is still
            // needed to release the ad.
            adResponse.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    removeAllViews();
                }
            });
            adResponse.renderAdView(anyThinkNativeAdView, render);
            adResponse.prepare(anyThinkNativeAdView, render.getClickView(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onResume() {
        if (mNative != null) {
            mNative.onResume();
        }
    }


    public void onPause() {
        if (mNative != null) {
            mNative.onPause();
        }
    }


    /**
     * Clears the reference after destroying, so later onResume, onPause or onDestory calls do
     * nothing.
     */
    public void onDestory() {
        if (mNative != null) {
            mNative.destory();
            mNative = null;
        }
    }

}
