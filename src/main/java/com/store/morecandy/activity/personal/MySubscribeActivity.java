/*
 * Lists the user's subscription records under two header tabs: subscribeType 0 is the waiting tab
 * and 1 is the reminded tab. Tapping a tab sets subscribeType, restyles the header and refreshes
 * the list. loadData then requests that tab's records, and the handle-data listener stamps the
 * type onto each entry. Tapping a row's delete control stores its id and index and builds a bottom
 * dialog whose button either deletes the record or cancels the subscription, depending on
 * subscribeType. onHttpCallBack tells the two responses apart by request id: a delete reloads the
 * whole list, while a cancel only rewrites the tapped row's tips text.
 */
package com.store.morecandy.activity.personal;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.activity.main.WelfareDetailActivity;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.SubscribeInfo;
import com.store.morecandy.dialog.CommonDialog;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemSubscribe;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class MySubscribeActivity extends BaseListActivity<SubscribeInfo> {

    @BindView(R.id.header_my_subscribe_wait)
    private TextView wTv;
    @BindView(R.id.header_my_subscribe_wait_line)
    private View wLine;
    @BindView(R.id.header_my_subscribe_reminded)
    private TextView rTv;
    @BindView(R.id.header_my_subscribe_reminded_line)
    private View rLine;

    /**
     * Current tab. loadData, initDialog, the handle-data listener and initList all read it, so it
     * must be set before a refresh.
     */
    private int subscribeType = 0;
    /**
     * Rebuilt on every delete tap and set to null once its button is pressed.
     */
    private CommonDialog dialog;
    /**
     * Id and list index of the row whose delete control was tapped last; both are -1 until then.
     */
    private int currentId = -1;
    private int currentPos = -1;
    /**
     * Request ids shared between the calls below and the switch in onHttpCallBack.
     */
    private static final int ID_GET_SUBSCRIBE = 1;
    private static final int ID_DELETE_SUBSCRIBE = 2;
    private static final int ID_SUBSCRIBE_WELFARE = 3;

    @Override
    protected void initView() {
        super.initView();
    }

    private void initDialog() {
        dialog = new CommonDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_subscribe;
            }
        };
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setAnimation(R.style.DialogBottomAnim);
        // The same button reads as delete on the reminded tab and as cancel on the waiting tab.
        // Any other subscribeType leaves the layout's own text.
        if (subscribeType == 1) {
            ((TextView) dialog.findViewById(R.id.dialog_subscribe_delete)).setText(getString(R.string.a_my_subscribe_delete));
        } else if (subscribeType == 0) {
            ((TextView) dialog.findViewById(R.id.dialog_subscribe_delete)).setText(getString(R.string.a_my_subscribe_cancel));
        }
        // dialog is set to null inside its own listener, so the next delete tap must call
        // initDialog again before show.
        dialog.findViewById(R.id.dialog_subscribe_delete).setOnClickListener(view -> {
            dialog.dismiss();
            dialog = null;
            if (subscribeType == 1) {
                LogicRequest.deleteSubscribeRecord(ID_DELETE_SUBSCRIBE, currentId,getHttpHelper());
            } else if (subscribeType == 0) {
                LogicRequest.subscribeWelfare(ID_SUBSCRIBE_WELFARE, currentId,getHttpHelper());
            }
        });
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            //删除订阅记录
            case ID_DELETE_SUBSCRIBE:
                DisplayToast(getString(R.string.delete_address));
                // Reloads from the server instead of removing the row locally.
                vList.refreshNoProgress();
                break;
            case ID_SUBSCRIBE_WELFARE:
                // Acts only when a row was recorded. The row stays in the list and only its tips
                // text changes to the cancelled wording.
                if (currentPos != -1) {
                    DisplayToast(getString(R.string.subscribe_cancel));
                    vList.getList().get(currentPos).setTips(getString(R.string.a_my_subscribe_had_cancel));
                    vList.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.header_my_subscribe_wait, R.id.header_my_subscribe_reminded})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.header_my_subscribe_reminded:
                // Each tab tap restyles the header and then refreshes; the refresh goes through
                // loadData with the new subscribeType.
                subscribeType = 1;
                showRemindedView();
                vList.refreshNoProgress();
                break;
            case R.id.header_my_subscribe_wait:
                subscribeType = 0;
                showWaitView();
                vList.refreshNoProgress();
                break;
        }
    }

    private void showWaitView() {
        wLine.setVisibility(View.VISIBLE);
        rLine.setVisibility(View.GONE);
        wTv.setTextColor(getResources().getColor(R.color.color_ff1c2a));
        rTv.setTextColor(getResources().getColor(R.color.color_babfcd));
    }

    private void showRemindedView() {
        wLine.setVisibility(View.GONE);
        rLine.setVisibility(View.VISIBLE);
        wTv.setTextColor(getResources().getColor(R.color.color_babfcd));
        rTv.setTextColor(getResources().getColor(R.color.color_ff1c2a));
    }

    @Override
    protected void initList(WgList list) {
        super.initList(list);
        // Matches the header styling to subscribeType, which starts at 0, so the waiting tab is
        // shown first.
        if (subscribeType == 0) {
            showWaitView();
        } else {
            showRemindedView();
        }
        vList.setPageSize(10);
        list.setLineSpace(getResources().getDimensionPixelOffset(R.dimen.new_30px), true);
        list.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_default, null));
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_my_subscribe;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void loadData(int page, HttpHelper helper) {
        super.loadData(page, helper);
        // subscribeType selects which tab's records the server returns.
        LogicRequest.getMySubscribe(ID_GET_SUBSCRIBE, subscribeType, 2, helper);
    }

    @Override
    protected WgList.OnHandleDataListener<SubscribeInfo> setOnHandleDataListener() {
        return result -> {
            BaseListResult<SubscribeInfo> results = com.store.morecandy.http.HttpResult.getResults(result);
            // Copies the current tab onto each entry. For example, a list loaded under the
            // reminded tab holds entries whose subscribeType is 1.
            for (int i = 0; i < results.getData().size(); i++) {
                results.getData().get(i).setSubscribeType(subscribeType);
            }
            return results.getData();
        };
    }

    @Override
    protected AdapterBaseList<SubscribeInfo> setAdapter() {
        return new WgAdapter<SubscribeInfo>(mContext) {
            @Override
            protected ItemBase<SubscribeInfo> createItem(Context mContext) {
                return new ItemSubscribe(mContext).setCallBack((id, pos, objs) -> {
                    // The row's SubscribeInfo arrives as the first extra argument.
                    SubscribeInfo info = (SubscribeInfo) objs[0];
                    switch (id) {
                        case R.id.item_subscribe_delete:
                            currentId = info.getId();
                            currentPos = pos;
                            // The id and index are recorded before the dialog is built, because
                            // its button and the later cancel response both use them.
                            initDialog();
                            dialog.show();
                            break;
                        case R.id.item_subscribe:
                            goToActivity(WelfareDetailActivity.class, info.getId());
                            break;
                    }
                });
            }
        };
    }

    @Override
    protected String setActionTitle() {
        return getString(R.string.a_subscribe_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the event key each time the screen resumes.
        UMEventUtil.report(mContext, "mine010");
    }
}
