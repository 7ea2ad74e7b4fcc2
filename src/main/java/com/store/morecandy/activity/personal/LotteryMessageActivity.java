/*
 * Shows a paged list of messages of one category and lets a tap open the page the message points
 * to. The category comes from the first passed object and is used three ways: it is sent with each
 * page request, it picks the title, and it decides where a tap goes. Types 1 and 2 open a goods
 * detail built from the message's about id and period, type 8 opens a welfare detail by about id,
 * and other types do nothing on tap. The no-argument loadData also sends a read request for the
 * same category.
 */
package com.store.morecandy.activity.personal;

import android.content.Context;
import android.view.LayoutInflater;

import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.activity.main.WelfareDetailActivity;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.MessageInfo;
import com.store.morecandy.bean.RecentInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemLotteryMessage;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * 中奖消息  揭晓消息
 */

public class LotteryMessageActivity extends BaseListActivity<MessageInfo> {

    /**
     * Message category shared by the requests, the title and the tap handler; it stays 0 until
     * handleObject sets it, and 0 gives the generic title and no tap action.
     */
    private int type=0;




    @Override
    protected void initList(WgList<MessageInfo> vList) {
        super.initList(vList);
        // Thin f5f5f5 divider between rows, inset by the new_30px margin.
        vList.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.new_1px)
                .marginResId(R.dimen.new_30px)
                .build());
        vList.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_message,null));
        vList.setLoadMore();
    }

    @Override
    public void handleObject(String action, Object... objs) {
        super.handleObject(action, objs);
        // The first object is cast straight to int, so it must be a boxed Integer.
        type=(int) objs[0];
    }

    @Override
    protected AdapterBaseList<MessageInfo> setAdapter() {
        return new WgAdapter<MessageInfo>(mContext) {
            @Override
            protected ItemBase<MessageInfo> createItem(Context context) {
                // Each row's callback gets the tapped MessageInfo as args[0] and routes by the
                // current type, not by anything stored in the message.
                return new ItemLotteryMessage(context).setCallBack((viewId, position, args) -> {
                    MessageInfo messageInfo=(MessageInfo)args[0];
                    if(type==2||type==1){
                        // Goods detail is fed a RecentInfo carrying the shop id (the message's
                        // about id) and the period, plus the label used as the generic title.
                        RecentInfo recentInfo=new RecentInfo();
                        recentInfo.setShop_id(messageInfo.getAbout_id());
                        recentInfo.setPeriod_get(messageInfo.getPeriod());
                        goToActivity(GoodsDetailActivity.class,recentInfo,"消息");
                    }else if(type==8){
                        goToActivity(WelfareDetailActivity.class,messageInfo.getAbout_id());
                    }
                });
            }
        };
    }


    @Override
    protected String setActionTitle() {
        // Maps type 1 to the "open" string, 2 to the "win" string and 8 to the activity reminder;
        // any other value, including the default 0, falls through to the literal title.
        if(type==1){
            return getString(R.string.message_open);
        }else if(type==2){
            return getString(R.string.message_win);
        }else if(type==8){
            return getString(R.string.act_remind);
        }
        return "消息";
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this,true);
    }

    @Override
    protected void loadData(int page, HttpHelper httpHelper) {
        super.loadData(page, httpHelper);
        // The type goes with the page number so each page holds only messages of this category.
        LogicRequest.getMessageList(ID_GET_MESSAGE,page,type,httpHelper);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Sends the read request for this category through the activity's own HttpHelper, after
        // the base load.
        LogicRequest.readMessage(ID_READ_MESSAGE,0,type,getHttpHelper());
    }

    @Override
    protected WgList.OnHandleDataListener<MessageInfo> setOnHandleDataListener() {
        // Unwraps the response into a BaseListResult and hands its data list to the list widget as
        // the page's rows.
        return httpResult -> com.store.morecandy.http.HttpResult.<BaseListResult<MessageInfo>>getResults(httpResult).getData();
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
    }

    /**
     * Request ids passed to LogicRequest so the two calls can be told apart in callbacks.
     */
    private static final int ID_GET_MESSAGE=1;
    private static final int ID_READ_MESSAGE=2;
}
