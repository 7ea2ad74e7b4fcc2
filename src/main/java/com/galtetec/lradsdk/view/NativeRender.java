/*
 * Renders a native ad into a layout that is inflated by name. It fills the title, description,
 * call-to-action and source texts, an icon area and a media area, and records which views should
 * react to clicks. createView inflates the layout once and reuses it. renderAdView fills it for a
 * given ad, and getClickView exposes the list built by the latest render. Express ads show only
 * the network's media view. Other ads get an icon, an image and the texts, and Picasso loads
 * images from URLs when the network supplies no view.
 */
package com.galtetec.lradsdk.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.galtetec.lradsdk.utils.UIManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NativeRender implements ATNativeAdRenderer<CustomNativeAd> {
    Context mContext;
    int mNetworkType;
    /**
     * Emptied and rebuilt on each renderAdView. getClickView hands out this same list.
     */
    List<View> mClickView = new ArrayList<>();
    /**
     * Cached inflated layout, reused for every ad this renderer draws.
     */
    View mDevelopView;

    public NativeRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {
        if (mDevelopView == null) {
            mDevelopView = LayoutInflater.from(context).inflate(UIManager.getLayout(context,"native_ad_item"), null);
        }
        mNetworkType = networkType;
        // A view that still has a parent cannot be added to another ViewGroup, so the cached view
        // is detached first.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        // Starts a fresh list so views from the previous ad are not registered again.
        mClickView.clear();
        // The layout must contain all six ids looked up here, otherwise a cast yields null and the
        // calls below throw.
        TextView titleView = (TextView) view.findViewById(UIManager.getID(mContext,"native_ad_title"));
        TextView descView = (TextView) view.findViewById(UIManager.getID(mContext,"native_ad_desc"));
        TextView installView = (TextView) view.findViewById(UIManager.getID(mContext,"native_ad_install_btn"));
        TextView fromView = (TextView) view.findViewById(UIManager.getID(mContext,"native_ad_from"));

        FrameLayout custom_fl_mdv = (FrameLayout) view.findViewById(UIManager.getID(mContext,"native_ad_content_image_area"));
        FrameLayout custom_fl_ad_logo = (FrameLayout) view.findViewById(UIManager.getID(mContext,"native_ad_image"));

        // The same inflated view may still hold the previous ad's content, so texts and both
        // frames are reset.
        titleView.setText("");
        descView.setText("");
        installView.setText("");
        fromView.setText("");
        titleView.setText("");
        custom_fl_mdv.removeAllViews();
        custom_fl_ad_logo.removeAllViews();
        //mediaview
        int width = custom_fl_mdv.getWidth();

        // getWidth is 0 until the frame has been laid out, so on a first render the ad receives 0
        // as width.
        View adMediaView = ad.getAdMediaView(custom_fl_mdv, width);
        // Express ads bring their own rendered UI, so texts and icon are hidden and only the media
        // view is shown. Unlike the other branch, this one needs adMediaView to be non-null.
        if (ad.isNativeExpress()) {
            titleView.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
            installView.setVisibility(View.GONE);
            custom_fl_ad_logo.setVisibility(View.GONE);
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            custom_fl_mdv.addView(adMediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            titleView.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            installView.setVisibility(View.VISIBLE);
            custom_fl_ad_logo.setVisibility(View.VISIBLE);
            View adIconView = ad.getAdIconView();
            ImageView iv_ad_icon = new ImageView(mContext);
            // With no icon view from the network, Picasso loads the icon URL into a new ImageView,
            // which becomes clickable. An icon view from the network is added as it is and is not
            // added to the click list.
            if (adIconView == null) {
                custom_fl_ad_logo.addView(iv_ad_icon);
                Picasso.with(mContext).load(ad.getIconImageUrl()).into(iv_ad_icon);
                mClickView.add(iv_ad_icon);
            } else {
                custom_fl_ad_logo.addView(adIconView);
            }

            if (adMediaView != null) {
                if (adMediaView.getParent() != null) {
                    ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                }
                custom_fl_mdv.addView(adMediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                ImageView imageView = new ImageView(mContext);
                Picasso.with(mContext).load(ad.getMainImageUrl()).into(imageView);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                custom_fl_mdv.addView(imageView, layoutParams);
                mClickView.add(imageView);
            }
            titleView.setText(ad.getTitle());
            descView.setText(ad.getDescriptionText());

            installView.setText(ad.getCallToActionText());
            String from = ad.getAdFrom();
            // The source line is shown only when getAdFrom is non-empty, and hidden otherwise.
            if (!TextUtils.isEmpty(from)) {
                String fromTxt;
                if (ad.getAdFrom() != null) {
                    fromTxt = ad.getAdFrom();
                } else {
                    fromTxt = "";
                }

                fromView.setText(fromTxt);
                fromView.setVisibility(View.VISIBLE);
            } else {
                fromView.setVisibility(View.GONE);
            }

            // Non-express ads always get these three click views, while express ads leave the list
            // empty.
            mClickView.add(titleView);
            mClickView.add(descView);
            mClickView.add(installView);
        }
    }

    /**
     * Returns the live list rather than a copy, so it reflects later renders.
     */
    public List<View> getClickView() {
        return mClickView;
    }
}
