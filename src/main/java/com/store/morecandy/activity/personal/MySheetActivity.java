/*
 * Shows the user's own sheets in a paged list and lets each row be liked or unliked. The base list
 * activity calls loadData for each page and passes each response through the handle-data listener,
 * which unwraps the entries and attaches an empty view when none come back. A like tap records the
 * row index in currentPos and sends a request tagged ID_FABULOUS. When that response arrives,
 * onHttpCallBack flips the row's liked flag and count locally and redraws the list.
 */
package com.store.morecandy.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemSheet;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class MySheetActivity extends BaseListActivity<SheetInfo> {
    /**
     * Request id that tags the like request, so its response can be recognized in onHttpCallBack.
     */
    public static final int ID_FABULOUS = 3;

    private View emptyView;
    /**
     * Row index of the last like tap. It is written before the request is sent and read when the
     * response arrives, and stays -1 until the first tap.
     */
    private int currentPos = -1;

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_my_sheet;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void initList(WgList<SheetInfo> list) {
        super.initList(list);
        list.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.new_1px)
                .marginResId(R.dimen.new_30px)
                .build());
        list.setLoadMore();
        // Inflated once here, then attached by the handle-data listener only when a page comes
        // back with no entries.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_sheet, null);
    }

    @Override
    protected AdapterBaseList<SheetInfo> setAdapter() {
        return new WgAdapter<SheetInfo>(mContext) {
            @Override
            protected ItemBase<SheetInfo> createItem(Context context) {
                return new ItemSheet(context, true).setCallBack((type, pos, objs) -> {
                    //点赞
                    currentPos = pos;
                    // Looks up the tapped row's id through the adapter list, so pos must index
                    // that same list.
                    LogicRequest.sheetFabulous(ID_FABULOUS, mAdapter.getList().get(pos).getId(), getHttpHelper());
                });
            }
        };
    }


    @Override
    protected String setActionTitle() {
        return getResources().getString(R.string.a_my_sheet_title);
    }

    @Override
    protected void loadData(int page, HttpHelper helper) {
        super.loadData(page, helper);
        LogicRequest.getMySheet(0, page, 2, helper);
    }

    @Override
    protected WgList.OnHandleDataListener<SheetInfo> setOnHandleDataListener() {
        return result -> {
            BaseListResult<SheetInfo> results = com.store.morecandy.http.HttpResult.getResults(result);
            if (results.getData().size() == 0) {
                vList.setEmptyView(emptyView);
            }
            return results.getData();
        };
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        if (id == ID_FABULOUS) {
            // Toggles from the current local state instead of reloading: a row with is_fabu 0 and
            // fabulous 5 becomes 1 and 6, and a second tap brings it back to 0 and 5.
            if (mAdapter.getList().get(currentPos).getIs_fabu() == 0) {
                mAdapter.getList().get(currentPos).setIs_fabu(1);
                mAdapter.getList().get(currentPos).setFabulous(mAdapter.getList().get(currentPos).getFabulous() + 1);
            } else {
                mAdapter.getList().get(currentPos).setIs_fabu(0);
                mAdapter.getList().get(currentPos).setFabulous(mAdapter.getList().get(currentPos).getFabulous() - 1);
            }
            vList.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a result with RESULT_OK under request code 123 reloads the list, and it does so
            // without the progress indicator.
            if (requestCode == 123) {
                vList.refreshNoProgress();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMEventUtil.report(mContext, "mine008");
    }
}
