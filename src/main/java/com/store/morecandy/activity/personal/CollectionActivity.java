/*
 * Lists the user's collected shops, marks every loaded entry as collected, and lets each row
 * toggle its collection state. A row callback stores the tapped position in currentPos and sends
 * LogicRequest.collect for that shop. When the ID_COLLECT response arrives, onHttpCallBack flips
 * the isCollect flag of the entry at currentPos and redraws. Pages load through
 * LogicRequest.getCollection, and an inflated empty view is attached when a page comes back with
 * no entries.
 */
package com.store.morecandy.activity.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.CollectionInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemCollection;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class CollectionActivity extends BaseListActivity<CollectionInfo> {
    private static final int ID_GET_COLLECTION = 1;
    private static final int ID_COLLECT = 2;
    /**
     * Position of the row whose collect request was last sent; it stays -1 until a row is tapped
     * and is read only when the ID_COLLECT response arrives.
     */
    private int currentPos = -1;
    private View emptyView;

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_collection;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void initList(WgList<CollectionInfo> list) {
        super.initList(list);
        list.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.new_1px)
                .marginResId(R.dimen.new_30px).build());
        list.setLoadMore();
        // Sends the same getCollection request as loadData below, using the page number the list
        // passes in.
        list.setLoadDataListener((mHelper, pageNo) -> {
            LogicRequest.getCollection(ID_GET_COLLECTION, pageNo, mHelper);
        });
        // Inflated once with no parent and kept, so every empty page reuses this same view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_collection, null);
    }

    @Override
    protected AdapterBaseList<CollectionInfo> setAdapter() {
        return new WgAdapter<CollectionInfo>(mContext) {
            @Override
            protected ItemBase<CollectionInfo> createItem(Context mContext) {
                // The callback position indexes vList.getList(), so the shop id sent belongs to
                // the tapped row; currentPos keeps that position for the response.
                return new ItemCollection(mContext).setCallBack((mType, mPos, args) -> {
                    currentPos = mPos;
                    LogicRequest.collect(ID_COLLECT, vList.getList().get(mPos).getShop_id(), getHttpHelper());
                });
            }
        };
    }

    @Override
    protected String setActionTitle() {
        return getResources().getString(R.string.a_collection_title);
    }

    @Override
    protected void loadData(int pageIndex, HttpHelper mHelper) {
        super.loadData(pageIndex, mHelper);
        LogicRequest.getCollection(ID_GET_COLLECTION, pageIndex, mHelper);
    }

    @Override
    protected WgList.OnHandleDataListener<CollectionInfo> setOnHandleDataListener() {
        return (object -> {
            BaseListResult<CollectionInfo> results =
                    (BaseListResult<CollectionInfo>) com.store.morecandy.http.HttpResult.getResults(object);
            // Entries returned by this request are already in the user's collection, so each is
            // flagged collected before display.
            for (CollectionInfo info : results.getData()) {
                info.setCollect(true);
            }
            // An empty page attaches emptyView, and the empty list is still returned to the list.
            if (results.getData().size() == 0) vList.setEmptyView(emptyView);
            return results.getData();
        });
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_COLLECT:
                // Flips the flag rather than setting it, so a second tap on the same row sends
                // collect again and flips it back.
                vList.getList().get(currentPos).setCollect(!vList.getList().get(currentPos).isCollect());
                vList.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a fixed analytics event key every time the screen returns to the foreground, not
        // only on creation.
        UMEventUtil.report(mContext, "mine011");
    }
}
