/*
 * Shows a store screen with a category tab bar, sort options and a paged goods list. loadData
 * first fetches the goods types. The type callback fills the tab with a blank entry in front and
 * only then starts the list. Each page load turns the current sort choice into three request flags
 * and asks for goods in the current category. The handle-data listener can append an "ad" String
 * marker to a full page. The adapter picks an item and a rounded background for each row from the
 * row's kind and position.
 */
package com.store.morecandy.activity.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.AssemblyInfo;
import com.store.morecandy.bean.GoodsInfo;
import com.store.morecandy.bean.GoodsTypeInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AssemblyUtil;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.block.BlockHomeTab;
import com.store.morecandy.view.block.BlockStore;
import com.store.morecandy.view.item.ItemAd;
import com.store.morecandy.view.item.ItemGoods;
import com.store.morecandy.view.widget.WgBackActionBar;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgMutiAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class StoreActivity extends BaseListActivity {


    @BindView(R.id.a_store_appbar)
    private AppBarLayout vAppbar;
    @BindView(R.id.a_store_block_store_tab)
    private BlockHomeTab vTab;
    @BindView(R.id.a_store_refresh)
    private SwipeRefreshLayout vRefresh;
    @BindView(R.id.a_list_actionbar)
    WgBackActionBar vActionBar;
    @BindView(R.id.a_store_block_store)
    private BlockStore blockStore;
    /**
     * Request id for the goods-type call; loadData passes the same value as a literal 1, and
     * onHttpCallBack matches on it.
     */
    private static final int ID_GET_GOOD_TYPE = 1;
    /**
     * Sort choice from the tab: 1 to 4 select one request flag in the load listener, and any other
     * value sends all flags as 0. Picking a category resets it to 0.
     */
    private int curGetType = 0;
    /**
     * Id of the selected GoodsTypeInfo, sent as the category of every goods request; it starts at
     * 0 until a category is picked.
     */
    private int curType = 0;

    @Override
    protected void initView() {
        super.initView();
        vActionBar.setOnWgActionBarBaseListener(v -> onBackPressed());
        vRefresh.setColorSchemeResources(R.color.theme_color);
        // A pull reloads the list without the list's own progress indicator; the load-finish
        // listener set in initList stops the spinner again.
        vRefresh.setOnRefreshListener(() -> vList.refreshNoProgress());
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0); as soon
        // as the bar is scrolled up the refresh layout is disabled.
        vAppbar.addOnOffsetChangedListener((appBarLayout, offset) -> vRefresh.setEnabled(offset >= 0));
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_store;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void initList(WgList list) {
        super.initList(list);
        // The list's built-in refresh is off because the surrounding SwipeRefreshLayout handles
        // pulls.
        list.setRefreshEnable(false);
        // The handle-data listener treats a page of exactly 10 goods as full, so changing this
        // size changes when the ad marker is added.
        list.setPageSize(10);
        list.getListView().setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.new_64px));
        // With clipToPadding off, rows scroll through the bottom padding, and the last row can
        // still rise clear of it.
        list.getListView().setClipToPadding(false);
        vTab.setCallBack((viewId, postion, param) -> {
            switch (viewId) {
                case R.id.block_home_tab_all:
                    // The "all" tab sends the sort type as an int in param[0]; the category stays
                    // unchanged.
                    curGetType = (int) param[0];
                    vList.refreshNoProgress();
                    break;
                case R.id.block_tab_list:
                    // Choosing a category takes its id, drops the sort back to 0 and calls
                    // refreshGetType on the tab before the list reloads.
                    curType = ((GoodsTypeInfo) param[0]).getId();
                    curGetType = 0;
                    vTab.refreshGetType();
                    vList.refreshNoProgress();
                    break;
            }
        });
        list.setLoadFinishListener(g -> vRefresh.setRefreshing(false));
    }

    @Override
    protected void initListener() {
        super.initListener();
        vList.setLoadMore();
        vList.setLoadDataListener((h, p) -> {
            // Only one flag is set per request. Example: curGetType 2 gives latest_evaluate 1 with
            // the others 0, and curGetType 4 gives lowest_fee 2.
            int latestIntro = 0;
            int latest_evaluate = 0;
            int lowest_fee = 0;
            switch (curGetType) {
                case 1:
                    latestIntro = 1;
                    break;
                case 2:
                    latest_evaluate = 1;
                    break;
                case 3:
                    lowest_fee = 1;
                    break;
                case 4:
                    lowest_fee = 2;
                    break;
                default:
                    break;
            }
            // The store block is reloaded on every page request, including load-more pages, not
            // only the first page.
            blockStore.loadData();
            // The call goes through the list's helper h, not getHttpHelper(). Example: sort 3,
            // category 5, page 2 sends category 5, page 2, latest_evaluate 0, latestIntro 0,
            // lowest_fee 1.
            LogicRequest.getGoodsList(1, curType, p, latest_evaluate, latestIntro, lowest_fee
                    , h);
        });
    }

    @Override
    protected AdapterBaseList<GoodsInfo> setAdapter() {
        return new WgMutiAdapter(mContext) {
            @Override
            protected void setData(View v, int position) {
                // Rounded corners follow the row's place in mList, and any "ad" marker counts as a
                // row. Example: three rows get a top-rounded, a plain white and a bottom-rounded
                // background; a single row is rounded all round.
                if (mList.size() == 1) {
                    v.setBackgroundResource(R.drawable.white_bg_small_round_corner);
                } else if (position == 0) {
                    v.setBackgroundResource(R.drawable.white_bg_small_round_corner_top);
                } else if (position == mList.size() - 1) {
                    v.setBackgroundResource(R.drawable.white_bg_small_round_corner_bottom);
                } else {
                    v.setBackgroundResource(R.color.white);
                }
                super.setData(v, position);
            }

            @Override
            protected ItemBase createItem(Context context, int position) {
                ItemBase base;
                // createItem builds an ItemAd when its int argument is 0, which is the value
                // getItemViewType gives String entries; any other value builds a goods item.
                if (position == 0) {
                    base = new ItemAd(context);
                } else {
                    base = new ItemGoods(context, "糖豆商城");
                }
                // Both item kinds get the same 30px start and end margins, so ads line up with
                // goods rows.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.new_30px));
                params.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.new_30px));
                base.setLayoutParams(params);
                return base;
            }

            @Override
            public int getItemViewType(int position) {
                // The "ad" marker added by the handle-data listener is the only String entry and
                // reports type 0; GoodsInfo rows report 1.
                if (mList.get(position) instanceof String) {
                    return 0;
                }
                return 1;
            }
        };
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Only the goods types are requested here; the first goods page waits for them in
        // onHttpCallBack.
        LogicRequest.getGoodsType(1, getHttpHelper());
    }

    @Override
    public void onHttpCallBack(int what, int id, String url, Object tag, HttpResult result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_GET_GOOD_TYPE:
                List<GoodsTypeInfo> typeInfos = HttpResult.getResults(result);
                // A blank GoodsTypeInfo goes in front of the server's types at index 0. The goods
                // list is loaded only after the tab has its entries.
                typeInfos.add(0, new GoodsTypeInfo());
                vTab.setList(typeInfos);
                vList.loadData();
                break;
        }
    }

    /**
     * Adds nothing to the base class; goods requests are made by the load listener set in
     * initListener.
     */
    @Override
    protected void loadData(int page, HttpHelper h) {
        super.loadData(page, h);
    }

    @Override
    protected WgList.OnHandleDataListener setOnHandleDataListener() {
        return result -> {
            List<GoodsInfo> list = ((BaseListResult<GoodsInfo>) HttpResult.getResults(result)).getData();
            // The goods are copied into an Object list so that the String marker can be appended
            // after them.
            List<Object> infos = new ArrayList<>(list);
            // The marker is added only if assembly entry 9 exists and is displayed, and only if
            // the page holds exactly 10 goods. Example: a page with 7 goods gets no ad.
            if (AssemblyUtil.getAssemblyInfos().size() > 9 && ((AssemblyInfo) AssemblyUtil.getAssemblyInfos().get(9)).getIs_display() == 1) {
                if (list.size() == 10) {
                    infos.add("ad");
                }
            }
            return infos;
        };
    }

    @Override
    protected String setActionTitle() {
        return getString(R.string.a_store_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the store event on every resume, not only on first open.
        UMEventUtil.report(mContext, "lottery001");
    }
}
