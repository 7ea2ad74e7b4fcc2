/*
 * Binds a feedback form to a CommitFeedbackActivity view model. The model's type, content and
 * count strings are copied into three text views, and text typed into the content and type views
 * is copied back through two inverse listeners. Changes are batched in mDirtyFlags: setViewModel
 * and observed property changes set bit 0x1, and invalidateAll sets bit 0x2. executeBindings later
 * reads and clears these bits under the object lock before touching any view. The constructor must
 * run mapBindings first so the view fields exist, then invalidateAll so the first pass writes the
 * text and attaches the watchers.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.activity.feedback.CommitFeedbackActivity;
import com.store.morecandy.view.widget.WgBackActionBar;

public class ActivityCommitFeedbackBindingImpl extends ActivityCommitFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 0 to 3 are absent here;
        // the constructor reads them as the root layout and as the three text views whose tags it
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_commit_feedback_action_bar, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.a_commit_feedback_more, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.a_commit_feedback_btn, 8);
        sViewsWithIds.put(R.id.ad_content, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs when the content view's text changes, through the watcher attached in executeBindings,
     * and copies that text into the view model.
     */
    private InverseBindingListener aCommitFeedbackContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is aCommitFeedbackContent.getText()
            String aCommitFeedbackContentandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aCommitFeedbackContent);
            // localize variables for thread safety
            // viewModel
            CommitFeedbackActivity viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it
            // between this null check and the setter call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // With no view model bound, the typed text is not stored anywhere.
                viewModel.setContent(((java.lang.String) (aCommitFeedbackContentandroidTextString)));
            }
        }
    };
    /**
     * Same flow as the content listener, but it feeds the type view's text into setType.
     */
    private InverseBindingListener aCommitFeedbackTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is aCommitFeedbackType.getText()
            String aCommitFeedbackTypeandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aCommitFeedbackType);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CommitFeedbackActivity viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setType(((java.lang.String) (aCommitFeedbackTypeandroidTextString)));
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommitFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityCommitFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
                , (WgBackActionBar) bindings[4]
                , (TextView) bindings[8]
                , (android.widget.EditText) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[6]
                , (TextView) bindings[1]
                , (AdViewGroup) bindings[9]
                , (View) bindings[7]
                , (View) bindings[5]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.aCommitFeedbackContent.setTag(null);
        this.aCommitFeedbackCount.setTag(null);
        this.aCommitFeedbackType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 bit is dropped; 0x2 alone still rewrites
            // all text because executeBindings tests 0x3 for that.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows nothing was set.
        if (6 == variableId) {
            setViewModel((CommitFeedbackActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CommitFeedbackActivity ViewModel) {
        // Moves the slot-0 observer to the new model, so property changes on the previous model no
        // longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CommitFeedbackActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CommitFeedbackActivity ViewModel, int fieldId) {
        // Field id 0 is the catch-all change: it marks the model dirty so all three texts are
        // reread. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element values
        java.lang.String viewModelCount = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelType = null;
        CommitFeedbackActivity viewModel = mViewModel;

        // Either bit 0x1 or 0x2 means the strings must be reread; with a null model they stay null
        // and the views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.count
                viewModelCount = viewModel.getCount();
                // read viewModel.content
                viewModelContent = viewModel.getContent();
                // read viewModel.type
                viewModelType = viewModel.getType();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aCommitFeedbackContent, viewModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aCommitFeedbackCount, viewModelCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aCommitFeedbackType, viewModelType);
        }
        // Watchers are attached only on the 0x2 pass. For flags 0x1, 0x1 & 0x3 = 1 rewrites the
        // text but 0x1 & 0x2 = 0 skips this block; the listeners read mViewModel when they fire,
        // so they already follow the new model.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aCommitFeedbackContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, aCommitFeedbackContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aCommitFeedbackType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, aCommitFeedbackTypeandroidTextAttrChanged);
        }
    }
}
