/*
 * Fills a welfare card from an ItemWelfare view model's info bean: the first image, the title, the
 * subtitle, and a time line that depends on the status. setViewModel and whole-object change
 * notices set bit 0x1 in mDirtyFlags, invalidateAll sets 0x2, and requestRebind leads to
 * executeBindings. executeBindings copies and clears the flags under the instance lock, then adds
 * a local 0x8 or 0x4 bit to pick the start-time or end-time text. The button and the tag area are
 * only located, never written here.
 */
package com.store.morecandy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.BR;
import com.store.morecandy.R;
import com.store.morecandy.base.IdConfig;

public class ItemWelfareBindingImpl extends ItemWelfareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The button and the flow tag are found by id rather than by binding tag, and land at slots 6
    // and 5 of the mapped array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_welfare_tag, 5);
    sViewsWithIds.put(R.id.item_welfare_btn, 6);
  }
  // views
  @NonNull
  private final android.widget.TextView subtitle;
  /**
   * Its resources supply the start_time and end_time format strings.
   */
  @NonNull
  private final android.widget.TextView timeText;

  /**
   * All bits are set at first; the constructor's invalidateAll narrows this to 0x2.
   */
  private long mDirtyFlags = -1L;
  public ItemWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: root 0, image 1, title 2, subtitle 3, time 4, tag 5, button 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (lib.frame.view.widget.WgShapeImageView) bindings[1]
        , (lib.frame.view.widget.WgFlowLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are cleared only on the views located by tag; the button and the flow tag keep theirs.
    this.itemWelfare.setTag(null);
    this.itemWelfareImg.setTag(null);
    this.itemWelfareTitle.setTag(null);
    this.subtitle = (android.widget.TextView) bindings[3];
    this.subtitle.setTag(null);
    this.timeText = (android.widget.TextView) bindings[4];
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone is enough, since the 0x3 mask in executeBindings covers both it and 0x1.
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
    // Only id 6 maps to the view model; other ids return false.
    if (6 == variableId) {
      setViewModel((com.store.morecandy.view.item.ItemWelfare) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.store.morecandy.view.item.ItemWelfare ViewModel) {
    // Slot 0 follows this view model, so its change notices reach onFieldChange.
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
        return onChangeViewModel((com.store.morecandy.view.item.ItemWelfare) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.store.morecandy.view.item.ItemWelfare ViewModel, int fieldId) {
    // Only whole-object notices mark 0x1; per-property notices return false.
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
    java.lang.String viewModelInfoImgUrl = null;
    java.lang.String viewModelInfoTitle = null;
    java.lang.String viewModelInfoBeginTime = null;
    java.lang.String viewModelInfoImgList0 = null;
    java.util.List<java.lang.String> viewModelInfoImgList = null;
    java.lang.String stringViewModelInfoEndTime = null;
    java.lang.String stringViewModelInfoBeginTime = null;
    com.store.morecandy.bean.WelfareInfo viewModelInfo = null;
    java.lang.String viewModelInfoEndTime = null;
    int viewModelInfoStatus = 0;
    com.store.morecandy.view.item.ItemWelfare viewModel = mViewModel;
    boolean viewModelInfoStatusIsOne = false;
    java.lang.String viewModelInfoSubtitle = null;
    java.lang.String viewModelInfoTimeText = null;

    // With no view model or no info, status stays 0 and every text value starts as null.
    if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }


            if (viewModelInfo != null) {
                // read viewModel.info.status
                viewModelInfoStatus = viewModelInfo.getStatus();
                // read viewModel.info.subtitle
                viewModelInfoSubtitle = viewModelInfo.getSubtitle();
                // read viewModel.info.title
                viewModelInfoTitle = viewModelInfo.getTitle();
                // read viewModel.info.imgList
                viewModelInfoImgList = viewModelInfo.getImgList();
            }


            // read (viewModel.info.status) == (1)
            viewModelInfoStatusIsOne = (viewModelInfoStatus) == (1);
            // The 0x4 and 0x8 bits exist only in the local copy, so exactly one of the two time
            // strings is formatted per pass. For status 1 the 0x8 bit is set and begin_time is
            // read; for status 0 or 2 the 0x4 bit is set and end_time is read.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelInfoStatusIsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // Takes the first image of the list; a null list keeps the entry null, and the address
            // built next then ends with the word null.
            if (viewModelInfoImgList != null) {
                // read viewModel.info.imgList[0]
                viewModelInfoImgList0 = getFromList(viewModelInfoImgList, 0);
            }
            // read image base URL + viewModel.info.imgList[0]
            viewModelInfoImgUrl = IdConfig.host("https://media.example/") + viewModelInfoImgList0;
    }
    // Also runs when info is null, which passes a null end time into the end_time format.
    if ((dirtyFlags & 0x4L) != 0) {


            if (viewModelInfo != null) {
                // read viewModel.info.end_time
                viewModelInfoEndTime = viewModelInfo.getEnd_time();
            }
            // read timeText.getResources().getString(R.string.end_time, viewModel.info.end_time)
            stringViewModelInfoEndTime = timeText.getResources().getString(R.string.end_time, viewModelInfoEndTime);
    }
    // Runs only when status is 1.
    if ((dirtyFlags & 0x8L) != 0) {


            if (viewModelInfo != null) {
                // read viewModel.info.begin_time
                viewModelInfoBeginTime = viewModelInfo.getBegin_time();
            }
            // read timeText.getResources().getString(R.string.start_time, viewModel.info.begin_time)
            stringViewModelInfoBeginTime = timeText.getResources().getString(R.string.start_time, viewModelInfoBeginTime);
    }
    // Example: status 1 with begin_time set puts the formatted start_time text into timeText; any
    // other status puts the end_time text there.
    if ((dirtyFlags & 0x3L) != 0) {

            // status 1 shows the start time, any other status the end time
            viewModelInfoTimeText = viewModelInfoStatusIsOne ? stringViewModelInfoBeginTime : stringViewModelInfoEndTime;

            // The address is the IdConfig.host result joined with the first image entry.
            com.store.morecandy.base.mvvm.MvvmUtil.imageLoader(this.itemWelfareImg, viewModelInfoImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemWelfareTitle, viewModelInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelInfoSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelInfoTimeText);
    }
  }
}
