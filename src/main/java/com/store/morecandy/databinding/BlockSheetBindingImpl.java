/*
 * Fills the sheet header layout from a BlockSheet. Its SheetInfo gives the text, the counts and
 * the goods card, and its images array gives up to four photos. setViewModel and invalidateAll
 * mark the binding dirty and ask for a rebind; a full-change notice from the view model does the
 * same through onFieldChange. executeBindings then reads the model once, builds every value and
 * writes them all to the views. A changed SheetInfo field shows only after the next dirty mark and
 * rebind.
 */
package com.store.morecandy.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.MvvmUtil;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.base.IdConfig;

/**
 * Binds a BlockSheet view model to the sheet detail header: poster, photos, goods card and the like and
 * comment counts. The photo urls use the image host BlockSheet.onClick opens; an empty slot is hidden.
 */
public class BlockSheetBindingImpl extends BlockSheetBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that take no bound values to their slots, 15 to 20, in the
        // 21-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.block_home_recent_price, 16);
        sViewsWithIds.put(R.id.item_sheet_goods_view, 17);
        sViewsWithIds.put(R.id.item_sheet_like_img, 18);
        sViewsWithIds.put(R.id.item_sheet_comment_img, 19);
        sViewsWithIds.put(R.id.win_show_comment, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView9, mboundView10 and the root mboundView0 are held here rather than passed to
     * super.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    public BlockSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 21 views from the layout, and the private constructor
        // hands them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BlockSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; slot 0 is the view model, registered by
        // setViewModel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (lib.frame.view.widget.WgShapeImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (lib.frame.view.widget.WgShapeImageView) bindings[1]
            , (com.store.morecandy.view.widget.ExpandTextView) bindings[20]
            , (lib.frame.view.widget.WgShapeImageView) bindings[4]
            , (lib.frame.view.widget.WgShapeImageView) bindings[5]
            , (lib.frame.view.widget.WgShapeImageView) bindings[6]
            , (lib.frame.view.widget.WgShapeImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag of each bound view once its slot is taken; setRootTag then marks the root
        // as belonging to this binding.
        this.itemGoodsBtn.setTag(null);
        this.itemGoodsImg.setTag(null);
        this.itemGoodsPriceOld.setTag(null);
        this.itemSheetCommentTv.setTag(null);
        this.itemSheetLikeTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.winShowAvatar.setTag(null);
        this.winShowCommentImg1.setTag(null);
        this.winShowCommentImg2.setTag(null);
        this.winShowCommentImg3.setTag(null);
        this.winShowCommentImg4.setTag(null);
        this.winShowName.setTag(null);
        this.winShowTime.setTag(null);
        setRootTag(root);
        // Schedules the first full bind once every view is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than adding it. Either bit passes the 0x3 test in
                // executeBindings, so every value is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the flag field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id this binding accepts, and it is routed to setViewModel; any
        // other id returns false, so the caller knows the variable was not set.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.block.BlockSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.block.BlockSheet ViewModel) {
        // Registers the new model in observer slot 0, replacing the previous one, before storing
        // it, so the model's change notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 6 changed, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed object, registered in setViewModel.
            case 0 :
                return onChangeViewModel((com.store.morecandy.view.block.BlockSheet) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.block.BlockSheet ViewModel, int fieldId) {
        // Only an all-properties change (the owner's notifyChange) marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property returns false and leaves the views as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during the bind sets
        // them again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = null;
        java.lang.String nickname = null;
        java.lang.String createTime = null;
        java.lang.String img1Url = null;
        java.lang.String img2Url = null;
        java.lang.String img3Url = null;
        java.lang.String img4Url = null;
        int img1Visibility = 0;
        int img2Visibility = 0;
        int img3Visibility = 0;
        int img4Visibility = 0;
        java.lang.String coverUrl = null;
        java.lang.String periodText = null;
        java.lang.String title = null;
        java.lang.String price = null;
        java.lang.String statusText = null;
        java.lang.String fabulousText = null;
        java.lang.String commentText = null;
        // Reads the field once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.store.morecandy.view.block.BlockSheet viewModel = mViewModel;

        // 0x3 covers both the model bit and the invalidateAll bit, so either one rebuilds every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
            SheetInfo info = null;
            java.lang.String[] images = null;
            // With no model, info and images stay null and the views get the default values worked
            // out below.
            if (viewModel != null) {
                // read viewModel.info
                info = viewModel.getInfo();
                // read viewModel.images
                images = viewModel.getImages();
            }
            java.lang.String image0 = null;
            java.lang.String image1 = null;
            java.lang.String image2 = null;
            java.lang.String image3 = null;
            if (images != null) {
                // getFromArray returns null for an index past the end. For example, an array with
                // two entries leaves image2 and image3 null and hides photo slots 3 and 4.
                image0 = getFromArray(images, 0);
                image1 = getFromArray(images, 1);
                image2 = getFromArray(images, 2);
                image3 = getFromArray(images, 3);
            }
            java.lang.String avatar = null;
            java.lang.String cover = null;
            int periodGet = 0;
            int status = 0;
            int fabulous = 0;
            int comment = 0;
            // A null info leaves the texts null, the numbers 0, and the cover and avatar urls
            // null.
            if (info != null) {
                avatar = info.getAvatar();
                nickname = info.getNickname();
                createTime = info.getCreate_time();
                cover = info.getCover();
                periodGet = info.getPeriod_get();
                title = info.getTitle();
                price = info.getPrice();
                status = info.getStatus();
                fabulous = info.getFabulous();
                comment = info.getComment();
            }
            // An empty avatar gives a null url; otherwise the path is appended to the value
            // IdConfig.host returns.
            avatarUrl = TextUtils.isEmpty(avatar) ? null : (IdConfig.host("https://media.example/")) + (avatar);
            // an empty nickname is shown as an anonymous user
            if (TextUtils.isEmpty(nickname)) {
                nickname = this.winShowName.getResources().getString(R.string.anonymous_user);
            }
            // The photo urls are built even for empty entries; the visibility lines below hide
            // those slots.
            img1Url = (IdConfig.host("https://images.example/")) + (image0);
            img2Url = (IdConfig.host("https://images.example/")) + (image1);
            img3Url = (IdConfig.host("https://images.example/")) + (image2);
            img4Url = (IdConfig.host("https://images.example/")) + (image3);
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty or missing entry removes its photo
            // from the layout.
            img1Visibility = TextUtils.isEmpty(image0) ? 8 : 0;
            img2Visibility = TextUtils.isEmpty(image1) ? 8 : 0;
            img3Visibility = TextUtils.isEmpty(image2) ? 8 : 0;
            img4Visibility = TextUtils.isEmpty(image3) ? 8 : 0;
            coverUrl = TextUtils.isEmpty(cover) ? null : (IdConfig.host("https://media.example/")) + (cover);
            // The period number goes into the item_recent_preiod format string; a missing info
            // gives 0.
            periodText = java.lang.String.format(this.mboundView9.getResources().getString(R.string.item_recent_preiod), java.lang.Integer.valueOf(periodGet));
            // status 1 is "buying"; every other status is "opening"
            statusText = this.itemGoodsBtn.getResources().getString((status) == (1) ? R.string.item_goods_status_buying : R.string.item_goods_status_opening);
            // The counts show as plain digits, so fabulous 12 shows as 12; with no info both show
            // 0.
            fabulousText = java.lang.String.valueOf(fabulous);
            commentText = java.lang.String.valueOf(comment);
        }
        // Every view is written in this one pass from the values just computed; none is skipped
        // when its value is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemGoodsBtn, statusText);
            // A null cover or avatar url is still passed on to MvvmUtil.imageLoader.
            MvvmUtil.imageLoader(this.itemGoodsImg, coverUrl);
            TextViewBindingAdapter.setText(this.itemGoodsPriceOld, price);
            TextViewBindingAdapter.setText(this.itemSheetCommentTv, commentText);
            TextViewBindingAdapter.setText(this.itemSheetLikeTv, fabulousText);
            TextViewBindingAdapter.setText(this.mboundView9, periodText);
            TextViewBindingAdapter.setText(this.mboundView10, title);
            MvvmUtil.imageLoader(this.winShowAvatar, avatarUrl);
            MvvmUtil.imageLoader(this.winShowCommentImg1, img1Url);
            // Each photo's url is set before its visibility, so a hidden slot still gets a load
            // call.
            this.winShowCommentImg1.setVisibility(img1Visibility);
            MvvmUtil.imageLoader(this.winShowCommentImg2, img2Url);
            this.winShowCommentImg2.setVisibility(img2Visibility);
            MvvmUtil.imageLoader(this.winShowCommentImg3, img3Url);
            this.winShowCommentImg3.setVisibility(img3Visibility);
            MvvmUtil.imageLoader(this.winShowCommentImg4, img4Url);
            this.winShowCommentImg4.setVisibility(img4Visibility);
            TextViewBindingAdapter.setText(this.winShowName, nickname);
            TextViewBindingAdapter.setText(this.winShowTime, createTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
