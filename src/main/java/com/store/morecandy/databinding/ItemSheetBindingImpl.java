/*
 * Binds one sheet list item to an ItemSheet view model using the AndroidX data binding library.
 * The constructor collects the layout's 22 views, clears their binding tags and marks everything
 * dirty. setViewModel, or a change notice from the model, sets a dirty bit and asks for a rebind.
 * executeBindings then reads the model and its SheetInfo once, derives texts, a colour, image URLs
 * and visibilities, and writes them into the views. mDirtyFlags is the shared state: setters and
 * change callbacks set bits under the object's lock, and executeBindings takes and clears them
 * under the same lock before it does any work.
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
import com.store.morecandy.view.item.ItemSheet;

public class ItemSheetBindingImpl extends ItemSheetBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views listed here are found by id and fill slots 15 to 21 of the bindings array; slots 0
     * to 14 hold the views the bindings write to, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_sheet, 15);
        sViewsWithIds.put(R.id.win_show_comment, 16);
        sViewsWithIds.put(R.id.item_sheet_goods_view, 17);
        sViewsWithIds.put(R.id.block_home_recent_price, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.item_sheet_like_img, 20);
        sViewsWithIds.put(R.id.item_sheet_comment_img, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These are the root and the text views without an id, held here because only this class
     * writes to them: mboundView10 shows the title, mboundView14 the comment count and mboundView9
     * the period text.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * This public entry point runs mapBindings, which walks root and fills a 22-slot array that
     * the private constructor casts into typed fields.
     */
    public ItemSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, the one observable slot that holds the view model,
        // followed by the views in the order the base constructor expects.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (lib.frame.view.widget.WgShapeImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (lib.frame.view.widget.WgShapeImageView) bindings[1]
            , (com.store.morecandy.view.widget.ExpandTextView) bindings[16]
            , (lib.frame.view.widget.WgShapeImageView) bindings[4]
            , (lib.frame.view.widget.WgShapeImageView) bindings[5]
            , (lib.frame.view.widget.WgShapeImageView) bindings[6]
            , (lib.frame.view.widget.WgShapeImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags drops the markers that mapBindings used to find these views, so no
        // leftover tag value stays on them.
        this.itemGoodsBtn.setTag(null);
        this.itemGoodsImg.setTag(null);
        this.itemGoodsPriceOld.setTag(null);
        this.itemSheetCommentTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.winShowAvatar.setTag(null);
        this.winShowCommentImg1.setTag(null);
        this.winShowCommentImg2.setTag(null);
        this.winShowCommentImg3.setTag(null);
        this.winShowCommentImg4.setTag(null);
        this.winShowName.setTag(null);
        this.winShowTime.setTag(null);
        // setRootTag stores this binding on the root, so a later bind call on the same view
        // returns it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the views even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment rather than an OR, so any pending 0x1 bit is dropped; either bit
        // leads to the same full pass in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has not yet consumed the latest change.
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
        // Only variable id 6 is accepted. For any other id the method returns false, so callers
        // know the layout does not declare that variable; an object of the wrong type for id 6
        // fails in the cast.
        if (6 == variableId) {
            setViewModel((com.store.morecandy.view.item.ItemSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.store.morecandy.view.item.ItemSheet ViewModel) {
        // Registers the new model in observable slot 0, so its change notices reach onFieldChange
        // with localFieldId 0; replacing the model moves the listener to the new one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 6 changed, then schedules the rebind that
        // runs executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.store.morecandy.view.item.ItemSheet) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.store.morecandy.view.item.ItemSheet ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; a notice for any other property id returns false
        // and leaves the views as they are.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemSheet viewModel = mViewModel;
        int img1Visibility = 0;
        int img2Visibility = 0;
        int img3Visibility = 0;
        int img4Visibility = 0;
        int showVisibility = 0;
        int commentTvColor = 0;
        boolean nicknameEmpty = false;
        java.lang.String img1Url = null;
        java.lang.String img2Url = null;
        java.lang.String img3Url = null;
        java.lang.String img4Url = null;
        java.lang.String goodsImgUrl = null;
        java.lang.String goodsStatusText = null;
        java.lang.String fabulousText = null;
        java.lang.String commentText = null;
        java.lang.String periodText = null;
        java.lang.String viewModelInfoGetTitle = null;
        java.lang.String viewModelInfoGetPrice = null;
        java.lang.String viewModelInfoGetCreate_time = null;
        java.lang.String viewModelInfoGetNickname = null;

        // Either bit 0x1 (model set or changed) or 0x2 (invalidateAll) forces a full recompute.
        // All derived values stay null, 0 or false when the model or its info is null.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String[] viewModelSheetImage = null;
            java.lang.String goodsUrl = null;
            boolean viewModelIsShow = false;
            SheetInfo info = null;
            if (viewModel != null) {
                // read viewModel.sheetImage
                viewModelSheetImage = viewModel.getSheetImage();
                // read viewModel.url
                goodsUrl = viewModel.getUrl();
                // read viewModel.show
                viewModelIsShow = viewModel.isShow();
                // read viewModel.info
                info = viewModel.getInfo();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsShow) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            java.lang.String sheetImage0 = null;
            java.lang.String sheetImage1 = null;
            java.lang.String sheetImage2 = null;
            java.lang.String sheetImage3 = null;
            // getFromArray yields null for an index past the end. For example, a model with two
            // sheet images fills sheetImage0 and sheetImage1 and leaves the other two null.
            if (viewModelSheetImage != null) {
                // read viewModel.sheetImage[2]
                sheetImage2 = getFromArray(viewModelSheetImage, 2);
                // read viewModel.sheetImage[1]
                sheetImage1 = getFromArray(viewModelSheetImage, 1);
                // read viewModel.sheetImage[0]
                sheetImage0 = getFromArray(viewModelSheetImage, 0);
                // read viewModel.sheetImage[3]
                sheetImage3 = getFromArray(viewModelSheetImage, 3);
            }
            // 8 is View.GONE and 0 is View.VISIBLE. When isShow is true, the avatar, name and time
            // are hidden; otherwise they are shown.
            if (viewModelIsShow) {
                    showVisibility = 8;
                } else {
                    showVisibility = 0;
                }
            int fabulous = 0;
            int periodGet = 0;
            int isFabu = 0;
            int comment = 0;
            int status = 0;
            java.lang.String viewModelInfoCover = null;
            if (info != null) {
                // read viewModel.info.create_time
                viewModelInfoGetCreate_time = info.getCreate_time();
                // read viewModel.info.nickname
                viewModelInfoGetNickname = info.getNickname();
                // read viewModel.info.fabulous
                fabulous = info.getFabulous();
                // read viewModel.info.price
                viewModelInfoGetPrice = info.getPrice();
                // read viewModel.info.period_get
                periodGet = info.getPeriod_get();
                // read viewModel.info.cover
                viewModelInfoCover = info.getCover();
                // read viewModel.info.title
                viewModelInfoGetTitle = info.getTitle();
                // read viewModel.info.is_fabu
                isFabu = info.getIs_fabu();
                // read viewModel.info.comment
                comment = info.getComment();
                // read viewModel.info.status
                status = info.getStatus();
            }
            // Each URL is the model's url prefix joined with the image path. Java string
            // concatenation turns a null part into the text "null", but a null or empty path also
            // makes its image GONE below.
            img3Url = (goodsUrl) + (sheetImage2);
            boolean img3Empty = TextUtils.isEmpty(sheetImage2);
            boolean img2Empty = TextUtils.isEmpty(sheetImage1);
            img2Url = (goodsUrl) + (sheetImage1);
            img1Url = (goodsUrl) + (sheetImage0);
            boolean img1Empty = TextUtils.isEmpty(sheetImage0);
            img4Url = (goodsUrl) + (sheetImage3);
            boolean img4Empty = TextUtils.isEmpty(sheetImage3);
            nicknameEmpty = TextUtils.isEmpty(viewModelInfoGetNickname);
            fabulousText = java.lang.String.valueOf(fabulous);
            // The period string resource is used as a format pattern with period_get as its
            // argument, read through the resources of mboundView9.
            periodText = java.lang.String.format(this.mboundView9.getResources().getString(R.string.item_recent_preiod), java.lang.Integer.valueOf(periodGet));
            goodsImgUrl = (goodsUrl) + (viewModelInfoCover);
            // An is_fabu of 0 selects the grey colour for the like count; any other value selects
            // the red one.
            boolean notFabu = (isFabu) == (0);
            commentText = java.lang.String.valueOf(comment);
            // Only status 1 counts as buying; every other status, 0 included, shows the opening
            // text on itemGoodsBtn.
            boolean statusBuying = (status) == (1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (img3Empty) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (img2Empty) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (img1Empty) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (img4Empty) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (nicknameEmpty) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (notFabu) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusBuying) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Example: sheetImage ["a.jpg", ""] gives img1Visibility 0 and visibility 8 for images
            // 2, 3 and 4, because the empty string and the two missing entries all count as empty.
            img3Visibility = img3Empty ? 8 : 0;
            img2Visibility = img2Empty ? 8 : 0;
            img1Visibility = img1Empty ? 8 : 0;
            img4Visibility = img4Empty ? 8 : 0;
            if (notFabu) {
                    commentTvColor = getColorFromResource(this.itemSheetCommentTv, R.color.color_666666);
                } else {
                    commentTvColor = getColorFromResource(this.itemSheetCommentTv, R.color.color_ff1c2a);
                }
            goodsStatusText = this.itemGoodsBtn.getResources().getString(statusBuying ? R.string.item_goods_status_buying : R.string.item_goods_status_opening);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // an empty nickname is shown as an anonymous user
            if (nicknameEmpty) {
                viewModelInfoGetNickname = this.winShowName.getResources().getString(R.string.anonymous_user);
            }
        } else {
            // When nothing is dirty the nickname is cleared, but no view is written in that case
            // either.
            viewModelInfoGetNickname = null;
        }
        // All view writes happen together under the same dirty check, so a rebind rewrites every
        // bound field of the item at once.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemGoodsBtn, goodsStatusText);
            MvvmUtil.imageLoader(this.itemGoodsImg, goodsImgUrl);
            TextViewBindingAdapter.setText(this.itemGoodsPriceOld, viewModelInfoGetPrice);
            // The like count (fabulous) goes into itemSheetCommentTv with the colour picked from
            // is_fabu, while mboundView14 receives the comment count.
            TextViewBindingAdapter.setText(this.itemSheetCommentTv, fabulousText);
            this.itemSheetCommentTv.setTextColor(commentTvColor);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelInfoGetTitle);
            TextViewBindingAdapter.setText(this.mboundView14, commentText);
            TextViewBindingAdapter.setText(this.mboundView9, periodText);
            this.winShowAvatar.setVisibility(showVisibility);
            // Each comment image is loaded with MvvmUtil.imageLoader and then given its
            // visibility, so a slot with an empty path stays hidden even though a URL was built
            // for it.
            MvvmUtil.imageLoader(this.winShowCommentImg1, img1Url);
            this.winShowCommentImg1.setVisibility(img1Visibility);
            MvvmUtil.imageLoader(this.winShowCommentImg2, img2Url);
            this.winShowCommentImg2.setVisibility(img2Visibility);
            MvvmUtil.imageLoader(this.winShowCommentImg3, img3Url);
            this.winShowCommentImg3.setVisibility(img3Visibility);
            MvvmUtil.imageLoader(this.winShowCommentImg4, img4Url);
            this.winShowCommentImg4.setVisibility(img4Visibility);
            TextViewBindingAdapter.setText(this.winShowName, viewModelInfoGetNickname);
            // The same showVisibility value drives the avatar, name and time, so these three
            // appear or hide together.
            this.winShowName.setVisibility(showVisibility);
            TextViewBindingAdapter.setText(this.winShowTime, viewModelInfoGetCreate_time);
            this.winShowTime.setVisibility(showVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
