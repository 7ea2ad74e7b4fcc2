/*
 * Fills the mission dialog's title, content text and two buttons from MissionDialog and its
 * CFMissionInfo bean. setViewModel and the model's change callback set dirty bit 0x1, and
 * invalidateAll sets 0x2; each schedules a rebind. executeBindings snapshots and clears the bits
 * under a lock, then reads the button texts and the bean from the model. It reads the name, rest,
 * class and reward from the bean and formats the content string from three of those values. The
 * image and white background views are only exposed, never written.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.dialog.MissionDialog;

public class DialogMissionBindingImpl extends DialogMissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id: white_bg goes to slot 5 and the image
        // to slot 6, the last two of seven.
        sViewsWithIds.put(R.id.white_bg, 5);
        sViewsWithIds.put(R.id.dialog_mission_image, 6);
    }
    /**
     * All bits set, so a rebind reads as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public DialogMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, title 1, content 2, main button 3, later button 4, white background
        // 5, image 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Only the views found through binding tags have those tags cleared; the two id-mapped
        // views keep their tags.
        this.dialogMissionBg.setTag(null);
        this.dialogMissionBtn.setTag(null);
        this.dialogMissionContent.setTag(null);
        this.dialogMissionLaterBtn.setTag(null);
        this.dialogMissionTitle.setTag(null);
        setRootTag(root);
        // Forces the first pass to write all four texts, even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to make executeBindings rewrite every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 6; any other id leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setViewModel((MissionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MissionDialog ViewModel) {
        // Moves the change observer in slot 0 to the new model, dropping any earlier one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 6 to this binding's listeners before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the registered view model; other slots do not exist here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MissionDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MissionDialog ViewModel, int fieldId) {
        // Only fieldId 0 marks the texts dirty; other property ids return false and cause no
        // rebind.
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
        // Copying and clearing the bits together lets a change made during this pass schedule a
        // new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMissionBeanReward = 0;
        com.store.morecandy.dialog.MissionDialog viewModel = mViewModel;
        java.lang.String viewModelMissionBeanTaskname = null;
        java.lang.String viewModelBottomBtnStr = null;
        java.lang.String viewModelMissionBeanClassX = null;
        java.lang.String dialogMissionContentText = null;
        com.store.morecandy.bean.CFMissionInfo viewModelMissionBean = null;
        java.lang.String viewModelBtnStr = null;
        int viewModelMissionBeanRest = 0;

        // 0x3 combines the model bit and the invalidate-all bit; if neither is set, nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the bean is never fetched, so every value below keeps its
                // default.
                if (viewModel != null) {
                    // read viewModel.btnStr
                    viewModelBtnStr = viewModel.getBtnStr();
                    // read viewModel.missionBean
                    viewModelMissionBean = viewModel.getMissionBean();
                    // read viewModel.bottomBtnStr
                    viewModelBottomBtnStr = viewModel.getBottomBtnStr();
                }

                // A null bean leaves taskname null and rest and reward at 0, yet the content
                // string is still formatted; for example, taskname "Share", rest 2 and reward 10
                // become the three format arguments in that order.
                if (viewModelMissionBean != null) {
                    // read viewModel.missionBean.taskname
                    viewModelMissionBeanTaskname = viewModelMissionBean.getTaskname();
                    // read viewModel.missionBean.rest
                    viewModelMissionBeanRest = viewModelMissionBean.getRest();
                    // read viewModel.missionBean.classX
                    viewModelMissionBeanClassX = viewModelMissionBean.getClassX();
                    // read viewModel.missionBean.reward
                    viewModelMissionBeanReward = viewModelMissionBean.getReward();
                }

                // read @string/dialog_mission_content
                dialogMissionContentText = dialogMissionContent.getResources().getString(R.string.dialog_mission_content, viewModelMissionBeanTaskname, viewModelMissionBeanRest, viewModelMissionBeanReward);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The title shows the bean's classX, the content shows the formatted string, and the
            // buttons show btnStr and bottomBtnStr; a missing source passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogMissionBtn, viewModelBtnStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogMissionContent, dialogMissionContentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogMissionLaterBtn, viewModelBottomBtnStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogMissionTitle, viewModelMissionBeanClassX);
        }
    }
}
