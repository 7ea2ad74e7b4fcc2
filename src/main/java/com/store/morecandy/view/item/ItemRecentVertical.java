/*
 * Vertical variant of the recent-goods row. All fields come from data binding, with this item as
 * the view model. A tap on the row root opens the goods detail screen with the entry; unlike
 * ItemRecent, no label string is passed.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.RecentInfo;
import com.store.morecandy.databinding.ItemRecentVerticalBinding;

import lib.frame.module.ui.OnClick;

public class ItemRecentVertical extends BaseMvvmItem<ItemRecentVerticalBinding, RecentInfo> {
    public ItemRecentVertical(Context context) {
        super(context);
    }

    public ItemRecentVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemRecentVertical(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected int getLayout() {
        return R.layout.item_recent_vertical;
    }

    @Override
    public void setInfo(RecentInfo mInfo) {
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    @OnClick({R.id.item_recent})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the row root navigates. Any other view routed here does nothing after the base
        // class handles it.
        if (view.getId() == R.id.item_recent) {
            goToActivity(GoodsDetailActivity.class, mInfo);
        }
    }
}
