/*
 * Binds the order-detail layout to an OrderDetailActivity: it finds all 36 views once, then turns
 * the activity's getters into texts, an image and visibility or enabled states. setViewModel and
 * change notifications from the activity only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, reads every value from the activity, and
 * derives each visibility from type, goodsType, status, the turnable flag, the card number and the
 * lottery info. Intermediate bits ORed into a local copy of the flags record which branch a
 * condition took, so later steps can combine conditions without re-evaluating them.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.activity.order.OrderDetailActivity;

/**
 * Concrete binding for activity_order_detail; instances come from the inflate and bind methods of
 * the abstract parent.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expression; mapBindings stores each one at the
        // given index of the bindings array so the constructor can hand it to the parent's fields.
        sViewsWithIds = new SparseIntArray();
        // Indices 27 to 35 follow the 27 views that are written by expressions (indices 0 to 26),
        // which is why the array size passed to mapBindings is 36.
        sViewsWithIds.put(R.id.a_action_bar, 27);
        sViewsWithIds.put(R.id.barrier2, 28);
        sViewsWithIds.put(R.id.a_order_detail_order_view, 29);
        sViewsWithIds.put(R.id.view1, 30);
        sViewsWithIds.put(R.id.barrier1, 31);
        sViewsWithIds.put(R.id.temp_view, 32);
        sViewsWithIds.put(R.id.a_order_detail_exchange_now, 33);
        sViewsWithIds.put(R.id.barrier3, 34);
        sViewsWithIds.put(R.id.barrier, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views at indices 0, 17, 21 and 23 are written by expressions but have no id, so they are
     * kept here as private fields instead of public ones on the parent.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.view.View mboundView23;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills a 36-slot array with every view the
     * binding needs; the private constructor then picks views out of it by index.
     */
    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the count of observed objects, matching the single registration slot 0 used for the
     * view model in setViewModel.
     */
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.store.morecandy.view.widget.WgBackActionBar) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (lib.frame.view.widget.WgShapeImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[20]
            );
        // Clears the tag each bound view carried in the layout, so the views' tags are free for
        // other use.
        this.aOrderDetailAddAddress.setTag(null);
        this.aOrderDetailAddressView.setTag(null);
        this.aOrderDetailBottomBtn.setTag(null);
        this.aOrderDetailCardNumView.setTag(null);
        this.aOrderDetailCenterBtn.setTag(null);
        this.aOrderDetailCenterCancel.setTag(null);
        this.aOrderDetailCopy.setTag(null);
        this.aOrderDetailGoodsPrice.setTag(null);
        this.aOrderDetailGoodsTitle.setTag(null);
        this.aOrderDetailInfo.setTag(null);
        this.aOrderDetailOpenTime.setTag(null);
        this.aOrderDetailOrderImg.setTag(null);
        this.aOrderDetailOrderStatus.setTag(null);
        this.aOrderDetailReceiverAddress.setTag(null);
        this.aOrderDetailReceiverMobile.setTag(null);
        this.aOrderDetailReceiverName.setTag(null);
        this.aOrderDetailWinCode.setTag(null);
        this.itemLotterySheetBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.rewardView.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        // Attaches this binding to the root view so a later bind on the same root can find this
        // instance.
        setRootTag(root);
        // Forces a first full binding pass; without it the views would keep their layout defaults
        // until a view model is set.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x2 rather than ORing, but since executeBindings treats 0x1 and
     * 0x2 alike (mask 0x3), either bit triggers a full refresh of every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, from a setViewModel or invalidateAll until
     * the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set the view model by variable id; any id other than 6 is ignored and reported
     * with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "viewModel" variable
        if (6 == variableId) {
            setViewModel((OrderDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: the listener is registered on the new object before the field changes, then
     * the dirty bit is set so the next executeBindings reads from it.
     */
    public void setViewModel(@Nullable OrderDetailActivity ViewModel) {
        // Replaces any listener on the previous view model with one on the new object in slot 0;
        // changes from that object arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding itself that variable 6 changed, separately from
        // refreshing this binding's own views.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a change; slot 0 is the only registered slot, and any
     * other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderDetailActivity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the whole binding dirty and returns true; any
     * other field id returns false and leaves the views untouched.
     */
    private boolean onChangeViewModel(OrderDetailActivity ViewModel, int fieldId) {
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

    /**
     * Runs the binding pass; every view is written only when bit 0x1 or 0x2 was set, so with no
     * pending change it computes nothing and touches no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them under the lock, so a setViewModel arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so one pass uses one activity even if setViewModel
        // runs concurrently.
        com.store.morecandy.activity.order.OrderDetailActivity viewModel = mViewModel;
        com.store.morecandy.bean.LotteryInfo viewModelLotteryInfo = null;
        boolean viewModelIsTurnable = false;
        int viewModelGoodsType = 0;
        int viewModelStatus = 0;
        int viewModelType = 0;
        java.lang.String viewModelReceiverAddress = null;
        java.lang.String viewModelOpenTime = null;
        java.lang.String viewModelGoodsTitle = null;
        java.lang.String viewModelOpenNumber = null;
        java.lang.String viewModelReceiverName = null;
        java.lang.String viewModelGoodsPrice = null;
        java.lang.String viewModelCardNum = null;
        java.lang.String viewModelGoodsImg = null;
        java.lang.String viewModelBottomBtnStr = null;
        java.lang.String viewModelReceiverMobile = null;
        java.lang.String viewModelContent = null;
        boolean notViewModelIsTurnable = false;
        boolean viewModelGoodsTypeNotInt2 = false;
        boolean viewModelStatusInt1 = false;
        boolean viewModelTypeInt1 = false;
        boolean viewModelLotteryInfoStatusNotInt3 = false;
        int viewModelGoodsTypeInt3Visibility = 0;
        int viewModelGoodsTypeInt1Visibility = 0;
        int viewModelCardNumEmptyVisibility = 0;
        int viewModelStatusInt1Visibility = 0;
        int viewModelStatusNotInt1Visibility = 0;
        int viewModelTypeInt0Visibility = 0;
        int viewModelTypeNotInt0Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value keeps its default, such as false, 0 or null,
                // so the views are cleared: for example status 0 makes openTime, the order status
                // and the content text visible, and turnable false hides the center cancel button.
                if (viewModel != null) {
                    // read viewModel.isTurnable()
                    viewModelIsTurnable = viewModel.isTurnable();
                    // read viewModel.goodsType
                    viewModelGoodsType = viewModel.getGoodsType();
                    // read viewModel.receiverAddress
                    viewModelReceiverAddress = viewModel.getReceiverAddress();
                    // read viewModel.openTime
                    viewModelOpenTime = viewModel.getOpenTime();
                    // read viewModel.goodsTitle
                    viewModelGoodsTitle = viewModel.getGoodsTitle();
                    // read viewModel.openNumber
                    viewModelOpenNumber = viewModel.getOpenNumber();
                    // read viewModel.receiverName
                    viewModelReceiverName = viewModel.getReceiverName();
                    // read viewModel.goodsPrice
                    viewModelGoodsPrice = viewModel.getGoodsPrice();
                    // read viewModel.cardNum
                    viewModelCardNum = viewModel.getCardNum();
                    // read viewModel.goodsImg
                    viewModelGoodsImg = viewModel.getGoodsImg();
                    // read viewModel.bottomBtnStr
                    viewModelBottomBtnStr = viewModel.getBottomBtnStr();
                    // read viewModel.receiverMobile
                    viewModelReceiverMobile = viewModel.getReceiverMobile();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
            // 0x400000 and 0x1000 mark the not-turnable branch; the card-number steps test
            // 0x400000 later, while the other branch bits set here and below are only recorded in
            // the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsTurnable) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                }
            }


                // read !viewModel.isTurnable()
                notViewModelIsTurnable = !viewModelIsTurnable;
                // These comparisons are made even when the view model is null, so a null model
                // behaves like goodsType 0, status 0 and type 0.
                boolean viewModelGoodsTypeInt3 = viewModelGoodsType == (3);
                viewModelGoodsTypeNotInt2 = viewModelGoodsType != (2);
                boolean viewModelGoodsTypeInt1 = viewModelGoodsType == (1);
                // read TextUtils.isEmpty(viewModel.cardNum)
                boolean viewModelCardNumEmpty = android.text.TextUtils.isEmpty(viewModelCardNum);
                // read viewModel.status == (1)
                viewModelStatusInt1 = viewModelStatus == (1);
                // read viewModel.type == (1)
                viewModelTypeInt1 = viewModelType == (1);
                boolean viewModelTypeInt0 = viewModelType == (0);
                boolean viewModelTypeNotInt0 = viewModelType != (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(notViewModelIsTurnable) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelGoodsTypeInt3) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelGoodsTypeNotInt2) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelGoodsTypeInt1) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCardNumEmpty) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            // 0x40000 means not turnable and status not 1, the only case in which the card-number
            // view depends on goodsType.
            if((dirtyFlags & 0x400000L) != 0) {
                if(viewModelStatusInt1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelStatusInt1) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x1003L) != 0) {
                if(viewModelStatusInt1) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeNotInt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.goodsType == (3) ? View.GONE : View.VISIBLE
                viewModelGoodsTypeInt3Visibility = viewModelGoodsTypeInt3 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.goodsType == (1) ? View.VISIBLE : View.GONE
                viewModelGoodsTypeInt1Visibility = viewModelGoodsTypeInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read TextUtils.isEmpty(viewModel.cardNum) ? View.GONE : View.VISIBLE
                viewModelCardNumEmptyVisibility = viewModelCardNumEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.status == (1) ? View.VISIBLE : View.GONE
                viewModelStatusInt1Visibility = viewModelStatusInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.status == (1) ? View.GONE : View.VISIBLE
                viewModelStatusNotInt1Visibility = viewModelStatusInt1 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.type == (0) ? View.GONE : View.VISIBLE
                viewModelTypeInt0Visibility = viewModelTypeInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.type != (0) ? View.GONE : View.VISIBLE
                viewModelTypeNotInt0Visibility = viewModelTypeNotInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // read viewModel.isTurnable() ? View.GONE : (viewModel.status == (1) ? View.GONE : View.VISIBLE)
        int viewModelBottomBtnVisibility = (dirtyFlags & 0x3L) != 0 ? (viewModelIsTurnable ? android.view.View.GONE : viewModelStatusNotInt1Visibility) : 0;
        // 0x10000 was set only when isTurnable() is true, so this is true exactly when the order
        // is turnable and status is not 1.
        boolean viewModelTurnableStatusNotInt1 = (dirtyFlags & 0x10000L) != 0 && viewModelStatus != (1);
        int viewModelCardNumViewVisibility = 0;
        // 0x40000000 means goodsType is 2, the case that needs the lottery info; 0x40000 means the
        // card-number view depends on goodsType.
        if ((dirtyFlags & 0x40040000L) != 0) {
            if ((dirtyFlags & 0x40000L) != 0) {

                    // read viewModel.goodsType == (2)
                    boolean viewModelGoodsTypeInt2 = (viewModel != null ? viewModel.getGoodsType() : viewModelGoodsType) == 2;
                if((dirtyFlags & 0x40000L) != 0) {
                    if(viewModelGoodsTypeInt2) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read viewModel.goodsType == (2) ? View.VISIBLE : View.GONE
                    viewModelCardNumViewVisibility = viewModelGoodsTypeInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Lottery info is fetched only for goodsType 2; otherwise viewModelLotteryInfo stays
            // null and the sheet button is hidden.
            if ((dirtyFlags & 0x40000000L) != 0) {

                    // A null lotteryInfo counts as status 0, which is not 3, so it leads to the
                    // hidden branch (0x200000) instead of the is_sheet check.
                    if (viewModel != null) {
                        // read viewModel.lotteryInfo
                        viewModelLotteryInfo = viewModel.getLotteryInfo();
                    }
                    // read viewModel.lotteryInfo.status != (3)
                    viewModelLotteryInfoStatusNotInt3 = (viewModelLotteryInfo != null ? viewModelLotteryInfo.getStatus() : 0) != (3);
                if((dirtyFlags & 0x40000000L) != 0) {
                    if(viewModelLotteryInfoStatusNotInt3) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        int viewModelCenterCancelVisibility = 0;
        // The center cancel button is shown only when the order is turnable and status is 1; for
        // example turnable with status 2 gives GONE, and not turnable gives GONE whatever the
        // status.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !viewModel.isTurnable() || viewModel.status != (1)
                boolean viewModelHideCenterCancel = notViewModelIsTurnable || viewModelTurnableStatusNotInt1;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHideCenterCancel) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                viewModelCenterCancelVisibility = viewModelHideCenterCancel ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The next two steps override the goodsType-based value: not turnable with status 1 hides
        // the card-number view, and turnable always hides it.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewModelStatusInt1) {
                viewModelCardNumViewVisibility = android.view.View.GONE;
            }
        }
        else {
            viewModelCardNumViewVisibility = 0;
        }
        // Final rule, traced: turnable is GONE; not turnable with status 1 is GONE; not turnable
        // with status 2 and goodsType 2 is VISIBLE, and with goodsType 1 it is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelIsTurnable) {
                viewModelCardNumViewVisibility = android.view.View.GONE;
            }
        }
        else {
            viewModelCardNumViewVisibility = 0;
        }
        // Reached only when goodsType is 2 and lotteryInfo.status is 3; then is_sheet 0 shows the
        // sheet button and any other value hides it.
        int viewModelLotteryInfoSheetVisibility = 0;
        if ((dirtyFlags & 0x100000L) != 0) {

                // read viewModel.lotteryInfo.is_sheet == 0
                boolean viewModelLotteryInfoIsSheetInt0 = (viewModelLotteryInfo != null ? viewModelLotteryInfo.getIs_sheet() : 0) == 0;
            if((dirtyFlags & 0x100000L) != 0) {
                if(viewModelLotteryInfoIsSheetInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.lotteryInfo.is_sheet == 0 ? View.VISIBLE : View.GONE
                viewModelLotteryInfoSheetVisibility = viewModelLotteryInfoIsSheetInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // For goodsType 2 a lottery status other than 3 hides the button; outside goodsType 2 the
        // value is reset to 0 and the goodsType check below decides instead.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (viewModelLotteryInfoStatusNotInt3) {
                viewModelLotteryInfoSheetVisibility = android.view.View.GONE;
            }
        }
        else {
            viewModelLotteryInfoSheetVisibility = 0;
        }
        // read viewModel.goodsType != (2) ? View.GONE : lottery sheet visibility
        int itemLotterySheetBtnVisibility = (dirtyFlags & 0x3L) != 0 ? (viewModelGoodsTypeNotInt2 ? android.view.View.GONE : viewModelLotteryInfoSheetVisibility) : 0;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // aOrderDetailAddAddress shows only when type is 0, and aOrderDetailInfo shows only
            // when type is not 0, so exactly one of the two blocks is visible.
            this.aOrderDetailAddAddress.setVisibility(viewModelTypeNotInt0Visibility);
            // The receiver-address block and its tv1 and tv2 labels appear only for goodsType 1,
            // while the price and rewardView are hidden only for goodsType 3.
            this.aOrderDetailAddressView.setVisibility(viewModelGoodsTypeInt1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aOrderDetailBottomBtn, viewModelBottomBtnStr);
            this.aOrderDetailBottomBtn.setVisibility(viewModelBottomBtnVisibility);
            this.aOrderDetailCardNumView.setVisibility(viewModelCardNumViewVisibility);
            // The center button is enabled only for type 1 and visible only for status 1, so with
            // status 1 and type 0 it shows but cannot be pressed.
            this.aOrderDetailCenterBtn.setEnabled(viewModelTypeInt1);
            this.aOrderDetailCenterBtn.setVisibility(viewModelStatusInt1Visibility);
            this.aOrderDetailCenterCancel.setVisibility(viewModelCenterCancelVisibility);
            // The copy button, the card-number text and view3 share one rule: an empty or null
            // card number hides all three.
            this.aOrderDetailCopy.setVisibility(viewModelCardNumEmptyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aOrderDetailGoodsPrice, viewModelGoodsPrice);
            this.aOrderDetailGoodsPrice.setVisibility(viewModelGoodsTypeInt3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aOrderDetailGoodsTitle, viewModelGoodsTitle);
            this.aOrderDetailInfo.setVisibility(viewModelTypeInt0Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aOrderDetailOpenTime, viewModelOpenTime);
            // Open time, order status, content text and view2 all hide when status is 1, the
            // opposite of the center button.
            this.aOrderDetailOpenTime.setVisibility(viewModelStatusNotInt1Visibility);
            // The image is loaded through the app's MvvmUtil.imageLoader on every pass; with a
            // null view model it receives a null URL.
            com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.aOrderDetailOrderImg, viewModelGoodsImg);
            this.aOrderDetailOrderStatus.setVisibility(viewModelStatusNotInt1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aOrderDetailReceiverAddress, viewModelReceiverAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aOrderDetailReceiverMobile, viewModelReceiverMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aOrderDetailReceiverName, viewModelReceiverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aOrderDetailWinCode, viewModelOpenNumber);
            // Traced: goodsType 2, lottery status 3 and is_sheet 0 give VISIBLE; goodsType 2 with
            // lottery status 1 gives GONE; any goodsType other than 2 gives GONE.
            this.itemLotterySheetBtn.setVisibility(itemLotterySheetBtnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelContent);
            this.mboundView17.setVisibility(viewModelStatusNotInt1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelCardNum);
            this.mboundView21.setVisibility(viewModelCardNumEmptyVisibility);
            // mboundView23 follows the bottom button, so both hide together when the order is
            // turnable or status is 1.
            this.mboundView23.setVisibility(viewModelBottomBtnVisibility);
            this.rewardView.setVisibility(viewModelGoodsTypeInt3Visibility);
            this.tv1.setVisibility(viewModelGoodsTypeInt1Visibility);
            this.tv2.setVisibility(viewModelGoodsTypeInt1Visibility);
            this.view2.setVisibility(viewModelStatusNotInt1Visibility);
            this.view3.setVisibility(viewModelCardNumEmptyVisibility);
        }
    }
}
