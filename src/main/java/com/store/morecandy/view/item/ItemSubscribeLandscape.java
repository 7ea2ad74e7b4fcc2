/*
 * Horizontal card for a followed entry. setInfo computes the full image URL and the title into
 * fields, and the binding reads them through getImgUrl and getTitle. Only a tap on the image
 * reports to the callback, with the image view id, the position and the info.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.SubscribeInfo;
import com.store.morecandy.databinding.ItemSubscribeLandscapeBinding;
import com.store.morecandy.base.IdConfig;

import lib.frame.module.ui.OnClick;

/**
 * 关注列表
 */
public class ItemSubscribeLandscape extends BaseMvvmItem<ItemSubscribeLandscapeBinding, SubscribeInfo> {
    private String imgUrl;
    private String title;

    public ItemSubscribeLandscape(Context context) {
        super(context);
    }

    public ItemSubscribeLandscape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSubscribeLandscape(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_subscribe_landscape;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setInfo(SubscribeInfo mInfo) {
        // The URL is built once per bind, so the getter does no work. It is the host prefix plus
        // the raw image path.
        imgUrl=IdConfig.host("https://media.example/")+mInfo.getImage();
        title=mInfo.getTitle();
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    @OnClick({R.id.item_subscribe_landscape_img})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (mCallBack != null) {
            mCallBack.callback(view.getId(), mCurPos, mInfo);
        }
    }
}
