/*
 * Supplies one page of an image carousel. createView builds a rounded image view of fixed size,
 * and UpdateUI loads the banner's image URL into it. Each holder keeps its own image view, so
 * UpdateUI must follow createView on the same holder.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.store.morecandy.R;
import com.store.morecandy.bean.BannerInfo;

import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgShapeImageView;

/**
 * 轮播条目
 */
public class ItemBanner implements Holder<BannerInfo> {

    /**
     * Created in createView and reused by each later UpdateUI call on this holder; it is null
     * before createView.
     */
    private WgShapeImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new WgShapeImageView(context);
        // Fixed size of new_690px by new_260px with corners rounded by new_16px.
        UIHelper.setView(imageView, context.getResources().getDimensionPixelOffset(R.dimen.new_690px), context.getResources().getDimensionPixelOffset(R.dimen.new_260px));
        imageView.setRadius(context.getResources().getDimensionPixelOffset(R.dimen.new_16px));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerInfo data) {
        imageView.setUrl(data.getImg());
    }

}
