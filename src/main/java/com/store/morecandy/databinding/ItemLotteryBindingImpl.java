/*
 * Binds one lottery list row to an ItemLottery view model. The row's views are found once; after
 * that, whenever the model changes, its strings, image URL, progress value and visibility rules
 * are copied into those views. setViewModel and the model's change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and uses them to decide which views to touch. Visibility is worked out in stages: the row
 * type sets extra bits, and those bits decide whether info.showCode, info.status and info.is_sheet
 * are read at all.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public class ItemLotteryBindingImpl extends ItemLotteryBinding {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression. They are mapped here so mapBindings stores
     * them at fixed slots 17 to 21 of the bindings array, after the 17 slots taken by bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_lottery_bg, 17);
        sViewsWithIds.put(R.id.item_lottery_status, 18);
        sViewsWithIds.put(R.id.view1, 19);
        sViewsWithIds.put(R.id.view2, 20);
        sViewsWithIds.put(R.id.barrier, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The mboundView fields are bound views without an id; each number is the view's slot in the
     * bindings array, for example mboundView12 is bindings[12].
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * The 22 passed to mapBindings is the size of the bindings array: slots 0 to 16 hold bound
     * views and slots 17 to 21 hold the id-only views listed in sViewsWithIds.
     */
    public ItemLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, registered as field 0
        // in setViewModel, is watched. Each cast must match the view type found at that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (lib.frame.view.recyclerView.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (lib.frame.view.widget.WgShapeImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.store.morecandy.view.widget.GoodProgress) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        // Bound views carry tags from the layout so that mapBindings can locate them; clearing
        // each tag here releases it for the app's own use once the view is stored.
        this.itemLotteryBtn.setTag(null);
        this.itemLotteryCodeList.setTag(null);
        this.itemLotteryControl.setTag(null);
        this.itemLotteryImg.setTag(null);
        this.itemLotteryMyBetCodeTv.setTag(null);
        this.itemLotteryPrice.setTag(null);
        this.itemLotteryProgressBg.setTag(null);
        this.itemLotteryProgressTv.setTag(null);
        this.itemLotteryProgressWinCodeTv.setTag(null);
        this.itemLotterySheetBtn.setTag(null);
        this.itemLotteryTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The root tag links the root view back to this binding, so a later bind call on the same
        // view can find it.
        setRootTag(root);
        // Forces a full first bind. Until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the starting all-ones value and any earlier bits are
                // replaced by the single bit 0x4. That bit is inside both the 0x7 and 0x5 masks,
                // so every view is refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including derived bits; after executeBindings clears
            // the field, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6 (viewModel) is accepted. Any other id leaves the binding unchanged
        // and returns false so callers can tell the variable was not set.
        boolean variableSet = true;
        // 6: viewModel
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemLottery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemLottery ViewModel) {
        // Registers the model as observed field 0, so its property changes arrive in onFieldChange
        // with localFieldId 0. Passing null drops the earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the model reference changed. It lies in both the 0x7 and 0x5 masks, so
            // both text and visibility are recomputed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding itself that property 6 changed, separately from the
        // rebind request that follows.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so every other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.store.morecandy.view.item.ItemLottery) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemLottery ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 5: progress
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, 0 or false. When the view model is null, those defaults reach
        // the views: empty texts, progress 0.0f and type 0.
        java.lang.String viewModelWinCode = null;
        java.lang.String viewModelUseNum = null;
        java.lang.String viewModelInfoTitle = null;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelEndTime = null;
        java.lang.String viewModelWinCodeStr = null;
        com.store.morecandy.bean.LotteryInfo viewModelInfo = null;
        com.store.morecandy.view.item.ItemLottery viewModel = mViewModel;
        java.lang.String viewModelPriceStr = null;
        int viewModelType = 0;
        float viewModelProgressViewModelInfo = 0;
        java.lang.String viewModelProgressText = null;
        java.lang.String viewModelTimeStr = null;
        boolean viewModelTypeOne = false;
        boolean viewModelTypeTwo = false;
        boolean viewModelTypeNotTwo = false;
        int viewModelTypeTwoViewVISIBLEViewGONE = 0;
        int viewModelTypeOneViewVISIBLEViewGONE = 0;
        boolean viewModelInfoShowCode = false;
        int viewModelInfoShowCodeViewVISIBLEViewGONE = 0;
        int viewModelInfoStatus = 0;
        boolean viewModelInfoStatusNotThree = false;
        int viewModelInfoIs_sheet = 0;
        boolean viewModelInfoIs_sheetZero = false;
        boolean viewModelInfoIs_sheetNotZero = false;
        int viewModelInfoIs_sheetZeroViewVISIBLEViewGONE = 0;
        int viewModelInfoIs_sheetNotZeroViewVISIBLEViewGONE = 0;
        int viewModelInfoStatusViewVISIBLEIs_sheet = 0;
        int viewModelInfoStatusViewGONEIs_sheet = 0;
        int codeListVisibility = 0;
        int endTimeVisibility = 0;
        int sheetBtnVisibility = 0;

        // 0x7 covers every input bit (model 0x1, progress 0x2, full refresh 0x4), so this block
        // runs on any rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 excludes the progress-only bit, so these getters run only for a new model or a
            // full refresh.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.winCode
                    viewModelWinCode = viewModel.getWinCode();
                    // read viewModel.timeStr
                    viewModelTimeStr = viewModel.getTimeStr();
                    // read viewModel.winCodeStr
                    viewModelWinCodeStr = viewModel.getWinCodeStr();
                    // read viewModel.useNum
                    viewModelUseNum = viewModel.getUseNum();
                    // read viewModel.progressText
                    viewModelProgressText = viewModel.getProgressText();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.getEndTime();
                    // read viewModel.priceStr
                    viewModelPriceStr = viewModel.getPriceStr();
                }

                // read viewModel.getProgress(viewModel.info)
                viewModelProgressViewModelInfo = (viewModel != null) ? viewModel.getProgress(viewModelInfo) : 0.0f;
                // The title needs a non-null info object; otherwise it stays null and the title
                // view is set to null text.
                if (viewModelInfo != null) {
                    // read viewModel.info.title
                    viewModelInfoTitle = viewModelInfo.getTitle();
                }
            }

            // read viewModel.type
            viewModelType = (viewModel != null) ? viewModel.getType() : 0;

            // read viewModel.type == 1
            viewModelTypeOne = (viewModelType) == (1);
            // read viewModel.type != 2
            viewModelTypeNotTwo = (viewModelType) != (2);
            // read viewModel.type == 2
            viewModelTypeTwo = (viewModelType) == (2);
            // The type result is turned into extra dirty bits. The checks further down test those
            // bits to choose which info fields to read, instead of testing the type again.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTypeOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // Type not 2 sets 0x10000 and 0x100000. Type 2 sets 0x8000 and 0x80000, which
                // later enable the status and is_sheet reads behind the end time and sheet button.
                if(viewModelTypeNotTwo) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // Type 2 sets 0x1000 and 0x40000. Any other type sets 0x800 and 0x20000, which
                // later enables the showCode read for the code list.
                if(viewModelTypeTwo) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }

            // read viewModel.type == 2 ? View.VISIBLE : View.GONE
            viewModelTypeTwoViewVISIBLEViewGONE = (viewModelTypeTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read viewModel.type == 1 ? View.VISIBLE : View.GONE
            viewModelTypeOneViewVISIBLEViewGONE = (viewModelTypeOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // 0xa8000 is 0x80000 | 0x20000 | 0x8000. The branches above always set 0x20000 or the pair
        // 0x8000 and 0x80000, so this block runs whenever the visibility block ran. It reads info
        // again because a progress-only pass (0x2) skipped the earlier read.
        if ((dirtyFlags & 0xa8000L) != 0) {
            if (viewModel != null) {
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }

            if ((dirtyFlags & 0x20000L) != 0) {
                // read viewModel.info.showCode
                viewModelInfoShowCode = (viewModelInfo != null) ? viewModelInfo.isShowCode() : false;
                if((dirtyFlags & 0x20000L) != 0) {
                    if(viewModelInfoShowCode) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.info.showCode ? View.VISIBLE : View.GONE
                viewModelInfoShowCodeViewVISIBLEViewGONE = (viewModelInfoShowCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // 0x88000 is set only for type 2, so status is read only when the end time and sheet
            // button can be shown.
            if ((dirtyFlags & 0x88000L) != 0) {
                // read viewModel.info.status
                viewModelInfoStatus = (viewModelInfo != null) ? viewModelInfo.getStatus() : 0;
                // read viewModel.info.status != 3
                viewModelInfoStatusNotThree = (viewModelInfoStatus) != (3);
                if ((dirtyFlags & 0x80000L) != 0) {
                    // For the end-time rule, status 3 sets 0x8 so is_sheet is read; any other
                    // status sets 0x10 and skips it.
                    if(viewModelInfoStatusNotThree) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    // For the sheet-button rule, status 3 sets 0x80 so is_sheet is read; any other
                    // status sets 0x100 and skips it.
                    if(viewModelInfoStatusNotThree) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // Example: type 1 with showCode true gives VISIBLE; type 2 gives GONE whatever showCode
        // is.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.type == 2 ? View.GONE : (viewModel.info.showCode ? View.VISIBLE : View.GONE)
                codeListVisibility = (viewModelTypeTwo) ? (android.view.View.GONE) : (viewModelInfoShowCodeViewVISIBLEViewGONE);
        }
        // 0x88 holds only when type is 2 and status is 3, the only case where is_sheet decides a
        // visibility.
        if ((dirtyFlags & 0x88L) != 0) {

                // read viewModel.info.is_sheet
                viewModelInfoIs_sheet = (viewModelInfo != null) ? viewModelInfo.getIs_sheet() : 0;

                if ((dirtyFlags & 0x80L) != 0) {
                    // read viewModel.info.is_sheet == 0
                    viewModelInfoIs_sheetZero = (viewModelInfoIs_sheet) == (0);
                    if ((dirtyFlags & 0x80L) != 0) {
                        if(viewModelInfoIs_sheetZero) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // read viewModel.info.is_sheet == 0 ? View.VISIBLE : View.GONE
                    viewModelInfoIs_sheetZeroViewVISIBLEViewGONE = (viewModelInfoIs_sheetZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    // read viewModel.info.is_sheet != 0
                    viewModelInfoIs_sheetNotZero = (viewModelInfoIs_sheet) != (0);
                    if ((dirtyFlags & 0x8L) != 0) {
                        if(viewModelInfoIs_sheetNotZero) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                    // read viewModel.info.is_sheet != 0 ? View.VISIBLE : View.GONE
                    viewModelInfoIs_sheetNotZeroViewVISIBLEViewGONE = (viewModelInfoIs_sheetNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }

        // read viewModel.info.status != 3 ? View.VISIBLE : (viewModel.info.is_sheet != 0 ? View.VISIBLE : View.GONE)
        viewModelInfoStatusViewVISIBLEIs_sheet = ((dirtyFlags & 0x80000L) != 0) ? ((viewModelInfoStatusNotThree) ? (android.view.View.VISIBLE) : (viewModelInfoIs_sheetNotZeroViewVISIBLEViewGONE)) : 0;
        // read viewModel.info.status != 3 ? View.GONE : (viewModel.info.is_sheet == 0 ? View.VISIBLE : View.GONE)
        viewModelInfoStatusViewGONEIs_sheet = ((dirtyFlags & 0x8000L) != 0) ? ((viewModelInfoStatusNotThree) ? (android.view.View.GONE) : (viewModelInfoIs_sheetZeroViewVISIBLEViewGONE)) : 0;

        // Example for type 2: status 1 gives end time VISIBLE and sheet button GONE. Status 3 with
        // is_sheet 0 gives end time GONE and sheet button VISIBLE. Status 3 with is_sheet 1 gives
        // end time VISIBLE and sheet button GONE. Any type other than 2 hides both.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.type != 2 ? View.GONE : (...)
                endTimeVisibility = (viewModelTypeNotTwo) ? (android.view.View.GONE) : (viewModelInfoStatusViewVISIBLEIs_sheet);
                sheetBtnVisibility = (viewModelTypeNotTwo) ? (android.view.View.GONE) : (viewModelInfoStatusViewGONEIs_sheet);
        }

        // All visibilities are applied together whenever any input bit is set, so a view never
        // keeps a value from an earlier model.
        if ((dirtyFlags & 0x7L) != 0) {
            this.itemLotteryBtn.setVisibility(viewModelTypeTwoViewVISIBLEViewGONE);
            this.itemLotteryCodeList.setVisibility(codeListVisibility);
            this.itemLotteryControl.setVisibility(viewModelTypeOneViewVISIBLEViewGONE);
            this.itemLotteryMyBetCodeTv.setVisibility(viewModelTypeOneViewVISIBLEViewGONE);
            this.itemLotteryProgressBg.setVisibility(viewModelTypeOneViewVISIBLEViewGONE);
            this.itemLotteryProgressTv.setVisibility(viewModelTypeOneViewVISIBLEViewGONE);
            this.itemLotteryProgressWinCodeTv.setVisibility(viewModelTypeOneViewVISIBLEViewGONE);
            this.itemLotterySheetBtn.setVisibility(sheetBtnVisibility);
            this.mboundView12.setVisibility(viewModelTypeTwoViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(endTimeVisibility);
            this.mboundView9.setVisibility(viewModelTypeOneViewVISIBLEViewGONE);
        }
        // Text, image and progress are written only on a model change or full refresh (0x5), each
        // with the value read above, null when the model is absent.
        if ((dirtyFlags & 0x5L) != 0) {
            // Image loading is delegated to MvvmUtil.imageLoader with the possibly null URL; how a
            // null URL is handled is left to that method.
            com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.itemLotteryImg, viewModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLotteryPrice, viewModelPriceStr);
            // The progress value comes from getProgress(info) on the model and is 0.0f when the
            // model is null.
            this.itemLotteryProgressBg.setProgress(viewModelProgressViewModelInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLotteryProgressTv, viewModelProgressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLotteryTitle, viewModelInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelWinCodeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelUseNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelWinCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
