/*
 * Lists new-user welfare items fetched from the server. A tapped item's WelfareDialogInfo is
 * passed to the dialog's callback with code 0. loadData sends the request, initThis sets up the
 * list and its adapter, and onHttpCallBack hands the returned data to that list. The list
 * therefore has to be set up before the response arrives.
 */
package com.store.morecandy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseDialog;
import com.store.morecandy.bean.WelfareDialogInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemWelfareDialog;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class WelfareDialog extends BaseDialog {
    /**
     * Request id sent by loadData and checked in onHttpCallBack.
     */
    private static final int ID_GET_NEW_USER_WELFARE = 1;

    @BindView(R.id.dialog_welfare_list)
    WgList mList;

    public WelfareDialog(Context context) {
        super(context);
    }

    public WelfareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WelfareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_welfare;
    }

    @Override
    protected void loadData() {
        super.loadData();
        LogicRequest.getNewUserWelfareList(
                ID_GET_NEW_USER_WELFARE,
                getHttpHelper());
    }

    @Override
    protected void initThis() {
        super.initThis();

        mList.initList(1, 0);
        // Refresh and overscroll are turned off, so the list shows only what the single request
        // returned.
        mList.setRefreshEnable(false);
        mList.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Transparent vertical dividers new_20px wide serve as spacing between items.
        mList.setDividerDecration(new VerticalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.transparent)
                .sizeResId(R.dimen.new_20px)
                .build());
        mList.setAdapter(new WgAdapter<WelfareDialogInfo>(mContext) {
            @Override
            protected ItemBase<WelfareDialogInfo> createItem(Context context) {
                // Item callbacks carry the item's info in objects[0]. The dialog forwards it only
                // when mCallback is set.
                return new ItemWelfareDialog(context).setCallBack((type, code, objects) -> {
                    WelfareDialogInfo info = (WelfareDialogInfo) objects[0];

                    if (WelfareDialog.this.mCallback != null) {
                        WelfareDialog.this.mCallback.callback(0, info);
                    }
                });
            }
        });
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);

        if (id == ID_GET_NEW_USER_WELFARE) {
            // The result is read as a list payload without checking success first, and its data
            // replaces the list's contents.
            BaseListResult<WelfareDialogInfo> results = HttpResult.getResults(result);
            mList.handleData(results.getData());
        }
    }
}
