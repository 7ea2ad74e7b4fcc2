/*
 * Binds the edit-address form to an EditAddressActivity view model. Receiver name, mobile and
 * detail flow both ways between three EditTexts and the model, while the region string is written
 * one way into a TextView. setViewModel and observed property changes set bits in mDirtyFlags, and
 * requestRebind schedules a pass. executeBindings snapshots and clears those bits, then writes
 * only the views whose bits are set. A region-only change, field id 3, writes just the region
 * view, while a model swap or catch-all change writes all four texts, and text watchers are
 * attached only on the first pass after the constructor's invalidateAll.
 */
package com.store.morecandy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.store.morecandy.R;
import com.store.morecandy.activity.personal.EditAddressActivity;
import com.store.morecandy.view.widget.WgBackActionBar;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each id-only view to slots 5 to 12; slots 0 to 4 are filled instead from the root
        // layout and the four views whose tags the constructor clears.
        sViewsWithIds.put(R.id.a_edit_address_title, 5);
        sViewsWithIds.put(R.id.white_corner_bg, 6);
        sViewsWithIds.put(R.id.a_edit_address_receiver_name_tv, 7);
        sViewsWithIds.put(R.id.a_edit_address_detail_tx, 8);
        sViewsWithIds.put(R.id.a_edit_address_receiver_region_img, 9);
        sViewsWithIds.put(R.id.switch_default_address, 10);
        sViewsWithIds.put(R.id.a_edit_address_btn, 11);
        sViewsWithIds.put(R.id.a_edit_address_delete, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener aEditAddressReceiverDetailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the detail field's text changes, through the watcher attached in
        // executeBindings, and pushes that text into the model.
        @Override
        public void onChange() {
            //         is aEditAddressReceiverDetail.getText()
            java.lang.String aEditAddressReceiverDetailandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aEditAddressReceiverDetail);
            // localize variables for thread safety
            // viewModel
            EditAddressActivity viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is copied to a local first, so a concurrent setViewModel cannot swap it
            // between this check and the setter call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // With no model bound, the typed detail text is not stored anywhere.
                viewModel.setReceiverDetail(((java.lang.String) (aEditAddressReceiverDetailandroidTextString)));
            }
        }
    };
    /**
     * Same flow as the detail listener, feeding the mobile field into setReceiverMobile.
     */
    private androidx.databinding.InverseBindingListener aEditAddressReceiverMobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         is aEditAddressReceiverMobile.getText()
            java.lang.String aEditAddressReceiverMobileandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aEditAddressReceiverMobile);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditAddressActivity viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setReceiverMobile(((java.lang.String) (aEditAddressReceiverMobileandroidTextString)));
            }
        }
    };
    /**
     * Same flow again, feeding the name field into setReceiverName.
     */
    private androidx.databinding.InverseBindingListener aEditAddressReceiverNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         is aEditAddressReceiverName.getText()
            java.lang.String aEditAddressReceiverNameandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aEditAddressReceiverName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditAddressActivity viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setReceiverName(((java.lang.String) (aEditAddressReceiverNameandroidTextString)));
            }
        }
    };
    // 0x1: view model replaced, 0x2: region changed, 0x4: initial full bind
    private long mDirtyFlags = -1L;

    /**
     * Thirteen slots: index 0 for the root, 1 to 4 for tagged views and 5 to 12 for the ids above.
     */
    public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the base constructor's parameter order, slot 1 is the name field, 2 the mobile
        // field, 3 the region view and 4 the detail field.
        super(bindingComponent, root, 1
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[9]
            , (WgBackActionBar) bindings[5]
            , (ImageView) bindings[10]
            , (TextView) bindings[6]
            );
        this.aEditAddressReceiverDetail.setTag(null);
        this.aEditAddressReceiverMobile.setTag(null);
        this.aEditAddressReceiverName.setTag(null);
        this.aEditAddressReceiverRegion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so earlier bits are dropped; 0x4 alone still passes
                // both the 0x5 and 0x7 masks, so the next pass writes every text and attaches the
                // watchers.
                mDirtyFlags = 0x4L;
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
        // 6 is the only variable id accepted here; any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((EditAddressActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EditAddressActivity ViewModel) {
        // Moves the slot-0 observer to the new model, so the old model's property changes stop
        // reaching onFieldChange.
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
                return onChangeViewModel((EditAddressActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EditAddressActivity ViewModel, int fieldId) {
        // Field id 0 is the catch-all change and sets 0x1, which the 0x5 and 0x7 masks both cover,
        // so all four texts are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits for
        // another pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element values
        java.lang.String viewModelReceiverName = null;
        java.lang.String viewModelReceiverMobile = null;
        java.lang.String viewModelReceiverDetail = null;
        java.lang.String viewModelRegion = null;
        // viewModel
        EditAddressActivity viewModel = mViewModel;

        // Example: flags 0x2 from a region change give 0x2 & 0x7 = 2, so the region is read, but
        // 0x2 & 0x5 = 0, so the three receiver getters are skipped. With a null model every value
        // stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.region
                    viewModelRegion = viewModel.getRegion();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.receiverName
                        viewModelReceiverName = viewModel.getReceiverName();
                        // read viewModel.receiverMobile
                        viewModelReceiverMobile = viewModel.getReceiverMobile();
                        // read viewModel.receiverDetail
                        viewModelReceiverDetail = viewModel.getReceiverDetail();
                    }
                }
        }
        // Runs for a model swap (0x1) or the first pass (0x4), never for a region-only change, so
        // the EditTexts are not rewritten while the user edits them.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aEditAddressReceiverDetail, viewModelReceiverDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aEditAddressReceiverMobile, viewModelReceiverMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aEditAddressReceiverName, viewModelReceiverName);
        }
        // Watchers are attached only on the 0x4 pass; the listeners read mViewModel when they
        // fire, so a later model swap needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aEditAddressReceiverDetail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.aEditAddressReceiverDetailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aEditAddressReceiverMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.aEditAddressReceiverMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aEditAddressReceiverName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.aEditAddressReceiverNameandroidTextAttrChanged);
        }
        // Any of the three bits rewrites the region view, including a swap to a null model, which
        // sets it to null text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aEditAddressReceiverRegion, viewModelRegion);
        }
    }
}
