/*
 * Copies fields of the BlockWelfare model's welfareDetailInfo into four text views whenever the
 * model is set, the model reports a whole-object change, or the binding is invalidated.
 * mDirtyFlags is shared by these entry points: setViewModel and onChangeViewModel set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the object's lock and
 * then, if either bit was set, reads the model and writes all four views. The Banner, avatar, tag
 * layout and remark view are only located, never written.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

public class BlockWelfareBindingImpl extends BlockWelfareBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 5 to 8 hold views that are only
        // exposed, while slots 0 to 4 hold the root and the text views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_block_welfare, 5);
        sViewsWithIds.put(R.id.block_welfare_avatar, 6);
        sViewsWithIds.put(R.id.block_welfare_tag, 7);
        sViewsWithIds.put(R.id.block_welfare_remark, 8);
    }
    /**
     * The root and the slot 4 text view that shows the nickname have no public field in the
     * superclass, so they are kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public BlockWelfareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and returns 9 slots, one per view this
        // binding refers to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BlockWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[5]
            , (lib.frame.view.widget.WgShapeImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.store.morecandy.view.widget.ExpandTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (lib.frame.view.widget.WgFlowLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the bound views are cleared once mapBindings has used the hierarchy; setRootTag
        // then records this binding on the root view.
        this.blockWelfareEndtime.setTag(null);
        this.blockWelfareSubtitle.setTag(null);
        this.blockWelfareTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are filled even if no model is ever set:
        // with a null model the title and subtitle become null, the end time view gets
        // block_welfare_time formatted with null arguments, and the slot 4 view gets
        // welfare_more_candy.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x2, which executeBindings handles like a model change
     * because its mask 0x3 covers both bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings clears the flags.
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
     * Returns false for any other id so the caller knows this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.block.BlockWelfare) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, …) moves the slot 0 listener from the old model to the new one so its
     * notices reach onFieldChange; passing null just drops the old listener.
     */
    public void setViewModel(@Nullable com.store.morecandy.view.block.BlockWelfare ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // The rebind is scheduled rather than run at once, so several setter calls before the next
        // frame end in one pass.
        super.requestRebind();
    }

    /**
     * Slot 0 is the model registered in setViewModel; a true result makes the base class request a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.store.morecandy.view.block.BlockWelfare) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (fieldId 0) marks the views dirty; a notice for a single property
     * id returns false and leaves the views unchanged.
     */
    private boolean onChangeViewModel(com.store.morecandy.view.block.BlockWelfare ViewModel, int fieldId) {
        // 0: the whole object changed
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
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.store.morecandy.view.block.BlockWelfare viewModel = mViewModel;
        java.lang.String nickname = null;
        java.lang.String viewModelWelfareDetailInfoSubtitle = null;
        com.store.morecandy.bean.WelfareDetailInfo viewModelWelfareDetailInfo = null;
        boolean nicknameEmpty = false;
        java.lang.String viewModelWelfareDetailInfoEnd_time = null;
        java.lang.String viewModelWelfareDetailInfoTitle = null;
        java.lang.String begintimeEndtimeAndroidStringBlockWelfareTime0 = null;
        java.lang.String viewModelWelfareDetailInfoBegin_time = null;

        // Both bits lead to the same reads; the time text formats block_welfare_time with
        // begin_time then end_time, using blockWelfareEndtime's resources.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the model or its welfareDetailInfo is null, every read value stays null and
                // the matching views are cleared.
                if (viewModel != null) {
                    // read viewModel.welfareDetailInfo
                    viewModelWelfareDetailInfo = viewModel.getWelfareDetailInfo();
                }


                if (viewModelWelfareDetailInfo != null) {
                    // read viewModel.welfareDetailInfo.nickname
                    nickname = viewModelWelfareDetailInfo.getNickname();
                    // read viewModel.welfareDetailInfo.subtitle
                    viewModelWelfareDetailInfoSubtitle = viewModelWelfareDetailInfo.getSubtitle();
                    // read viewModel.welfareDetailInfo.end_time
                    viewModelWelfareDetailInfoEnd_time = viewModelWelfareDetailInfo.getEnd_time();
                    // read viewModel.welfareDetailInfo.title
                    viewModelWelfareDetailInfoTitle = viewModelWelfareDetailInfo.getTitle();
                    // read viewModel.welfareDetailInfo.begin_time
                    viewModelWelfareDetailInfoBegin_time = viewModelWelfareDetailInfo.getBegin_time();
                }


                // read TextUtils.isEmpty(viewModel.welfareDetailInfo.nickname)
                nicknameEmpty = android.text.TextUtils.isEmpty(nickname);
                if((dirtyFlags & 0x3L) != 0) {
                    if(nicknameEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


            // read @string/block_welfare_time
            begintimeEndtimeAndroidStringBlockWelfareTime0 = blockWelfareEndtime.getResources().getString(R.string.block_welfare_time, viewModelWelfareDetailInfoBegin_time, viewModelWelfareDetailInfoEnd_time);
        }

        // A null or empty nickname falls back to welfare_more_candy, e.g. "" shows that string,
        // while "abc" shows abc.
        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(viewModel.welfareDetailInfo.nickname) ? @string/welfare_more_candy : viewModel.welfareDetailInfo.nickname
                nickname = nicknameEmpty ? mboundView4.getResources().getString(R.string.welfare_more_candy) : nickname;
        }
        // All four texts are written together; TextViewBindingAdapter.setText skips a write when
        // the new text equals what the view already shows.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockWelfareEndtime, begintimeEndtimeAndroidStringBlockWelfareTime0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockWelfareSubtitle, viewModelWelfareDetailInfoSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockWelfareTitle, viewModelWelfareDetailInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, nickname);
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
