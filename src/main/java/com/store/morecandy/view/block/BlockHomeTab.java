/*
 * Shows the home goods tabs: a row of sort buttons whose current mode is exposed to data binding,
 * and a list of goods categories with one checked entry. A sort click updates getType, notifies
 * the binding and reports the new value to the host callback. A category click reports the chosen
 * GoodsTypeInfo. setList hands a new category list to the adapter, which checks its first entry.
 */
package com.store.morecandy.view.block;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmView;
import com.store.morecandy.bean.GoodsTypeInfo;
import com.store.morecandy.databinding.BlockHomeTabBinding;
import com.store.morecandy.view.item.ItemHomeTab;

import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.PictureUtil;
import lib.frame.view.item.ItemBase;

public class BlockHomeTab extends BaseMvvmView<BlockHomeTabBinding> {
    /**
     * Holds the category list; its inner curItem index marks the checked entry.
     */
    private WgAdapter<GoodsTypeInfo> mAdapter;
    //获取商品的方式 0：all 1：progress 2：price 3、4：possible（两种方向互相切换）
    private int getType = 0;

    public BlockHomeTab(Context context) {
        super(context);
    }

    public BlockHomeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockHomeTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initThis() {
        super.initThis();

        mBinding.blockTabList.initList(1, 0);

        mAdapter = new WgAdapter<GoodsTypeInfo>(mContext) {
            // Index of the checked entry, kept in step with the items' checked flags.
            int curItem = 0;
            @Override
            protected ItemBase<GoodsTypeInfo> createItem(Context context) {
                return new ItemHomeTab(context).setCallBack((buffer, position, model) -> {
                    // Tapping the already checked entry does nothing. Otherwise the host gets the
                    // new entry first, then the old flag is cleared, the new one is set and the
                    // whole list is redrawn.
                    if (curItem != position) {
                        if (BlockHomeTab.this.mCallBack != null) {
                            BlockHomeTab.this.mCallBack.callback(R.id.block_tab_list, 0, mList.get(position));
                        }
                        mList.get(curItem).setChecked(false);
                        mList.get(position).setChecked(true);
                        curItem = position;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void setList(List<GoodsTypeInfo> list) {
                // A new list resets the checked item to the first entry. An empty list has no
                // entry to check.
                curItem = 0;
                if (!list.isEmpty()) {
                    list.get(0).setChecked(true);
                }
                super.setList(list);
            }
        };


        mBinding.setViewModel(this);
    }

    @Override
    @OnClick({R.id.block_home_tab_all, R.id.block_home_tab_possible, R.id.block_home_tab_price, R.id.block_home_tab_progress})
    public void onClick(View v) {
        super.onClick(v);

        // All four branches pass R.id.block_home_tab_all as the callback id, so the host can tell
        // the modes apart only by getType.
        switch (v.getId()) {
            case R.id.block_home_tab_all:
                getType = 0;
                // Raises property change 2 so the binding refreshes whatever depends on it.
                notifyPropertyChanged(2);
                if (mCallBack != null) {
                    mCallBack.callback(R.id.block_home_tab_all, 0, getType);
                }
                break;
            // Repeated taps alternate between 3 and 4: from 3 the next value is 4, and from 4 it
            // is 3. From 0, 1 or 2 it starts at 3.
            case R.id.block_home_tab_possible:
                //跟它的相反类型相加刚好是7
                if (getType == 3 || getType == 4) {
                    getType = 7 - getType;
                } else {
                    getType = 3;
                }
                notifyPropertyChanged(2);
                if (mCallBack != null) {
                    mCallBack.callback(R.id.block_home_tab_all, 0, getType);
                }
                break;
            case R.id.block_home_tab_price:
                getType = 2;
                notifyPropertyChanged(2);
                if (mCallBack != null) {
                    mCallBack.callback(R.id.block_home_tab_all, 0, getType);
                }
                break;
            case R.id.block_home_tab_progress:
                getType = 1;
                notifyPropertyChanged(2);
                if (mCallBack != null) {
                    mCallBack.callback(R.id.block_home_tab_all, 0, getType);
                }
                break;
        }
    }

    /**
     * Bindable getter; its name reads getGetType because the field is called getType.
     */
    @Bindable
    public int getGetType() {
        return getType;
    }

    /**
     * 获取箭头
     *
     * @param isTheme 是否使用主题色
     */
    public Drawable getArrowDrawable(boolean isTheme) {
        // Tint rule: the theme color when isTheme is true. Otherwise the arrow is white while
        // getType is 3 or 4, and black for any other mode.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.block_home_tab_arror);

        int colorRes;
        if (isTheme) {
            // 主题选项
            colorRes = R.color.theme_color;
        } else {
            if (getType == 3 || getType == 4) {
                colorRes = R.color.white;
            } else {
                colorRes = R.color.black;
            }
        }

        return PictureUtil.tintDrawable(drawable, ContextCompat.getColor(mContext, colorRes));
    }


    public WgAdapter<GoodsTypeInfo> getAdapter() {
        return mAdapter;
    }

    /**
     * Resets to mode 0 and refreshes the binding without notifying the host callback.
     */
    public void refreshGetType() {
        getType = 0;
        notifyPropertyChanged(2);
    }


    @Override
    protected int getLayout() {
        return R.layout.block_home_tab;
    }

    /**
     * Goes through the adapter's setList override, so the checked entry moves back to index 0.
     */
    public void setList(List<GoodsTypeInfo> lists) {
        mAdapter.setList(lists);
    }
}
