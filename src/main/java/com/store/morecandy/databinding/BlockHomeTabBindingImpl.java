/*
 * Implements the home tab binding by keeping a bit set of pending changes and copying state from
 * BlockHomeTab into the views on each rebind. setViewModel and the model's change callbacks set
 * bits and request a rebind. executeBindings takes and clears the bits under the lock, reads the
 * model's type and adapter, and styles four tabs plus two arrow images. Type 0 highlights "all", 1
 * highlights "progress", 2 highlights "price", and 3 or 4 highlight "possible". The adapter
 * reaches the list only when the model was replaced or everything was invalidated.
 */
package com.store.morecandy.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.store.morecandy.R;
import com.store.morecandy.view.block.BlockHomeTab;

import lib.frame.adapter.WgAdapter;

public class BlockHomeTabBindingImpl extends BlockHomeTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Each bit marks a kind of pending change: 0x1 means the model was replaced or all of its
   * properties changed, 0x2 means property id 2 changed, and 0x4 means full invalidation. The
   * starting value -1 has every bit set. All access goes through synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public BlockHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects nine views into an array. Index 0 is the root ConstraintLayout, and
    // indices 1 to 8 become the fields passed below. There are no included layouts and no id-only
    // views, so both static tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BlockHomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (lib.frame.view.recyclerView.RecyclerView) bindings[1]
        );
    // Clears the lookup tags once each view has been captured into its field.
    this.blockHomeTabAll.setTag(null);
    this.blockHomeTabArrorDown.setTag(null);
    this.blockHomeTabArrorUp.setTag(null);
    this.blockHomeTabPossible.setTag(null);
    this.blockHomeTabPossibleText.setTag(null);
    this.blockHomeTabPrice.setTag(null);
    this.blockHomeTabProgress.setTag(null);
    this.blockTabList.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can find it
    // later. invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs the flags. Bit 0x4 is inside both masks (0x7 and 0x5), so
        // every view and the adapter are refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A non-zero value means executeBindings has not yet consumed some change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the id of the viewModel variable
    if (6 == variableId) {
      setViewModel((com.store.morecandy.view.block.BlockHomeTab) variable);
    }
    else {
      // Returning false for any other id tells the caller that this layout declares no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.store.morecandy.view.block.BlockHomeTab ViewModel) {
    // Moves observation slot 0 to the new model, so the model's property changes arrive in
    // onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding that the variable changed. The view update is then scheduled
    // rather than run immediately.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only slot, because the constructor registered one local field.
        return onChangeViewModel((com.store.morecandy.view.block.BlockHomeTab) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.store.morecandy.view.block.BlockHomeTab ViewModel, int fieldId) {
    switch (fieldId) {
      // 0 means that all properties changed
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Sets bit 0x2, which restyles the tabs and arrows but leaves the adapter alone, because 0x5
      // excludes that bit.
      case 2: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    // Any other property id returns false, so no rebind is requested.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock. A change that arrives while the views are
      // being updated sets fresh bits and triggers another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BlockHomeTab viewModel = mViewModel;
    boolean viewModelGetTypeIs4 = false;
    boolean viewModelGetTypeIs3 = false;
    Drawable viewModelGetArrowDrawableUp = null;
    Drawable viewModelGetArrowDrawableDown = null;
    Drawable allBackground = null;
    int allTextColor = 0;
    Drawable priceBackground = null;
    int priceTextColor = 0;
    Drawable progressBackground = null;
    int progressTextColor = 0;
    Drawable possibleBackground = null;
    int possibleTextColor = 0;
    WgAdapter adapter = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // read viewModel.getType
      int viewModelGetType = (viewModel != null) ? viewModel.getGetType() : 0;
      viewModelGetTypeIs4 = viewModelGetType == 4;
      boolean viewModelGetTypeIs0 = viewModelGetType == 0;
      viewModelGetTypeIs3 = viewModelGetType == 3;
      boolean viewModelGetTypeIs2 = viewModelGetType == 2;
      boolean viewModelGetTypeIs1 = viewModelGetType == 1;

      if (viewModel != null) {
        // The up arrow is told whether the type is 4, and the down arrow whether it is 3. For
        // example, type 3 calls getArrowDrawable(false) for up and getArrowDrawable(true) for
        // down.
        viewModelGetArrowDrawableUp = viewModel.getArrowDrawable(viewModelGetTypeIs4);
        viewModelGetArrowDrawableDown = viewModel.getArrowDrawable(viewModelGetTypeIs3);
      }

      // tab "all" is selected for type 0
      Context allContext = this.blockHomeTabAll.getContext();
      allBackground = viewModelGetTypeIs0 ? AppCompatResources.getDrawable(allContext, R.drawable.shape_home_tab)
          : AppCompatResources.getDrawable(allContext, R.drawable.white_bg_round_corner);
      allTextColor = getColorFromResource(this.blockHomeTabAll,
          viewModelGetTypeIs0 ? R.color.theme_color : R.color.block_home_tab_unselect_text);

      // tab "price" is selected for type 2
      Context priceContext = this.blockHomeTabPrice.getContext();
      priceBackground = viewModelGetTypeIs2 ? AppCompatResources.getDrawable(priceContext, R.drawable.shape_home_tab)
          : AppCompatResources.getDrawable(priceContext, R.drawable.white_bg_round_corner);
      priceTextColor = getColorFromResource(this.blockHomeTabPrice,
          viewModelGetTypeIs2 ? R.color.theme_color : R.color.block_home_tab_unselect_text);

      // tab "progress" is selected for type 1
      Context progressContext = this.blockHomeTabProgress.getContext();
      progressBackground = viewModelGetTypeIs1 ? AppCompatResources.getDrawable(progressContext, R.drawable.shape_home_tab)
          : AppCompatResources.getDrawable(progressContext, R.drawable.white_bg_round_corner);
      progressTextColor = getColorFromResource(this.blockHomeTabProgress,
          viewModelGetTypeIs1 ? R.color.theme_color : R.color.block_home_tab_unselect_text);

      // The adapter is read only when bit 0x1 or 0x4 is set. When only 0x2 is dirty, 0x2 & 0x5 is
      // 0, so the adapter stays null here and is not applied below.
      if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
        // read viewModel.adapter
        adapter = viewModel.getAdapter();
      }

      // tab "possible" is selected for type 3 and type 4
      boolean possibleSelected = viewModelGetTypeIs3 || viewModelGetTypeIs4;
      possibleTextColor = getColorFromResource(this.blockHomeTabPossibleText,
          possibleSelected ? R.color.theme_color : R.color.block_home_tab_unselect_text);
      possibleBackground = possibleSelected
          ? AppCompatResources.getDrawable(this.blockHomeTabPossible.getContext(), R.drawable.shape_home_tab)
          : AppCompatResources.getDrawable(this.blockHomeTabPossible.getContext(), R.drawable.white_bg_round_corner);
    }

    // Every style value is computed before any view is touched, so all tabs and arrows change
    // together in one pass.
    if ((dirtyFlags & 0x7L) != 0) {
      ViewBindingAdapter.setBackground(this.blockHomeTabAll, allBackground);
      this.blockHomeTabAll.setTextColor(allTextColor);
      this.blockHomeTabArrorDown.setImageDrawable(viewModelGetArrowDrawableDown);
      this.blockHomeTabArrorUp.setImageDrawable(viewModelGetArrowDrawableUp);
      ViewBindingAdapter.setBackground(this.blockHomeTabPossible, possibleBackground);
      this.blockHomeTabPossibleText.setTextColor(possibleTextColor);
      ViewBindingAdapter.setBackground(this.blockHomeTabPrice, priceBackground);
      this.blockHomeTabPrice.setTextColor(priceTextColor);
      ViewBindingAdapter.setBackground(this.blockHomeTabProgress, progressBackground);
      this.blockHomeTabProgress.setTextColor(progressTextColor);
    }
    // Uses the same 0x5 mask as the read above, so a null adapter from a pass where only 0x2 was
    // set never reaches setAdapter.
    if ((dirtyFlags & 0x5L) != 0) {
      this.blockTabList.setAdapter(adapter);
    }
  }
}
