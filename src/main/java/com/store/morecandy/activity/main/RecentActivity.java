/*
 * Lists recent entries through the shared list base class. Each load calls LogicRequest.newest,
 * and the data listener pulls the list out of the reply. The adapter draws each RecentInfo as an
 * ItemRecentVertical row, with inset dividers between rows.
 */
package com.store.morecandy.activity.main;

import android.content.Context;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.RecentInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemRecentVertical;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class RecentActivity extends BaseListActivity<RecentInfo> {

    private static final int ID_NEWEST = 0x01;

    @Override
    protected void loadData(int page, HttpHelper helper) {
        super.loadData(page, helper);
        // The page number is not sent with the request, so every page load asks for the same
        // newest list.
        LogicRequest.newest(ID_NEWEST, helper);
    }

    @Override
    protected WgList.OnHandleDataListener<RecentInfo> setOnHandleDataListener() {
        // Unwraps the reply with the app's own HttpResult, casts it to BaseListResult and returns
        // its data list to the WgList.
        return result -> ((BaseListResult) com.store.morecandy.http.HttpResult.getResults(result)).getData();
    }

    @Override
    protected void initList(WgList<RecentInfo> wgList) {
        super.initList(wgList);
        // Thin color_f5f5f5 dividers, inset by the new_30px margin, separate the rows.
        wgList.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.new_1px)
                .marginResId(R.dimen.new_30px)
                .build());
    }
    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_recent;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(RecentActivity.this,true);
    }
    @Override
    protected AdapterBaseList<RecentInfo> setAdapter() {
        return new WgAdapter<RecentInfo>(mContext) {

            @Override
            protected ItemBase<RecentInfo> createItem(Context context) {
                return new ItemRecentVertical(context);
            }
        };
    }

    @Override
    protected String setActionTitle() {
        return getString(R.string.block_home_recent_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports an analytics event each time the screen resumes, including returns from other
        // screens.
        UMEventUtil.report(mContext, "lottery002");
    }
}
