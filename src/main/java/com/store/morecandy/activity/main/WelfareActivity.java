package com.store.morecandy.activity.main;

import android.content.Context;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.WelfareInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.http.HttpResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemWelfare;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * Shows a paged list of welfare entries separated by 1px dividers with a 30px margin. Each page
 * request sends fixed filter arguments and the page number from the list. The handle-data listener
 * returns the page's data list from the BaseListResult. Rows are built as ItemWelfare with a fixed
 * list label.
 */
public class WelfareActivity extends BaseListActivity<WelfareInfo> {
    /**
     * Request id sent with every page request.
     */
    private static final int ID_GET_WELFARE_LIST = 1;

    @Override
    protected void initList(WgList<WelfareInfo> list) {
        super.initList(list);
        list.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.new_1px)
                .marginResId(R.dimen.new_30px)
                .build());
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_welfare;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected AdapterBaseList<WelfareInfo> setAdapter() {
        return new WgAdapter<WelfareInfo>(mContext) {
            @Override
            protected ItemBase<WelfareInfo> createItem(Context context) {
                return new ItemWelfare(context, "活动列表");
            }
        };
    }

    @Override
    protected String setActionTitle() {
        return getResources().getString(R.string.f_personal_welfare);
    }

    @Override
    protected void loadData(int page, HttpHelper h) {
        super.loadData(page, h);
        // Every filter argument is fixed, and only the page comes from the list; the request goes
        // through the list's helper h.
        LogicRequest.getWelfareList(ID_GET_WELFARE_LIST, 0, 1, 0, "", 0, 0, page, h);
    }

    @Override
    protected WgList.OnHandleDataListener<WelfareInfo> setOnHandleDataListener() {
        // Uses this app's HttpResult.getResults to unwrap the page, not the framework class that
        // StoreActivity uses.
        return result -> ((BaseListResult<WelfareInfo>) HttpResult.getResults(result)).getData();
    }
}
