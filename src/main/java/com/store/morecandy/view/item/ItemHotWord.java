/*
 * A hot search word chip whose display comes from data binding. A tap passes the view id, the row
 * position and the word object through the callback, so the receiver has the word without looking
 * it up by position.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.HotWordInfo;
import com.store.morecandy.databinding.ItemHotWordBinding;

import lib.frame.module.ui.OnClick;

public class ItemHotWord extends BaseMvvmItem<ItemHotWordBinding, HotWordInfo> {

    public ItemHotWord(Context context) {
        super(context);
    }

    public ItemHotWord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHotWord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_hot_word;
    }

    @Override
    public void setInfo(HotWordInfo dataBean) {
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    @Override
    @OnClick({R.id.item_hot_word})
    public void onClick(View view) {
        super.onClick(view);
        // With no callback registered, the tap is ignored.
        if (view.getId() == R.id.item_hot_word && mCallBack != null){
            mCallBack.callback(view.getId(),mCurPos,mInfo);
        }
    }
}
