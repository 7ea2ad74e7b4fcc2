/*
 * Shows one selectable type option. A tap on its text view runs the base click handling and then
 * passes the view id, the row position and the option to the list's callback. Display values reach
 * the layout through data binding.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.ChooseTypeInfo;
import com.store.morecandy.databinding.ItemChooseTypeBinding;

import lib.frame.module.ui.OnClick;

public class ItemChooseType extends BaseMvvmItem<ItemChooseTypeBinding, ChooseTypeInfo> {

    public ItemChooseType(Context context) {
        super(context);
    }

    public ItemChooseType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemChooseType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_choose_type;
    }

    /**
     * Does nothing beyond the base handling when no callback is set. The position comes from
     * getCurPos at click time.
     */
    @OnClick({R.id.item_choose_type_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.item_choose_type_tv) {
            if (mCallBack != null) {
                mCallBack.callback(v.getId(), getCurPos(), mInfo);
            }
        }
    }

    /**
     * Only attaches this item as the view model; the argument itself is not read.
     */
    @Override
    public void setInfo(ChooseTypeInfo chooseTypeInfo) {
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }
}
