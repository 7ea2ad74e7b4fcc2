/*
 * Keeps the comment EditText and the CommentActivity's content value in step in both directions.
 * setViewModel registers the model for change notices and sets dirty bit 0x1, and the
 * constructor's invalidateAll sets bit 0x2. executeBindings then reads and clears those bits under
 * a lock, pushes content into the EditText, and attaches a text watcher on the first pass. Text
 * the user types flows back through the inverse listener into setContent.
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
import com.store.morecandy.activity.comment.CommentActivity;

public class ACommentBindingImpl extends ACommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_action_bar, 2);
        sViewsWithIds.put(R.id.a_comment_hot_word_list, 3);
        // Slots 2 to 4 of the bindings array are found by view id. Slot 0 is the root and slot 1
        // is the EditText, and neither is in this id table.
        sViewsWithIds.put(R.id.btn_send, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener aCommentEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on EditText text changes once the watcher is attached. It copies the current text
        // into the model's content, and does nothing while no model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(aCommentEt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CommentActivity viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ACommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ACommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setViewModel uses for the
        // model.
        super(bindingComponent, root, 1
            , (com.store.morecandy.view.widget.WgBackActionBar) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.store.morecandy.view.widget.WgList) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.aCommentEt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, so a pending 0x1 is dropped. That
                // is harmless because executeBindings tests 0x3, and bit 0x2 alone still refreshes
                // the text.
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
        // Only id 6, the same id that setViewModel announces, is accepted; any other id returns
        // false and leaves the binding unchanged.
        if (6 == variableId) {
            setViewModel((CommentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentActivity ViewModel) {
        // Moves observer slot 0 onto the new model, so its change notices reach onFieldChange with
        // localFieldId 0.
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
                return onChangeViewModel((CommentActivity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notice with fieldId 0 marks the model dirty and returns true; notices for any other
     * property id are ignored.
     */
    private boolean onChangeViewModel(CommentActivity ViewModel, int fieldId) {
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
            // The bits are copied and reset under the same lock the setters use, so a change that
            // arrives during this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContent = null;
        com.store.morecandy.activity.comment.CommentActivity viewModel = mViewModel;

        // Either bit refreshes the text. With no model, content stays null and the EditText is
        // given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aCommentEt, viewModelContent);
        }
        // Only bit 0x2 installs the watcher, so it is attached on the first pass or after
        // invalidateAll, not on every model change.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aCommentEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aCommentEtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
