/*
 * Binds a PersonalInfoActivity view model to the personal-info views in both directions. The
 * constructor maps the inflated tree into a 17-slot view array, stores the views and calls
 * invalidateAll so that a first pass runs. setViewModel and change notices from the observed
 * object set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits
 * under the same lock, reads the nickname, phone, reward and two flags, and pushes them into the
 * views. Edits to the nickname field flow back through a text-change listener into setNickname.
 */
package com.store.morecandy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.store.morecandy.R;
import com.store.morecandy.activity.personal.PersonalInfoActivity;
import com.store.morecandy.view.widget.WgBackActionBar;

import lib.frame.view.widget.WgShapeImageView;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to the fixed slots 5 to 16 of the bindings array. Slots 0 to 4 are filled
        // from the tags on the views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_personal_info_avatar_view, 5);
        sViewsWithIds.put(R.id.a_personal_info_root, 6);
        sViewsWithIds.put(R.id.a_personal_actionbar, 7);
        sViewsWithIds.put(R.id.a_personal_info_btn_save, 8);
        sViewsWithIds.put(R.id.a_personal_info_avatar, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.a_personal_info_div, 11);
        sViewsWithIds.put(R.id.a_personal_info_address, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.a_personal_info_about, 14);
        sViewsWithIds.put(R.id.a_personal_info_wechat, 15);
        sViewsWithIds.put(R.id.a_personal_info_logout, 16);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Receives the view model's phone on every pass that has bit 0x1 or 0x2 set.
     */
    @NonNull
    private final TextView mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener aPersonalInfoNicknameEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the nickname field. mViewModel is copied to a local, so the
        // null check and the call see the same object. With no view model set, the edit is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname
            //         is viewModel.setNickname((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(aPersonalInfoNicknameEt);
            // localize variables for thread safety
            // viewModel
            PersonalInfoActivity viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setNickname(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * The 17 is the highest slot index used (16) plus one.
     */
    public ActivityPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the view model. The array
        // indices and casts must line up with the superclass parameter order, or a view lands in
        // the wrong field.
        super(bindingComponent, root, 1
            , (WgBackActionBar) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (WgShapeImageView) bindings[9]
            , (View) bindings[5]
            , (TextView) bindings[8]
            , (View) bindings[11]
            , (TextView) bindings[16]
            , (EditText) bindings[2]
            , (View) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[10]
            , (View) bindings[13]
            );
        // Clears the binding marker tags that mapBindings read, so these views keep no stray tag
        // objects.
        this.aPersonalInfoNicknameEt.setTag(null);
        this.aPersonalInfoWechatBtn.setTag(null);
        this.completeInfoBg.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding, so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first pass with bit 0x2, which also installs the nickname text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 on its own already makes executeBindings
                // refresh every view and reattach the watcher.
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
        // Only id 6 is accepted, the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((PersonalInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalInfoActivity viewModel) {
        // Moves the slot-0 observer from the old object to the new one before storing it. After
        // that, notices from the replaced object no longer mark this binding dirty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
                // ORed, so a pending 0x2 from invalidateAll survives.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
        {
            return onChangeViewModel((PersonalInfoActivity) object, fieldId);
        }
        }
        return false;
    }
    private boolean onChangeViewModel(PersonalInfoActivity viewModel, int fieldId) {
        // Only field id 0, the all-properties notice, marks 0x1. A notice for a single named
        // property returns false and leaves the views as they are.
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
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNickname = null;
        String viewModelReward = null;
        boolean viewModelIsComplete = false;
        String completeInfoBgAndroidStringCompeletePersonalInformationViewModelReward = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsCompleteViewVISIBLEViewGONE = 0;
        Drawable wechatBtnBackground = null;
        String viewModelPhone = null;
        String wechatBtnText = null;
        boolean wechatBtnEnabled = false;
        boolean viewModelIsBindWechat = false;
        PersonalInfoActivity viewModel = mViewModel;
        int wechatBtnTextColor = 0;

        // Bit 0x1 or 0x2 forces every value to be read again. With a null view model the defaults
        // stay: nickname and phone are null, and isComplete is false, so the reward text is
        // VISIBLE. isBindWechat is also false, so the button is enabled with the unbind string and
        // color_ff1b2a text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reward
                    viewModelReward = viewModel.getReward();
                    // read viewModel.isComplete()
                    viewModelIsComplete = viewModel.isComplete();
                    // read viewModel.isBindWechat()
                    viewModelIsBindWechat = viewModel.isBindWechat();
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                        if(viewModelIsComplete) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                        if(viewModelIsBindWechat) {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
            }

                // read completeInfoBg.getResources().getString(R.string.compelete_personal_information, viewModel.reward)
                completeInfoBgAndroidStringCompeletePersonalInformationViewModelReward = completeInfoBg.getResources().getString(R.string.compelete_personal_information, viewModelReward);
                // read viewModel.isComplete() ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCompleteViewVISIBLEViewGONE = ((viewModelIsComplete) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.isBindWechat() ? @drawable/shape_gray_corner_6 : @drawable/shape_red_corner_6_empty
                wechatBtnBackground = AppCompatResources.getDrawable(aPersonalInfoWechatBtn.getContext(), ((viewModelIsBindWechat) ? (R.drawable.shape_gray_corner_6) : (R.drawable.shape_red_corner_6_empty)));

                // read viewModel.isBindWechat() ? (false) : (true)
                wechatBtnEnabled = ((viewModelIsBindWechat) ? (false) : (true));
                // read viewModel.isBindWechat() ? @string/bind : @string/unbind
                wechatBtnText = aPersonalInfoWechatBtn.getResources().getString(((viewModelIsBindWechat) ? (R.string.bind) : (R.string.unbind)));

                // read getColorFromResource(aPersonalInfoWechatBtn, viewModel.isBindWechat() ? @color/white : @color/color_ff1b2a)
                wechatBtnTextColor = getColorFromResource(aPersonalInfoWechatBtn, viewModelIsBindWechat ? R.color.white : R.color.color_ff1b2a);
        }
        // Worked case: isBindWechat true gives shape_gray_corner_6, a disabled button, the bind
        // string and white text. False gives shape_red_corner_6_empty, an enabled button, the
        // unbind string and color_ff1b2a.
        if ((dirtyFlags & 0x3L) != 0) {

            // A differing nickname here fires the watcher, which calls setNickname with that same
            // text. TextViewBindingAdapter.setText skips text equal to what is already shown, so
            // the round trip does not loop.
            TextViewBindingAdapter.setText(this.aPersonalInfoNicknameEt, viewModelNickname);
            ViewBindingAdapter.setBackground(this.aPersonalInfoWechatBtn, wechatBtnBackground);
            this.aPersonalInfoWechatBtn.setEnabled(wechatBtnEnabled);
            TextViewBindingAdapter.setText(this.aPersonalInfoWechatBtn, wechatBtnText);
            this.aPersonalInfoWechatBtn.setTextColor(wechatBtnTextColor);
            TextViewBindingAdapter.setText(this.completeInfoBg, completeInfoBgAndroidStringCompeletePersonalInformationViewModelReward);
            this.completeInfoBg.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCompleteViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPhone);
        }
        // The watcher is attached only on a full invalidation, not on each view model swap. It
        // reads mViewModel at change time, so it keeps working after a swap.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.aPersonalInfoNicknameEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, aPersonalInfoNicknameEtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
