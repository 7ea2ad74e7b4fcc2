/*
 * Fills one goods card from ItemGoods.getInfo(): cover image, old price, title, a period line, a
 * progress bar with its "used/total" text, and a status button. Model changes and invalidateAll
 * only set bits in mDirtyFlags and schedule a rebind. executeBindings snapshots and clears those
 * bits and reads every field from the info. It then derives the button's text, color and
 * background from the status and pool counts, and writes all views in one block. Bit 0x4 is added
 * during the pass itself when the status is not 0, and it gates the step that picks the button's
 * in-progress label.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public class ItemGoodsBindingImpl extends ItemGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views have no binding expressions and are found by id instead, landing in slots 8
        // and 9 of the mapped array after the eight tagged views in slots 0–7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.block_home_recent_price, 8);
        sViewsWithIds.put(R.id.item_goods, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 the image, 2 and 3 the private text views, 4 the old price,
        // 5 the progress bar, 6 the progress text, 7 the button, and 8 and 9 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (lib.frame.view.widget.WgShapeImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.store.morecandy.view.widget.GoodProgress) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only views located by tag get their tag cleared; blockHomeRecentPrice and itemGoods keep
        // theirs.
        this.itemGoodsBtn.setTag(null);
        this.itemGoodsImg.setTag(null);
        this.itemGoodsPriceOld.setTag(null);
        this.itemGoodsProgress.setTag(null);
        this.itemGoodsProgressText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, because each full-recompute check uses the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and a wrong type for it fails at the cast.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemGoods ViewModel) {
        // Re-registers slot 0 on the new model before storing it, so the old model stops
        // triggering rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.store.morecandy.view.item.ItemGoods) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemGoods ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty and asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so updates made during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoPrice = null;
        int viewModelInfoPoolUse = 0;
        int viewModelInfoPoolTotal = 0;
        java.lang.String viewModelInfoCover = null;
        java.lang.String viewModelInfoTitle = null;
        float viewModelInfoPercent = 0f;
        boolean viewModelStatusEquals0 = false;
        boolean viewModelInfoPoolNotFull = false;
        java.lang.String viewModelInfoPoolUsePoolTotal = null;
        java.lang.String viewModelInfoPeriodText = null;
        int itemGoodsBtnTextColor = 0;
        android.graphics.drawable.Drawable itemGoodsBtnBackground = null;
        java.lang.String itemGoodsBtnStatusText = null;
        java.lang.String itemGoodsBtnText = null;
        com.store.morecandy.bean.GoodsInfo viewModelInfo = null;
        com.store.morecandy.view.item.ItemGoods viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // These locals default to 0, so a missing info counts as status 0 and period_get
                // 0.
                int viewModelInfoPeriodGet = 0;
                int viewModelInfoStatus = 0;

                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                // With no model or no info, every field keeps its default: the pool text becomes
                // "0/0", status 0 selects the ended button state, and the period format receives
                // -1.
                if (viewModelInfo != null) {
                    // read viewModel.info.price
                    viewModelInfoPrice = viewModelInfo.getPrice();
                    // read viewModel.info.pool_use
                    viewModelInfoPoolUse = viewModelInfo.getPool_use();
                    // read viewModel.info.period_get
                    viewModelInfoPeriodGet = viewModelInfo.getPeriod_get();
                    // read viewModel.info.cover
                    viewModelInfoCover = viewModelInfo.getCover();
                    // read viewModel.info.title
                    viewModelInfoTitle = viewModelInfo.getTitle();
                    // read viewModel.info.percent
                    viewModelInfoPercent = viewModelInfo.getPercent();
                    // read viewModel.info.pool_total
                    viewModelInfoPoolTotal = viewModelInfo.getPool_total();
                    // read viewModel.info.status
                    viewModelInfoStatus = viewModelInfo.getStatus();
                }


                // Example: pool_use 3 and pool_total 10 give the progress text "3/10".
                viewModelInfoPoolUsePoolTotal = viewModelInfoPoolUse + "/" + viewModelInfoPoolTotal;
                // Only status 0 selects the ended look, which is color_999999 text, the
                // selecor_hollow_button_end background and the goods_status_end label. Any other
                // value, including negatives, uses color_ff1c2a and selecor_hollow_button.
                viewModelStatusEquals0 = (viewModelInfoStatus) == (0);
            // Bit 0x4, set here for a nonzero status, is what enables the label step below.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelStatusEquals0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read String.format(@string/item_recent_preiod, viewModel.info.period_get - 1)
                viewModelInfoPeriodText = java.lang.String.format(mboundView2.getResources().getString(R.string.item_recent_preiod), viewModelInfoPeriodGet - 1);

                // read viewModel.info.status == 0 ? @color/color_999999 : @color/color_ff1c2a
                itemGoodsBtnTextColor = getColorFromResource(itemGoodsBtn, viewModelStatusEquals0 ? R.color.color_999999 : R.color.color_ff1c2a);

                // read viewModel.info.status == 0 ? @drawable/selecor_hollow_button_end : @drawable/selecor_hollow_button
                itemGoodsBtnBackground = viewModelStatusEquals0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(itemGoodsBtn.getContext(), R.drawable.selecor_hollow_button_end) : androidx.appcompat.content.res.AppCompatResources.getDrawable(itemGoodsBtn.getContext(), R.drawable.selecor_hollow_button);
        }
        // only needed when the status is not 0
        if ((dirtyFlags & 0x4L) != 0) {

                // read viewModel.info.pool_use != viewModel.info.pool_total
                viewModelInfoPoolNotFull = viewModelInfoPoolUse != viewModelInfoPoolTotal;
                // The pool counts are compared exactly: 10/10 gives item_goods_status_opening, and
                // 3/10 gives item_goods_status_buying.
                dirtyFlags |= viewModelInfoPoolNotFull ? 0x20L : 0x10L;

                // read pool_use != pool_total ? @string/item_goods_status_buying : @string/item_goods_status_opening
                itemGoodsBtnStatusText = itemGoodsBtn.getResources().getString(viewModelInfoPoolNotFull ? R.string.item_goods_status_buying : R.string.item_goods_status_opening);
        }
        // When the status is 0, the label step was skipped and itemGoodsBtnStatusText is still
        // null, but goods_status_end is chosen instead, so the null is never shown.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.info.status == 0 ? @string/goods_status_end : status text
                itemGoodsBtnText = viewModelStatusEquals0 ? itemGoodsBtn.getResources().getString(R.string.goods_status_end) : itemGoodsBtnStatusText;
        }
        // Writes all nine bound views from the locals above; MvvmUtil.imageLoader receives the
        // cover string, which is null when the info is missing.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemGoodsBtn, itemGoodsBtnBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGoodsBtn, itemGoodsBtnText);
            this.itemGoodsBtn.setTextColor(itemGoodsBtnTextColor);
            com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.itemGoodsImg, viewModelInfoCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGoodsPriceOld, viewModelInfoPrice);
            this.itemGoodsProgress.setProgress(viewModelInfoPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGoodsProgressText, viewModelInfoPoolUsePoolTotal);
            // Example: period_get 5 formats item_recent_preiod with 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoPeriodText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
