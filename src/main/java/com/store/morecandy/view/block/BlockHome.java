/*
 * Builds the home screen header: a rotating banner, a scrolling notice marquee, a horizontal
 * category strip with a scroll indicator, a list of recent posts and an info-stream ad. initThis
 * wires the adapters and listeners. loadData then fires the banner, notice and newest requests
 * through the shared HTTP helper and refreshes the category strip. onHttpCallBack routes each
 * response by its request id into the matching adapter or widget. resume, pause and destory pass
 * lifecycle on to the ad view, banner and marquee, but only when the host calls them.
 */
package com.store.morecandy.view.block;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.activity.main.RecentActivity;
import com.store.morecandy.base.BaseView;
import com.store.morecandy.bean.BannerInfo;
import com.store.morecandy.bean.CategoryInfo;
import com.store.morecandy.bean.NotifyInfo;
import com.store.morecandy.bean.RecentInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AdConstants;
import com.store.morecandy.utils.AssemblyUtil;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemCategory;
import com.store.morecandy.view.item.ItemNotify;
import com.store.morecandy.view.item.ItemRecent;
import com.store.morecandy.view.widget.MarqueeList;
import com.store.morecandy.view.widget.WgList;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.RecyclerView;

public class BlockHome extends BaseView {
    @BindView(R.id.block_home_banner)
    private BlockBanner vBanner;
    @BindView(R.id.block_home_notify)
    private MarqueeList<NotifyInfo> vNotifyList;
    @BindView(R.id.block_home_recent_list)
    private RecyclerView vRecentList;
    @BindView(R.id.block_home_recent_holder)
    ConstraintLayout recentHolder;
    @BindView(R.id.block_home_category_list)
    WgList<CategoryInfo> categoryList;
    @BindView(R.id.block_home_category_progress)
    ImageView progress;
    @BindView(R.id.block_home_category_progress_holder)
    ImageView progressHolder;

    @BindView(R.id.ad_content)
    private AdViewGroup vAdGroup;

    private ConstraintLayout.LayoutParams progressParams;

    /**
     * Request ids sent with each call in loadData. onHttpCallBack switches on them to tell
     * responses apart, so they must stay distinct.
     */
    private static final int ID_GET_BANNER = 1;
    // 获取通知
    private static final int ID_GET_NOTIFY_LIST = 2;
    // 获取最新晒单
    private static final int ID_NEWEST = 3;

    /**
     * Only the category strip's own load listener uses this id, and onHttpCallBack has no case for
     * it.
     */
    private static final int ID_GET_CATEGORY = 4;

    /**
     * Both adapters are created in initThis and filled from onHttpCallBack, which relies on
     * initThis having run first.
     */
    private WgAdapter<NotifyInfo> mNotifyAdapter;
    private WgAdapter<RecentInfo> mRecentAdapter;

    public BlockHome(Context context) {
        super(context);
    }

    public BlockHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initThis() {
        super.initThis();
        vRecentList.initList(1, 0);
        mRecentAdapter = new WgAdapter<RecentInfo>(mContext) {
            @Override
            protected ItemBase<RecentInfo> createItem(Context context) {
                return new ItemRecent(context);
            }
        };
        // A transparent divider of new_30px spaces the recent items without drawing a line.
        vRecentList.setDividerDecration(new VerticalDividerItemDecoration.Builder(mContext).colorResId(R.color.transparent).sizeResId(R.dimen.new_30px).build());
        vRecentList.setAdapter(mRecentAdapter);

        mNotifyAdapter = new WgAdapter<NotifyInfo>(mContext) {
            @Override
            protected ItemBase<NotifyInfo> createItem(Context context) {

                return new ItemNotify(context);
            }
        };
        vNotifyList.setAdapter(mNotifyAdapter);
        vNotifyList.setEnabled(false);


        //计算广告位的高度
        int adW = UIHelper.scrW - mContext.getResources().getDimensionPixelOffset(R.dimen.new_40px) * 2;
        // The ad slot spans the screen minus new_40px on each side, and its height is 0.336 of
        // that width. With a 1080 px screen and a 40 px margin, adW is 1000 and the height is 336.
        // A result code of -1 hides the slot, and any other code leaves it as it is.
        LrAdApi.showInfoStreamAd((Activity) mContext, AdConstants.banner_id, "", adW,
                (int) (adW * 0.336F), vAdGroup, (code, result) -> {
                    if (-1 == code) {
                        vAdGroup.setVisibility(GONE);
                    }
                });

        // Kept so the scroll listener can move the indicator by editing this same params object
        // and applying it again.
        progressParams = (ConstraintLayout.LayoutParams) progress.getLayoutParams();
        // The strip loads through the handler it supplies rather than getHttpHelper, so its
        // response reaches the handle-data listener below instead of onHttpCallBack.
        categoryList.setLoadDataListener((handler, pager) -> {
            LogicRequest.getHomeCategory(ID_GET_CATEGORY, handler);
        });

        // Sizes the strip by item count. More than four items shows the indicator and uses
        // new_240px; four or fewer hides it and uses new_218px. The list is returned unchanged for
        // display.
        categoryList.setHandleDataListener(result -> {
            List lists = HttpResult.getResults(result);
            ViewGroup.LayoutParams params = categoryList.getLayoutParams();
            if (lists.size() > 4) {
                progress.setVisibility(VISIBLE);
                progressHolder.setVisibility(VISIBLE);
                params.height = (int) getResources().getDimensionPixelOffset(R.dimen.new_240px);
            } else {
                progress.setVisibility(GONE);
                progressHolder.setVisibility(GONE);
                params.height = (int) getResources().getDimensionPixelOffset(R.dimen.new_218px);
            }
            categoryList.setLayoutParams(params);
            return lists;
        });

        categoryList.setAdapter(new WgAdapter<CategoryInfo>(mContext) {
            @Override
            protected ItemBase<CategoryInfo> createItem(Context context) {
                return new ItemCategory(context);
            }
        });
        categoryList.initList(1, 0);

        categoryList.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Maps the strip's horizontal scroll onto the indicator's start margin.
        categoryList.getListView().addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            // distance adds up every reported dx, so it follows the offset from the strip's start.
            // total is the scroll range minus the visible extent, recomputed on each event.
            int distance = 0;
            int total = 0;

            @Override
            public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                distance += dx;
                total = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
                // The margin is new_40px scaled by distance/total, so it runs from 0 at the left
                // end to new_40px at the right end. With total 600 and distance 300 it is half of
                // new_40px.
                progressParams.setMarginStart((int) ((double) getResources().getDimensionPixelOffset(R.dimen.new_40px) * (double) distance / (double) total));
                progress.setLayoutParams(progressParams);
            }
        });
    }

    /**
     * Hides the strip and its indicator when the assembly list has an entry at index 18 whose
     * is_display is 0. The size check keeps get(18) in range, and nothing here ever shows them
     * again.
     */
    public void setCategoryListVisibility() {
        if (AssemblyUtil.getAssemblyInfos().size() > 18 && AssemblyUtil.getAssemblyInfos().get(18).getIs_display() == 0) {
            categoryList.setVisibility(GONE);
            progress.setVisibility(GONE);
            progressHolder.setVisibility(GONE);
        }
    }

    /**
     * Same check at index 9, hiding only the ad group.
     */
    public void showBanner() {
        if (AssemblyUtil.getAssemblyInfos().size() > 9 && AssemblyUtil.getAssemblyInfos().get(9).getIs_display() == 0) {
            vAdGroup.setVisibility(GONE);
        }
    }

    @Override
    @OnClick({R.id.block_home_recent_more_tv, R.id.block_home_recent_more_img})
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.block_home_recent_more_tv:
            case R.id.block_home_recent_more_img:
                // 晒单
                goToActivity(RecentActivity.class);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.block_home;
    }


    /**
     * The three requests are independent, and their results come back through onHttpCallBack in
     * whatever order they arrive.
     */
    public void loadData() {
        // 获取广告
        LogicRequest.banner(ID_GET_BANNER, getHttpHelper());
        // 获取公告
        LogicRequest.notifyList(ID_GET_NOTIFY_LIST, getHttpHelper());
        //最新晒单
        LogicRequest.newest(ID_NEWEST, getHttpHelper());

        categoryList.refreshNoProgress();
    }


    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);

        switch (id) {
            case ID_GET_BANNER:
                List<BannerInfo> banners = HttpResult.getResults((HttpResult<List<BannerInfo>>) result);
                vBanner.setList(banners);
                // Rotation restarts on each banner response, with the same 5000 period that resume
                // uses. The click listener captures this response's list, so click positions index
                // into it.
                vBanner.startTurning(5000);
                vBanner.setOnItemClickListener(position -> {
                    UMEventUtil.report(mContext, "index004");
                    Intent action = new Intent();
                    action.setAction(Intent.ACTION_VIEW);
                    // Each click opens the banner's url with ACTION_VIEW in whatever app handles
                    // it.
                    action.setData(Uri.parse(banners.get(position).getUrl()));
                    ActivityUtils.startActivity(action);
                });
                break;

            case ID_GET_NOTIFY_LIST:
                // 公告
                BaseListResult<NotifyInfo> notifyResult =
                        HttpResult.getResults((HttpResult<BaseListResult<NotifyInfo>>) result);
                mNotifyAdapter.setList(notifyResult.getData());
                // The marquee starts only when at least one notice arrived; an empty list leaves
                // it stopped.
                if (notifyResult.getData().size() > 0) {
                    vNotifyList.startMarquee();
                }
                break;
            case ID_NEWEST:
                //最新晒单
                BaseListResult<RecentInfo> newestResult = HttpResult.getResults((HttpResult<BaseListResult<RecentInfo>>) result);
                // Replaces the recent items; the section's visibility changes only through
                // setRecentVisibility.
                mRecentAdapter.setList(newestResult.getData());
                break;
        }
    }

    /**
     * Hides the recent section when size is 0 and shows it for any other value.
     */
    public void setRecentVisibility(int size) {
        if (size == 0) {
            recentHolder.setVisibility(GONE);
        } else {
            recentHolder.setVisibility(VISIBLE);
        }
    }

    /**
     * The notice marquee is not restarted here. pause destroys it, and only a later notice
     * response starts it again.
     */
    public void resume() {
        if (vAdGroup != null) {
            vAdGroup.onResume();
        }
        if (vBanner != null) {
            vBanner.startTurning(5000);
        }
    }

    public void pause() {
        if (vAdGroup != null) {
            vAdGroup.onPause();
        }
        if (vBanner != null) {
            vBanner.stopTurning();
        }
        if (vNotifyList != null) {
            vNotifyList.destory();
        }
    }

    /**
     * Releases the marquee and the ad view.
     */
    public void destory() {
        if (vNotifyList != null) {
            vNotifyList.destory();
        }
        vAdGroup.onDestory();
    }

}
