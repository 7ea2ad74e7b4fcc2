/*
 * Shows a native info-stream ad sized to the screen width inside a list row. The ad view is sized
 * and the ad requested once, in initThis. The ad view is resumed and paused as the row is attached
 * to and detached from the window. The String item data is not used.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.galtetec.lradsdk.adinterface.base.AdCallback;
import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.base.BaseActivity;
import com.store.morecandy.base.BaseItem;
import com.store.morecandy.utils.AdConstants;

import lib.frame.module.ui.BindView;
import lib.frame.utils.UIHelper;

import org.json.JSONObject;

/**
 * 资讯流
 */
public class ItemAd extends BaseItem<String> {

    /**
     * Container the ad SDK renders into. It is sized in initThis and receives the resume and pause
     * calls.
     */
    @BindView(R.id.ad_content)
    private AdViewGroup adViewGroup;

    public ItemAd(Context context) {
        super(context);
    }

    public ItemAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_info_flow;
    }

    @Override
    protected void initThis() {
        super.initThis();
        // The width is the screen width less a new_40px margin on each side, and the height is
        // 0.336 of that width. For example, a 1080px screen with 40px margins gives a width of
        // 1000 and a height of 336.
        int width = UIHelper.scrW - getResources().getDimensionPixelOffset(R.dimen.new_40px) * 2;
        int height = (int) (width * 0.336f);
        UIHelper.setView(adViewGroup, width, height);
        // The context is cast to BaseActivity, so this item must be created with a BaseActivity;
        // any other context throws ClassCastException here.
        LrAdApi.showInfoStreamAd((BaseActivity) mContext, AdConstants.info_flow_id, "", width, height, adViewGroup, new AdCallback() {
            @Override
            public void callback(int code, JSONObject json) {

            }
        });
    }

    /**
     * Resumes the ad each time the row comes back on screen, for example when a list reattaches a
     * recycled row.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        adViewGroup.onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        adViewGroup.onPause();
    }

    @Override
    public void setInfo(String s) {

    }
}
