/*
 * Fills a record row from an ItemTurnableRecord. The view model's info bean supplies the avatar,
 * and the view model itself turns that bean into the notify text. Dirty bits in mDirtyFlags (0x1
 * for a new or changed view model, 0x2 for invalidateAll) are set under the instance lock, and
 * requestRebind schedules executeBindings. executeBindings copies and clears the bits, then loads
 * the avatar image and sets the text.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.BR;
import com.store.morecandy.base.IdConfig;

public class ItemTurnableRecordBindingImpl extends ItemTurnableRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * No id lookups; the three views are found by their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public ItemTurnableRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root layout at 0, avatar image at 1, notify text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTurnableRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (lib.frame.view.widget.WgShapeImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.itemNotifyImg.setTag(null);
    this.itemNotifyText.setTag(null);
    // The root layout is held privately, since the parent class exposes only the image and the
    // text.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2, which alone makes executeBindings read every value.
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
    // Variable id 6 is the only one routed to setViewModel; other ids return false.
    if (6 == variableId) {
      setViewModel((com.store.morecandy.view.item.ItemTurnableRecord) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.store.morecandy.view.item.ItemTurnableRecord ViewModel) {
    // Observed slot 0 now follows this view model, so its change notices reach onFieldChange.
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
        return onChangeViewModel((com.store.morecandy.view.item.ItemTurnableRecord) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.store.morecandy.view.item.ItemTurnableRecord ViewModel, int fieldId) {
    // Ignores per-property notices; only a whole-object notice marks 0x1.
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
    java.lang.String viewModelInfoAvatarUrl = null;
    java.lang.String viewModelInfoAvatar = null;
    java.lang.String viewModelNotifyText = null;
    com.store.morecandy.bean.TurnableNotifyInfo viewModelInfo = null;
    com.store.morecandy.view.item.ItemTurnableRecord viewModel = mViewModel;

    // The info bean is read first because getNotifyText takes it as its argument; a null view
    // model leaves info and the text null.
    if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }
            // getNotifyText is called even when info is null, so it receives null whenever the
            // view model holds no info.
            if (viewModel != null) {
                // read viewModel.getNotifyText(info)
                viewModelNotifyText = viewModel.getNotifyText(viewModelInfo);
            }


            // read info.avatar
            viewModelInfoAvatar = (viewModelInfo) != null ? viewModelInfo.getAvatar() : null;

            // read avatar base URL + info.avatar
            viewModelInfoAvatarUrl = IdConfig.host("https://media.example/") + viewModelInfoAvatar;
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // The address passed here is the IdConfig.host result joined with info.avatar; when
            // info is null, string concatenation appends the word null instead.
            com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.itemNotifyImg, viewModelInfoAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNotifyText, viewModelNotifyText);
    }
  }
}
