/*
 * Fills the landscape subscription item from its view model. setViewModel or a whole-object change
 * notice marks bit 0x1 of mDirtyFlags, invalidateAll sets 0x2, and requestRebind later runs
 * executeBindings. executeBindings reads imgUrl and title and pushes them to the image loader and
 * the title text. Every read and write of mDirtyFlags takes the instance lock, and executeBindings
 * clears the flags before binding so a change arriving mid-bind is kept for the next pass.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.BR;

public class ItemSubscribeLandscapeBindingImpl extends ItemSubscribeLandscapeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * No views are located by id; all three views are found through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.TextView title;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  public ItemSubscribeLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The mapped array has three slots: root layout at 0, image at 1, title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSubscribeLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (lib.frame.view.widget.WgShapeImageView) bindings[1]
        );
    // Clears each view's tag once the view has been captured.
    this.itemSubscribeLandscape.setTag(null);
    this.itemSubscribeLandscapeImg.setTag(null);
    this.title = (android.widget.TextView) bindings[2];
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, which drops any pending 0x1, since 0x2 alone forces a full
        // rebind.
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
    // Only variable id 6 is accepted; any other id returns false so the caller knows the variable
    // does not belong here.
    if (6 == variableId) {
      setViewModel((com.store.morecandy.view.item.ItemSubscribeLandscape) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.store.morecandy.view.item.ItemSubscribeLandscape ViewModel) {
    // Registers the view model in observed slot 0 so its change notices reach onFieldChange;
    // passing null drops the old listener.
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
        return onChangeViewModel((com.store.morecandy.view.item.ItemSubscribeLandscape) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.store.morecandy.view.item.ItemSubscribeLandscape ViewModel, int fieldId) {
    // Only a notice for the whole object marks the item dirty; single-property notices return
    // false and cause no rebind.
    if (fieldId == BR._all) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelImgUrl = null;
    java.lang.String viewModelTitle = null;
    com.store.morecandy.view.item.ItemSubscribeLandscape viewModel = mViewModel;

    // Either bit triggers a full read; a null view model leaves both values null, so the image
    // loader and the title receive null.
    if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.imgUrl
                viewModelImgUrl = viewModel.getImgUrl();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.itemSubscribeLandscapeImg, viewModelImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
    }
  }
}
