/*
 * Shows one welfare entry as a landscape card. setInfo binds this item as the view model. A click
 * on the card opens the welfare detail screen, passing the info id and the location given at
 * construction.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.activity.main.WelfareDetailActivity;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.WelfareInfo;
import com.store.morecandy.databinding.ItemWelfareLandscapeBinding;

import lib.frame.module.ui.OnClick;

public class ItemWelfareLandscape extends BaseMvvmItem<ItemWelfareLandscapeBinding, WelfareInfo> {
    /**
     * Set only by the String constructor; the attribute constructors leave it null.
     */
    private String location;

    public ItemWelfareLandscape(Context context, String str) {
        super(context);
        this.location = str;
    }

    public ItemWelfareLandscape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWelfareLandscape(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @content 绑定数据
     */
    @Override
    public void setInfo(WelfareInfo info) {
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    @Override
    @OnClick({R.id.item_welfare})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.item_welfare) {
            // Needs mInfo to be bound before the click, because its id is read here.
            goToActivity(WelfareDetailActivity.class, mInfo.getId(), location);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_welfare_landscape;
    }
}
