/*
 * Binds one selectable drop-type item view to its view model. The root ConstraintLayout and one
 * TextView come from the mapped layout, and executeBindings copies the info's tag name into the
 * text, then picks the text color and the root background from isChosen. setViewModel and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the object lock, so several changes between frames collapse
 * into one pass. invalidateAll ends the constructor, so the first full pass is scheduled only
 * after every view field is assigned.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public class ItemDropTypeBindingImpl extends ItemDropTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds both views
        // through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDropTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 is the text view handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDropTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; setViewModel uses slot 0 for the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that was used to locate each view during mapping.
        this.itemDropTypeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which executeBindings treats like a view model
                // change because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if any bit is pending, including the all-ones start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false so the caller can tell
        // nothing was set. A value of the wrong type for id 6 fails at the cast.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemDropType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemDropType ViewModel) {
        // Moves observation in slot 0 to the new model before storing it, so property changes from
        // the old model stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of bindable id 6, then schedules executeBindings rather than binding
        // at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, and any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.store.morecandy.view.item.ItemDropType) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemDropType ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which makes the base class request a
        // rebind; changes reported under any other field id are ignored.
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
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidxAppCompatAppCompatResourcesGetDrawableMboundView0ContextDropTypeChosenMboundView0ContextDropTypeNormal = null;
        java.lang.String viewModelInfoTagName = null;
        com.store.morecandy.bean.DropTypeInfo.DropTypeInfoBean.ChildBean viewModelInfo = null;
        int itemDropTypeTextAndroidColorColorFF4444 = 0;
        boolean viewModelInfoIsChosen = false;
        com.store.morecandy.view.item.ItemDropType viewModel = mViewModel;

        // Bit 0x1 (view model set or changed) or bit 0x2 (invalidateAll) recomputes everything;
        // with neither set, the views keep their current values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                // With a null view model or null info, the tag name stays null and isChosen stays
                // false, so the item renders as unchosen with its text cleared.
                if (viewModelInfo != null) {
                    // read viewModel.info.tag_name
                    viewModelInfoTagName = viewModelInfo.getTag_name();

                    // read viewModel.info.isChosen()
                    viewModelInfoIsChosen = viewModelInfo.isChosen();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelInfoIsChosen) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.info.isChosen() ? @color/color_ff4444 : @color/color_333333
                itemDropTypeTextAndroidColorColorFF4444 = viewModelInfoIsChosen ? getColorFromResource(itemDropTypeText, R.color.color_ff4444) : getColorFromResource(itemDropTypeText, R.color.color_333333);

                // read viewModel.info.isChosen() ? @drawable/drop_type_chosen : @drawable/drop_type_normal
                androidxAppCompatAppCompatResourcesGetDrawableMboundView0ContextDropTypeChosenMboundView0ContextDropTypeNormal = viewModelInfoIsChosen ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.drop_type_chosen) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.drop_type_normal);
        }
        // Applies the text, color and root background together from the values above. For example,
        // isChosen() true gives color_ff4444 text on drop_type_chosen, and false gives
        // color_333333 on drop_type_normal.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDropTypeText, viewModelInfoTagName);
            this.itemDropTypeText.setTextColor(itemDropTypeTextAndroidColorColorFF4444);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxAppCompatAppCompatResourcesGetDrawableMboundView0ContextDropTypeChosenMboundView0ContextDropTypeNormal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
