/*
 * Binds a sign-in dialog layout to a SignDialog view model through the Android data binding
 * library. The constructor maps the inflated views into an array and clears their tags, then
 * invalidateAll marks the binding dirty and requests a rebind. setViewModel and the change
 * callback onChangeViewModel set bits in the shared mDirtyFlags, always under a lock on this
 * binding. executeBindings later takes a copy of those bits and clears them, then reads dayList
 * and candyNum from the view model. For each of the seven day slots it picks a background, a text
 * colour and a shadow visibility, and it also sets the candy count text.
 */
package com.store.morecandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;

/**
 * Concrete binding for the sign dialog; the view fields it fills are declared in
 * DialogSignBinding, and mViewModel is the single variable it holds.
 */
public class DialogSignBindingImpl extends DialogSignBinding {

    /**
     * Stays null because the layout has no included layouts, so mapBindings has no include entries
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that take no expressions to their slot in the bindings array,
     * so mapBindings can find those views by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 16 to 21 come after the tagged views in slots 0 to 15, which is why the array
        // built in the constructor has 22 entries.
        sViewsWithIds.put(R.id.dlg_sign_bg, 16);
        sViewsWithIds.put(R.id.sign_success, 17);
        sViewsWithIds.put(R.id.gray_line, 18);
        sViewsWithIds.put(R.id.dialog_sign_double_get, 19);
        sViewsWithIds.put(R.id.dialog_sign_directly_get, 20);
        sViewsWithIds.put(R.id.dlg_sign_ad, 21);
    }
    /**
     * Text view from slot 1 that shows the formatted candy count; the base class has no field for
     * it, so it is held only here.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object array of 22 views, indexed by
        // the numbers in sViewsWithIds or by the views' binding tags; the private constructor then
        // picks views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration slot 0
        // used for the view model; each cast takes a view from a fixed slot, so a slot number here
        // has to match the layout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.galtetec.lradsdk.view.AdViewGroup) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.store.morecandy.view.widget.ShadowView) bindings[2]
            , (com.store.morecandy.view.widget.ShadowView) bindings[4]
            , (com.store.morecandy.view.widget.ShadowView) bindings[6]
            , (com.store.morecandy.view.widget.ShadowView) bindings[8]
            , (com.store.morecandy.view.widget.ShadowView) bindings[10]
            , (com.store.morecandy.view.widget.ShadowView) bindings[12]
            , (com.store.morecandy.view.widget.ShadowView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing the tag on each bound view removes the binding marker the layout put there, so
        // the tag is free for other use once the view is mapped.
        this.dialogSign.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.signDay1.setTag(null);
        this.signDay2.setTag(null);
        this.signDay3.setTag(null);
        this.signDay4.setTag(null);
        this.signDay5.setTag(null);
        this.signDay6.setTag(null);
        this.signDay7.setTag(null);
        this.signShadowDay1.setTag(null);
        this.signShadowDay2.setTag(null);
        this.signShadowDay3.setTag(null);
        this.signShadowDay4.setTag(null);
        this.signShadowDay5.setTag(null);
        this.signShadowDay6.setTag(null);
        this.signShadowDay7.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds this
        // binding instead of creating a second one.
        setRootTag(root);
        // Forces the first executeBindings pass; without it the views would keep their layout
        // defaults until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces the all-ones starting value with the single
            // invalidate bit; executeBindings tests the mask 0x3, so either 0x2 from here or 0x1
            // from setViewModel triggers a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags takes, so a bit set on
        // another thread is seen here.
        synchronized(this) {
            // Any set bit counts as pending, not only 0x1 and 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the viewModel id; any other id returns false to tell the caller this
        // layout has no such variable. A non-SignDialog value for id 6 makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.store.morecandy.dialog.SignDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.dialog.SignDialog ViewModel) {
        // Registers for change callbacks on the new view model as local field 0 and detaches from
        // the previous one, so onFieldChange only hears from the current object.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; OR keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(6);
        // Schedules a later executeBindings pass instead of binding right away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot ever registered, so any other id falls through and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.store.morecandy.dialog.SignDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.dialog.SignDialog ViewModel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library the binding is dirty; an event with any other field
            // id returns false and leaves the views as they are until something else sets a dirty
            // bit.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while the
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each derived value starts at a default (null, 0 or false); when the mask test below
        // fails nothing is computed, and the view-writing block, which uses the same mask, leaves
        // the views untouched.
        java.lang.String viewModelCandyNumView1MboundViewAndroidStringGetCandyNumViewModelCandyNum = null;
        int viewModelCandyNum = 0;
        java.util.List<java.lang.Boolean> viewModelDayList = null;
        java.lang.Boolean viewModelDayList6 = null;
        android.graphics.drawable.Drawable viewModelDayList6IsTrueSignDay6AndroidDrawableCandyOrangeBgSignDay6AndroidDrawableShapeGrayCorner29Full = null;
        int viewModelDayList6IsTrueViewVISIBLEViewGONE = 0;
        int viewModelDayList6IsTrueSignDay6ColorWhiteSignDay6ColorF_personal_title_color = 0;
        android.graphics.drawable.Drawable viewModelDayList3IsTrueSignDay3AndroidDrawableCandyOrangeBgSignDay3AndroidDrawableShapeGrayCorner29Full = null;
        java.lang.Boolean viewModelDayList3 = null;
        boolean viewModelDayList6IsTrue = false;
        android.graphics.drawable.Drawable viewModelDayList4IsTrueSignDay4AndroidDrawableCandyOrangeBgSignDay4AndroidDrawableShapeGrayCorner29Full = null;
        java.lang.Boolean viewModelDayList4 = null;
        java.lang.Boolean viewModelDayList1 = null;
        boolean viewModelDayList3IsTrue = false;
        java.lang.Boolean viewModelDayList2 = null;
        android.graphics.drawable.Drawable viewModelDayList1IsTrueSignDay1AndroidDrawableCandyOrangeBgSignDay1AndroidDrawableShapeGrayCorner29Full = null;
        boolean viewModelDayList4IsTrue = false;
        java.lang.Boolean viewModelDayList7 = null;
        boolean viewModelDayList5IsTrue = false;
        android.graphics.drawable.Drawable viewModelDayList2IsTrueSignDay2AndroidDrawableCandyOrangeBgSignDay2AndroidDrawableShapeGrayCorner29Full = null;
        int viewModelDayList3IsTrueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelDayList5 = null;
        int viewModelDayList2IsTrueViewVISIBLEViewGONE = 0;
        int viewModelDayList1IsTrueViewVISIBLEViewGONE = 0;
        int viewModelDayList4IsTrueViewVISIBLEViewGONE = 0;
        int viewModelDayList5IsTrueViewVISIBLEViewGONE = 0;
        int viewModelDayList7IsTrueViewVISIBLEViewGONE = 0;
        boolean viewModelDayList1IsTrue = false;
        int viewModelDayList1IsTrueSignDay1ColorWhiteSignDay1ColorF_personal_title_color = 0;
        int viewModelDayList2IsTrueSignDay2ColorWhiteSignDay2ColorF_personal_title_color = 0;
        int viewModelDayList7IsTrueSignDay7SignDay7ColorWhiteSignDay7ColorF_personal_title_color = 0;
        android.graphics.drawable.Drawable viewModelDayList5IsTrueSignDay5AndroidDrawableCandyOrangeBgSignDay5AndroidDrawableShapeGrayCorner29Full = null;
        android.graphics.drawable.Drawable viewModelDayList7IsTrueSignDay7AndroidDrawableCandyOrangeBgSignDay7AndroidDrawableShapeGrayCorner29Full = null;
        int viewModelDayList4IsTrueSignDay4SignDay4ColorWhiteSignDay4ColorF_personal_title_color = 0;
        boolean viewModelDayList7IsTrue = false;
        boolean viewModelDayList2IsTrue = false;
        int viewModelDayList3IsTrueSignDay3ColorWhiteSignDay3ColorF_personal_title_color = 0;
        int viewModelDayList5IsTrueSignDay5SignDay5ColorWhiteSignDay5ColorF_personal_title_color = 0;
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs in the middle of it.
        com.store.morecandy.dialog.SignDialog viewModel = mViewModel;

        // Mask 0x3 covers both the view-model bit and the invalidate bit, so either cause
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, dayList stays null and candyNum stays 0, so every day
                // gets the unsigned style and the text is formatted with 0.
                if (viewModel != null) {
                    // read viewModel.dayList
                    viewModelDayList = viewModel.getDayList();
                    // read viewModel.candyNum
                    viewModelCandyNum = viewModel.getCandyNum();
                }


                // List index 5 drives signDay6; in general index i drives signDay i+1, and the
                // blocks below handle indexes in the order 5, 2, 3, 0, 1, 6, 4.
                if (viewModelDayList != null) {
                    // read viewModel.dayList[5]
                    viewModelDayList6 = getFromList(viewModelDayList, 5);
                }
                // safeUnbox turns a null Boolean into false, so a null list, a list too short to
                // have index 5 (getFromList then yields null) and a null entry all show day 6 as
                // not signed.
                viewModelDayList6IsTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayList6);
                // Always true here, because the outer block already passed the same mask; the bits
                // record, in the local dirtyFlags copy, whether day 6's three choices took their
                // true or false side.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelDayList6IsTrue) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                // read viewModel.dayList[5] ? signDay6 candy_orange_bg : signDay6 shape_gray_corner_29_full
                viewModelDayList6IsTrueSignDay6AndroidDrawableCandyOrangeBgSignDay6AndroidDrawableShapeGrayCorner29Full = ((viewModelDayList6IsTrue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay6.getContext(), R.drawable.candy_orange_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay6.getContext(), R.drawable.shape_gray_corner_29_full)));
                // read viewModel.dayList[5] ? View.VISIBLE : View.GONE
                viewModelDayList6IsTrueViewVISIBLEViewGONE = ((viewModelDayList6IsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.dayList[5] ? signDay6 white : signDay6 f_personal_title_color
                viewModelDayList6IsTrueSignDay6ColorWhiteSignDay6ColorF_personal_title_color = ((viewModelDayList6IsTrue)?(androidx.databinding.ViewDataBinding.getColorFromResource(signDay6, R.color.white)):(androidx.databinding.ViewDataBinding.getColorFromResource(signDay6, R.color.f_personal_title_color)));if (viewModelDayList != null) {
                    // read viewModel.dayList[2]
                    viewModelDayList3 = getFromList(viewModelDayList, 2);
                }
                // Index 2 feeds signDay3 and signShadowDay3, with the same null-to-false rule as
                // day 6.
                viewModelDayList3IsTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayList3);
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelDayList3IsTrue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.dayList[2] ? signDay3 candy_orange_bg : signDay3 shape_gray_corner_29_full
                viewModelDayList3IsTrueSignDay3AndroidDrawableCandyOrangeBgSignDay3AndroidDrawableShapeGrayCorner29Full = ((viewModelDayList3IsTrue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay3.getContext(), R.drawable.candy_orange_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay3.getContext(), R.drawable.shape_gray_corner_29_full)));
                // read viewModel.dayList[2] ? View.VISIBLE : View.GONE
                viewModelDayList3IsTrueViewVISIBLEViewGONE = ((viewModelDayList3IsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.dayList[2] ? signDay3 white : signDay3 f_personal_title_color
                viewModelDayList3IsTrueSignDay3ColorWhiteSignDay3ColorF_personal_title_color = ((viewModelDayList3IsTrue)?(androidx.databinding.ViewDataBinding.getColorFromResource(signDay3, R.color.white)):(androidx.databinding.ViewDataBinding.getColorFromResource(signDay3, R.color.f_personal_title_color)));if (viewModelDayList != null) {
                    // read viewModel.dayList[3]
                    viewModelDayList4 = getFromList(viewModelDayList, 3);
                }
                // Index 3 feeds signDay4 and signShadowDay4.
                viewModelDayList4IsTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayList4);
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelDayList4IsTrue) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                // read viewModel.dayList[3] ? signDay4 candy_orange_bg : signDay4 shape_gray_corner_29_full
                viewModelDayList4IsTrueSignDay4AndroidDrawableCandyOrangeBgSignDay4AndroidDrawableShapeGrayCorner29Full = ((viewModelDayList4IsTrue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay4.getContext(), R.drawable.candy_orange_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay4.getContext(), R.drawable.shape_gray_corner_29_full)));
                // read viewModel.dayList[3] ? View.VISIBLE : View.GONE
                viewModelDayList4IsTrueViewVISIBLEViewGONE = ((viewModelDayList4IsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.dayList[3] ? signDay4 white : signDay4 f_personal_title_color
                viewModelDayList4IsTrueSignDay4SignDay4ColorWhiteSignDay4ColorF_personal_title_color = ((viewModelDayList4IsTrue)?(androidx.databinding.ViewDataBinding.getColorFromResource(signDay4, R.color.white)):(androidx.databinding.ViewDataBinding.getColorFromResource(signDay4, R.color.f_personal_title_color)));if (viewModelDayList != null) {
                    // read viewModel.dayList[0]
                    viewModelDayList1 = getFromList(viewModelDayList, 0);
                }
                // Example: dayList [true, true, false] gives days 1 and 2 the candy_orange_bg
                // background, white text and a VISIBLE shadow; day 3 gets
                // shape_gray_corner_29_full, f_personal_title_color and GONE; days 4 to 7 read
                // null from getFromList and are styled like day 3.
                viewModelDayList1IsTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayList1);
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelDayList1IsTrue) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }


                // read viewModel.dayList[0] ? signDay1 candy_orange_bg : signDay1 shape_gray_corner_29_full
                viewModelDayList1IsTrueSignDay1AndroidDrawableCandyOrangeBgSignDay1AndroidDrawableShapeGrayCorner29Full = ((viewModelDayList1IsTrue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay1.getContext(), R.drawable.candy_orange_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay1.getContext(), R.drawable.shape_gray_corner_29_full)));
                // read viewModel.dayList[0] ? View.VISIBLE : View.GONE
                viewModelDayList1IsTrueViewVISIBLEViewGONE = ((viewModelDayList1IsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.dayList[0] ? signDay1 white : signDay1 f_personal_title_color
                viewModelDayList1IsTrueSignDay1ColorWhiteSignDay1ColorF_personal_title_color = ((viewModelDayList1IsTrue)?(androidx.databinding.ViewDataBinding.getColorFromResource(signDay1, R.color.white)):(androidx.databinding.ViewDataBinding.getColorFromResource(signDay1, R.color.f_personal_title_color)));if (viewModelDayList != null) {
                    // read viewModel.dayList[1]
                    viewModelDayList2 = getFromList(viewModelDayList, 1);
                }
                // Index 1 feeds signDay2 and signShadowDay2.
                viewModelDayList2IsTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayList2);
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelDayList2IsTrue) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                // read viewModel.dayList[1] ? signDay2 candy_orange_bg : signDay2 shape_gray_corner_29_full
                viewModelDayList2IsTrueSignDay2AndroidDrawableCandyOrangeBgSignDay2AndroidDrawableShapeGrayCorner29Full = ((viewModelDayList2IsTrue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay2.getContext(), R.drawable.candy_orange_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay2.getContext(), R.drawable.shape_gray_corner_29_full)));
                // read viewModel.dayList[1] ? View.VISIBLE : View.GONE
                viewModelDayList2IsTrueViewVISIBLEViewGONE = ((viewModelDayList2IsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.dayList[1] ? signDay2 white : signDay2 f_personal_title_color
                viewModelDayList2IsTrueSignDay2ColorWhiteSignDay2ColorF_personal_title_color = ((viewModelDayList2IsTrue)?(androidx.databinding.ViewDataBinding.getColorFromResource(signDay2, R.color.white)):(androidx.databinding.ViewDataBinding.getColorFromResource(signDay2, R.color.f_personal_title_color)));if (viewModelDayList != null) {
                    // read viewModel.dayList[6]
                    viewModelDayList7 = getFromList(viewModelDayList, 6);
                }
                // Index 6 feeds signDay7, so the list needs at least seven entries before day 7
                // can show as signed.
                viewModelDayList7IsTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayList7);
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelDayList7IsTrue) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.dayList[6] ? signDay7 candy_orange_bg : signDay7 shape_gray_corner_29_full
                viewModelDayList7IsTrueSignDay7AndroidDrawableCandyOrangeBgSignDay7AndroidDrawableShapeGrayCorner29Full = ((viewModelDayList7IsTrue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay7.getContext(), R.drawable.candy_orange_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay7.getContext(), R.drawable.shape_gray_corner_29_full)));
                // read viewModel.dayList[6] ? View.VISIBLE : View.GONE
                viewModelDayList7IsTrueViewVISIBLEViewGONE = ((viewModelDayList7IsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.dayList[6] ? signDay7 white : signDay7 f_personal_title_color
                viewModelDayList7IsTrueSignDay7SignDay7ColorWhiteSignDay7ColorF_personal_title_color = ((viewModelDayList7IsTrue)?(androidx.databinding.ViewDataBinding.getColorFromResource(signDay7, R.color.white)):(androidx.databinding.ViewDataBinding.getColorFromResource(signDay7, R.color.f_personal_title_color)));if (viewModelDayList != null) {
                    // read viewModel.dayList[4]
                    viewModelDayList5 = getFromList(viewModelDayList, 4);
                }
                // Index 4 feeds signDay5; here visibility and colour are computed before the
                // drawable, but all three come from the same boolean, so the order does not change
                // the result.
                viewModelDayList5IsTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayList5);
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelDayList5IsTrue) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                // read viewModel.dayList[4] ? View.VISIBLE : View.GONE
                viewModelDayList5IsTrueViewVISIBLEViewGONE = ((viewModelDayList5IsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.dayList[4] ? signDay5 white : signDay5 f_personal_title_color
                viewModelDayList5IsTrueSignDay5SignDay5ColorWhiteSignDay5ColorF_personal_title_color = ((viewModelDayList5IsTrue)?(androidx.databinding.ViewDataBinding.getColorFromResource(signDay5, R.color.white)):(androidx.databinding.ViewDataBinding.getColorFromResource(signDay5, R.color.f_personal_title_color)));
                // read viewModel.dayList[4] ? signDay5 candy_orange_bg : signDay5 shape_gray_corner_29_full
                viewModelDayList5IsTrueSignDay5AndroidDrawableCandyOrangeBgSignDay5AndroidDrawableShapeGrayCorner29Full = ((viewModelDayList5IsTrue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay5.getContext(), R.drawable.candy_orange_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(signDay5.getContext(), R.drawable.shape_gray_corner_29_full)));





                // read @string/get_candy_num with viewModel.candyNum
                viewModelCandyNumView1MboundViewAndroidStringGetCandyNumViewModelCandyNum = mboundView1.getResources().getString(R.string.get_candy_num, viewModelCandyNum);
        }
        // Same mask as the compute block, so views are written only on a pass that has just
        // derived the values; the written values are used only in this block.
        if ((dirtyFlags & 0x3L) != 0) {

            // Text comes from R.string.get_candy_num with candyNum as its single format argument,
            // so a count of 5 is formatted into that string as 5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCandyNumView1MboundViewAndroidStringGetCandyNumViewModelCandyNum);
            // Each day gets its background and text colour as a pair from the same boolean, so the
            // two always agree about whether the day is signed.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.signDay1, viewModelDayList1IsTrueSignDay1AndroidDrawableCandyOrangeBgSignDay1AndroidDrawableShapeGrayCorner29Full);
            this.signDay1.setTextColor(viewModelDayList1IsTrueSignDay1ColorWhiteSignDay1ColorF_personal_title_color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.signDay2, viewModelDayList2IsTrueSignDay2AndroidDrawableCandyOrangeBgSignDay2AndroidDrawableShapeGrayCorner29Full);
            this.signDay2.setTextColor(viewModelDayList2IsTrueSignDay2ColorWhiteSignDay2ColorF_personal_title_color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.signDay3, viewModelDayList3IsTrueSignDay3AndroidDrawableCandyOrangeBgSignDay3AndroidDrawableShapeGrayCorner29Full);
            this.signDay3.setTextColor(viewModelDayList3IsTrueSignDay3ColorWhiteSignDay3ColorF_personal_title_color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.signDay4, viewModelDayList4IsTrueSignDay4AndroidDrawableCandyOrangeBgSignDay4AndroidDrawableShapeGrayCorner29Full);
            this.signDay4.setTextColor(viewModelDayList4IsTrueSignDay4SignDay4ColorWhiteSignDay4ColorF_personal_title_color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.signDay5, viewModelDayList5IsTrueSignDay5AndroidDrawableCandyOrangeBgSignDay5AndroidDrawableShapeGrayCorner29Full);
            this.signDay5.setTextColor(viewModelDayList5IsTrueSignDay5SignDay5ColorWhiteSignDay5ColorF_personal_title_color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.signDay6, viewModelDayList6IsTrueSignDay6AndroidDrawableCandyOrangeBgSignDay6AndroidDrawableShapeGrayCorner29Full);
            this.signDay6.setTextColor(viewModelDayList6IsTrueSignDay6ColorWhiteSignDay6ColorF_personal_title_color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.signDay7, viewModelDayList7IsTrueSignDay7AndroidDrawableCandyOrangeBgSignDay7AndroidDrawableShapeGrayCorner29Full);
            this.signDay7.setTextColor(viewModelDayList7IsTrueSignDay7SignDay7ColorWhiteSignDay7ColorF_personal_title_color);
            // Shadows show only for signed days and are set GONE otherwise, so an unsigned day's
            // shadow takes no layout space.
            this.signShadowDay1.setVisibility(viewModelDayList1IsTrueViewVISIBLEViewGONE);
            this.signShadowDay2.setVisibility(viewModelDayList2IsTrueViewVISIBLEViewGONE);
            this.signShadowDay3.setVisibility(viewModelDayList3IsTrueViewVISIBLEViewGONE);
            this.signShadowDay4.setVisibility(viewModelDayList4IsTrueViewVISIBLEViewGONE);
            this.signShadowDay5.setVisibility(viewModelDayList5IsTrueViewVISIBLEViewGONE);
            this.signShadowDay6.setVisibility(viewModelDayList6IsTrueViewVISIBLEViewGONE);
            this.signShadowDay7.setVisibility(viewModelDayList7IsTrueViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor body runs;
     * invalidateAll in the constructor then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
