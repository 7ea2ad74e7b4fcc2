/*
 * One selectable child option in a drop-down type filter. Its display comes entirely from the
 * layout, with this item bound as view model. A tap on the option text flips the chosen flag on
 * the bound bean and calls notifyChange so the bound views redraw.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.DropTypeInfo;
import com.store.morecandy.databinding.ItemDropTypeBinding;

import lib.frame.module.ui.OnClick;

public class ItemDropType extends BaseMvvmItem<ItemDropTypeBinding, DropTypeInfo.DropTypeInfoBean.ChildBean> {

    public ItemDropType(Context context) {
        super(context);
    }

    public ItemDropType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemDropType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_drop_type;
    }

    @Override
    public void setInfo(DropTypeInfo.DropTypeInfoBean.ChildBean dataBean) {
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }


    @Override
    @OnClick({R.id.item_drop_type_text})
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.item_drop_type_text){
            // The toggle is written into the ChildBean rather than into view state, so anything
            // holding the same bean reads the new selection from it.
            mInfo.setChosen(!mInfo.isChosen());
            notifyChange();
        }
    }
}
