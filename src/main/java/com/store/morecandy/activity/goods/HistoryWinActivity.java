/*
 * Shows a paged list of past winners for one goods item, using the shop id of the GoodsDetailInfo
 * passed in. BaseListActivity drives the flow: it calls loadData with a page index, and the
 * handle-data listener unwraps each HistoryWinInfo response into its DataBean list for
 * ItemHistoryWin rows.
 */
package com.store.morecandy.activity.goods;

import android.content.Context;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.GoodsDetailInfo;
import com.store.morecandy.bean.HistoryWinInfo;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemHistoryWin;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class HistoryWinActivity extends BaseListActivity<HistoryWinInfo.DataBean> {
    private static final int ID_HISTORY_WIN=1;

    private GoodsDetailInfo goodsInfo;

    @Override
    protected void initList(WgList<HistoryWinInfo.DataBean> list) {
        super.initList(list);
        list.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5).sizeResId(R.dimen.new_1px).marginResId(R.dimen.new_30px).build());
        // Enables load-more so the list can ask for further pages through loadData.
        list.setLoadMore();
    }

    @Override
    public void handleObject(String action, Object... object) {
        super.handleObject(action, object);
        // The first passed object must be a GoodsDetailInfo. loadData reads its shop id, so this
        // must run before the first load.
        goodsInfo= (GoodsDetailInfo) object[0];
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId=R.layout.activity_history_win;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void loadData(int index, HttpHelper httpHelper) {
        super.loadData(index, httpHelper);
        // The page index from the base list is sent along with the shop id, so each page is its
        // own request.
        LogicRequest.getGoodsHistoryWin(ID_HISTORY_WIN,goodsInfo.getShop_id(),index,httpHelper);
    }

    @Override
    protected AdapterBaseList<HistoryWinInfo.DataBean> setAdapter() {
        return new WgAdapter<HistoryWinInfo.DataBean>(mContext) {
            @Override
            protected ItemBase<HistoryWinInfo.DataBean> createItem(Context context) {
                return new ItemHistoryWin(context);
            }
        };
    }

    @Override
    protected String setActionTitle() {
        return getResources().getString(R.string.a_history_win_title);
    }

    @Override
    protected WgList.OnHandleDataListener<HistoryWinInfo.DataBean> setOnHandleDataListener() {
        return httpResult -> {
            HistoryWinInfo info= HttpResult.getResults(httpResult);
            // Only the data list inside the response wrapper goes to the adapter.
            return info.getData();
        };
    }
}
