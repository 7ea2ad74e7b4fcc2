/*
 * Shows a paged carousel of BannerInfo entries, each page built by ItemBanner. Every constructor
 * runs initThis to set the pager's spacing, and setList then binds pages, indicator dots and a
 * click handler in one chained call.
 */
package com.store.morecandy.view.block;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.store.morecandy.R;
import com.store.morecandy.bean.BannerInfo;
import com.store.morecandy.view.item.ItemBanner;

import java.util.List;

import lib.frame.utils.Log;

public class BlockBanner extends ConvenientBanner<BannerInfo> {
    public BlockBanner(Context context) {
        super(context);
        initThis();
    }

    public BlockBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initThis();
    }

    public BlockBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initThis();
    }

    protected void initThis() {
        // Turning off clipping to padding lets adjacent pages draw into the pager's padding next
        // to the page margin.
        getViewPager().setClipToPadding(false);
        getViewPager().setPageMargin(getResources().getDimensionPixelOffset(R.dimen.new_30px));
    }

    public void setList(List<BannerInfo> list) {
        // The click handler indexes the same list that was passed in, so position must stay within
        // it.
        setPages(ItemBanner::new, list)
                .setPageIndicator(new int[]{R.mipmap.banner_pos_normal, R.mipmap.banner_pos_selector})
                .setOnItemClickListener(position -> Log.i("BlockBanner", list.get(position).getUrl()));
    }
}
