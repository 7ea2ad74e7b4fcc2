/*
 * A goods tile whose display comes from data binding. A tap opens the goods detail screen, and the
 * payload depends on the goods status. Status 0 sends a new RecentInfo carrying the shop id and
 * period. Status 1 sends the GoodsInfo itself plus the location label given at construction.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.GoodsInfo;
import com.store.morecandy.bean.RecentInfo;
import com.store.morecandy.databinding.ItemGoodsBinding;

import lib.frame.module.ui.OnClick;

public class ItemGoods extends BaseMvvmItem<ItemGoodsBinding, GoodsInfo> {

    /**
     * Label passed to the detail screen for status 1 goods. Only the two-argument constructor sets
     * it; otherwise it stays null.
     */
    private String location;


    public ItemGoods(Context context,String location) {
        super(context);
        this.location = location;
    }

    public ItemGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_goods;
    }

    @Override
    public void setInfo(GoodsInfo dataBean) {
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    @Override
    @OnClick({R.id.item_goods})
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.item_goods){
            // Any status other than 0 or 1 makes the tap do nothing.
            if (mInfo.getStatus() == 0){
                RecentInfo info = new RecentInfo();
                // The goods id is stored as the RecentInfo shop_id.
                info.setShop_id(mInfo.getId());
                info.setPeriod_get(mInfo.getPeriod_get());
                goToActivity(GoodsDetailActivity.class, info);
            }else if (mInfo.getStatus() == 1){
                goToActivity(GoodsDetailActivity.class, mInfo, location);
            }
        }
    }
}
