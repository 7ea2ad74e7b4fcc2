/*
 * Keeps the login screen's views in step with a LoginActivity view model. It drives the phone and
 * code inputs, the get-code and login buttons, and two views whose visibility follows
 * isBindingPhone. A change arrives through setViewModel or through a property notification routed
 * by onFieldChange; either one sets a bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears the bits and updates only the views those bits
 * cover: 0x1 covers the whole view model, 0x2 only the countdown button, and 0x4, set by
 * invalidateAll, forces every update and installs the text watchers. The two watchers copy edited
 * phone and code text back into the view model, so the inputs work in both directions.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.R;
import com.store.morecandy.activity.login.LoginActivity;

public class ALoginBindingImpl extends ALoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression take slots 7 to 13 of the array built by
        // mapBindings; slots 0 to 6 are the root and the six views with expressions, found through
        // their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_login_title, 7);
        sViewsWithIds.put(R.id.a_login_holder, 8);
        sViewsWithIds.put(R.id.check_box_img, 9);
        sViewsWithIds.put(R.id.tv1, 10);
        sViewsWithIds.put(R.id.a_login_rule, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.a_login_privacy, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ALoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest slot used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ALoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.store.morecandy.view.widget.WgBackActionBar) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags by which mapBindings found these views leaves each view's tag free for
        // other use.
        this.aLoginBtnGetcode.setTag(null);
        this.aLoginBtnLogin.setTag(null);
        this.aLoginInputCode.setTag(null);
        this.aLoginInputPhone.setTag(null);
        this.aLoginWx.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the starting dirty state so the first executeBindings fills every view and installs
        // both watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, because 0x4 alone already selects every
                // update block in executeBindings: the 0x7 and 0x5 masks both contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id this layout uses for its view model; any other id returns false so
        // the caller can tell the variable does not belong here.
        if (6 == variableId) {
            setViewModel((LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginActivity ViewModel) {
        // Moves the property listener from any previous view model to this one, or drops it for
        // null, so later notifications reach onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so a notification for any other local field is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginActivity ViewModel, int fieldId) {
        // Field id 0 means every property changed, so it dirties the whole view model just as a
        // new instance would. Id 4 sets only flag 0x2, which updates the countdown button without
        // rereading phone, code or isBindingPhone. Any other property returns false and leaves the
        // views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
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
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStringAndroidResourcesGetStringAWechatLoginButton = null;
        long viewModelTime = 0L;
        java.lang.String viewModelCode = null;
        java.lang.String viewModelPhone = null;
        int viewModelIsBindingPhoneViewGONEViewVISIBLE = 0;
        // Reading the model once into a local keeps a concurrent setViewModel from swapping it
        // halfway through this pass.
        com.store.morecandy.activity.login.LoginActivity viewModel = mViewModel;
        java.lang.String viewModelTimeText = null;
        boolean viewModelTimeInt0 = false;
        boolean viewModelIsBindingPhone = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Flag 0x2 alone skips this block, so a timer change does not reread phone, code or
            // isBindingPhone. With a null view model the defaults stand: isBindingPhone is false,
            // so both views stay VISIBLE and the login button shows a_login_title.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isBindingPhone()
                    viewModelIsBindingPhone = viewModel.isBindingPhone();
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                if(viewModelIsBindingPhone) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }

                // read viewModel.isBindingPhone() ? View.GONE : View.VISIBLE
                viewModelIsBindingPhoneViewGONEViewVISIBLE = viewModelIsBindingPhone ? View.GONE : View.VISIBLE;
                // Example: isBindingPhone true gives the login button the a_login_bind string and
                // hides aLoginWx and mboundView6 with GONE; false gives a_login_title and makes
                // both views VISIBLE.
                if (viewModelIsBindingPhone) {
                    // read aLoginBtnLogin.getResources().getString(R.string.a_login_bind)
                    viewModelStringAndroidResourcesGetStringAWechatLoginButton = aLoginBtnLogin.getResources().getString(R.string.a_login_bind);
                }
                else {
                    // read aLoginBtnLogin.getResources().getString(R.string.a_login_title)
                    viewModelStringAndroidResourcesGetStringAWechatLoginButton = aLoginBtnLogin.getResources().getString(R.string.a_login_title);
                }
            }

                // The time value is reread on every pass that reaches this block, whichever of the
                // three low flags is set.
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }

                // read viewModel.time == 0
                viewModelTimeInt0 = (viewModelTime) == (0L);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTimeInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewModel.timeText(viewModel.time)
                viewModelTimeText = viewModel != null ? viewModel.timeText(viewModelTime) : null;
        }
        // Example: time 0 enables aLoginBtnGetcode and colours it theme_btn, while time 30
        // disables it and uses a_login_input_hint; in both cases the text comes from
        // viewModel.timeText(time). A null view model gives time 0, so the button is enabled but
        // its text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            this.aLoginBtnGetcode.setEnabled(viewModelTimeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aLoginBtnGetcode, viewModelTimeText);
            this.aLoginBtnGetcode.setTextColor(((viewModelTimeInt0) ? (getColorFromResource(this.aLoginBtnGetcode, R.color.theme_btn)) : (getColorFromResource(this.aLoginBtnGetcode, R.color.a_login_input_hint))));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aLoginBtnLogin, viewModelStringAndroidResourcesGetStringAWechatLoginButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aLoginInputCode, viewModelCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aLoginInputPhone, viewModelPhone);
            this.aLoginWx.setVisibility(viewModelIsBindingPhoneViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelIsBindingPhoneViewGONEViewVISIBLE);
        }
        // Runs only when invalidateAll has set 0x4, so each EditText gets its watcher at
        // construction rather than on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-text slot is filled, with the inverse listener that copies the typed
            // text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aLoginInputCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aLoginInputCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aLoginInputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aLoginInputPhoneandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener aLoginInputCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text of the code input and stores it through setCode, the reverse of
        // the binding that fills the input from getCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            //         is viewModel.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aLoginInputCode);
            // localize variables for thread safety
            com.store.morecandy.activity.login.LoginActivity viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // With no view model there is nowhere to store the typed text, so the edit is not
            // recorded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.setCode(callbackArg_0)
                viewModel.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like the code listener, but for the phone input and setPhone.
     */
    private InverseBindingListener aLoginInputPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aLoginInputPhone);
            // localize variables for thread safety
            com.store.morecandy.activity.login.LoginActivity viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.setPhone(callbackArg_0)
                viewModel.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
