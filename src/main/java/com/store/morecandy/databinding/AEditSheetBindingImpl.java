/*
 * Fills in the edit sheet binding. The content EditText is bound both ways to the
 * EditSheetActivity's content, while the goods image, old price and title views are bound one way
 * to fields of its LotteryInfo. Model changes set dirty bit 0x1 through setViewModel or the change
 * callback, and invalidateAll sets bit 0x2. executeBindings reads and clears the bits under a lock
 * before writing the views, and typed text flows back through the inverse listener into
 * setContent.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.store.morecandy.R;
import com.store.morecandy.activity.order.EditSheetActivity;
import com.store.morecandy.base.IdConfig;

public class AEditSheetBindingImpl extends AEditSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_actionbar, 5);
        sViewsWithIds.put(R.id.goods_view, 6);
        sViewsWithIds.put(R.id.block_home_recent_price, 7);
        sViewsWithIds.put(R.id.sheet_view, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.a_edit_sheet_list, 10);
        // Slots 5 to 11 are found by id. Slots 0 to 4 (root, image, title, price and content) are
        // not in this table.
        sViewsWithIds.put(R.id.a_edit_sheet_btn_commit, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The title TextView has no public field; it is kept only so that executeBindings can write
     * the lottery title into it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private InverseBindingListener aEditSheetContentandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on EditText text changes once the watcher is installed. It copies the text into
        // the model's content, and does nothing while the model is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(aEditSheetContent);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditSheetActivity viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public AEditSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AEditSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Field count 1 reserves observer slot 0 for the model. The casts fix which array slot
        // feeds each public field; for example, slot 4 becomes the content EditText and slot 1 the
        // goods image.
        super(bindingComponent, root, 1
            , (com.store.morecandy.view.widget.WgBackActionBar) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (lib.frame.view.recyclerView.WgList) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (lib.frame.view.widget.WgShapeImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Clears the markers left on the five views that take expressions, now that they have been
        // found.
        this.aEditSheetContent.setTag(null);
        this.itemGoodsImg.setTag(null);
        this.itemGoodsPriceOld.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1, but executeBindings tests 0x3 for its
                // view writes, so bit 0x2 alone still refreshes every bound view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 6, which matches the id announced in setViewModel; any other id returns
        // false.
        if (6 == variableId) {
            setViewModel((EditSheetActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditSheetActivity ViewModel) {
        // Moves observer slot 0 onto the new model, so its change notices arrive in onFieldChange
        // with localFieldId 0.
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
                return onChangeViewModel((EditSheetActivity) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the model dirty and returns true; any other property id returns false
     * and is ignored here.
     */
    private boolean onChangeViewModel(EditSheetActivity ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and reset under the lock the setters share, so changes made
            // during this pass set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLotteryInfoCover = null;
        java.lang.String viewModelContent = null;
        java.lang.String imageImageUrl = null;
        java.lang.String viewModelLotteryInfoTitle = null;
        java.lang.String viewModelLotteryInfoPrice = null;
        com.store.morecandy.activity.order.EditSheetActivity viewModel = mViewModel;
        com.store.morecandy.bean.LotteryInfo viewModelLotteryInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                    // read viewModel.lotteryInfo
                    viewModelLotteryInfo = viewModel.getLotteryInfo();
                }
                // This is guarded separately because a non-null model can still return a null
                // lotteryInfo; in that case cover, price and title all remain null.
                if (viewModelLotteryInfo != null) {
                    // read viewModel.lotteryInfo.cover
                    viewModelLotteryInfoCover = viewModelLotteryInfo.getCover();
                    // read viewModel.lotteryInfo.price
                    viewModelLotteryInfoPrice = viewModelLotteryInfo.getPrice();
                    // read viewModel.lotteryInfo.title
                    viewModelLotteryInfoTitle = viewModelLotteryInfo.getTitle();
                }


                // read (base url) + (viewModel.lotteryInfo.cover)
                imageImageUrl = (IdConfig.host("https://cdn.example/")) + (viewModelLotteryInfoCover);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aEditSheetContent, viewModelContent);
            // The image address is IdConfig.host's result for the given base string followed
            // directly by the cover path, with no separator added here. The three text writes
            // receive null when no model or lotteryInfo is set.
            com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.itemGoodsImg, imageImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGoodsPriceOld, viewModelLotteryInfoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLotteryInfoTitle);
        }
        // Bit 0x2 alone installs the text watcher, so it is attached on the first pass and after
        // invalidateAll, but not on later model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aEditSheetContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aEditSheetContentandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
