/*
 * Section heading row of the drop-down type filter. It has no click handling, and binding it only
 * passes this item to the layout as view model.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.DropTypeInfo;
import com.store.morecandy.databinding.ItemDropTypeTitleBinding;

public class ItemDropTypeTitle extends BaseMvvmItem<ItemDropTypeTitleBinding, DropTypeInfo.TitleBean> {

    public ItemDropTypeTitle(Context context) {
        super(context);
    }

    public ItemDropTypeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemDropTypeTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_drop_type_title;
    }

    @Override
    public void setInfo(DropTypeInfo.TitleBean dataBean) {
        // executePendingBindings evaluates the bound expressions immediately instead of on the
        // next frame.
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

}
