/*
 * Shows the list of sheets for one goods item and lets the user like or unlike each entry. The
 * goods info passed to handleObject supplies the shop id that loadData sends. A row's like
 * callback records its position and sends a like request, and the response flips that row's like
 * state and count in place without reloading. A REQUEST_DETAIL result with RESULT_OK refreshes the
 * whole list.
 */
package com.store.morecandy.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.GoodsDetailInfo;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemSheet;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class SheetActivity extends BaseListActivity<SheetInfo> {
    public static final int REQUEST_DETAIL=123;
    private GoodsDetailInfo goodsInfo;
    private static final int ID_SHEET= 1;
    public static final int ID_FABULOUS=3;

    /**
     * 未转圈前，点赞的item位置
      */
    private int currentPos=-1;

    @Override
    protected void initList(WgList<SheetInfo> list) {
        super.initList(list);
        // Rows are spaced by new_30px, and a footer strip of the same height, in the page
        // background colour, pads the bottom.
        list.setLineSpace(getResources().getDimensionPixelOffset(R.dimen.new_30px),true);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color_f7f9fc));
        UIHelper.setView(linearLayout,-1, getResources().getDimensionPixelOffset(R.dimen.new_30px));
        list.addFooter(linearLayout);
    }

    @Override
    public void handleObject(String action, Object... object) {
        super.handleObject(action, object);
        // The first passed object must be a GoodsDetailInfo, since loadData reads its shop id on
        // the first load.
        goodsInfo= (GoodsDetailInfo) object[0];
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId=R.layout.activity_sheet;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected AdapterBaseList<SheetInfo> setAdapter() {
        return new WgAdapter<SheetInfo>(mContext) {
            @Override
            protected ItemBase<SheetInfo> createItem(Context context) {
                return new ItemSheet(context,false).setCallBack(new ItemBase.ItemCallback() {
                    @Override
                    public void callback(int type, int pos, Object... obj) {
                        // Only the latest tapped position is kept; the like response applies to
                        // whichever position is stored when it arrives.
                        currentPos=pos;
                        LogicRequest.sheetFabulous(ID_FABULOUS,mAdapter.getList().get(pos).getId(),getHttpHelper());
                    }
                });
            }
        };
    }

    @Override
    protected String setActionTitle() {
        return getResources().getString(R.string.a_sheet_title);
    }

    @Override
    protected void loadData(int index, HttpHelper httpHelper) {
        super.loadData(index, httpHelper);
        LogUtils.i("goodsInfo.getId()="+goodsInfo.getShop_id());
        // The whole sheet list comes in one request: the page index is not sent.
        LogicRequest.getGoodsSheet(ID_SHEET,goodsInfo.getShop_id(),httpHelper);
    }

    @Override
    protected WgList.OnHandleDataListener<SheetInfo> setOnHandleDataListener() {
        return httpResult -> {
            BaseListResult<SheetInfo> result= HttpResult.getResults(httpResult);
            return result.getData();
        };
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id){
            case ID_FABULOUS:
                // Toggles locally: is_fabu 0 with 4 likes becomes 1 with 5, and is_fabu 1 with 5
                // becomes 0 with 4. The response body is not read.
                if (mAdapter.getList().get(currentPos).getIs_fabu()==0){
                    mAdapter.getList().get(currentPos).setIs_fabu(1);
                    mAdapter.getList().get(currentPos).setFabulous(mAdapter.getList().get(currentPos).getFabulous()+1);
                }else {
                    mAdapter.getList().get(currentPos).setIs_fabu(0);
                    mAdapter.getList().get(currentPos).setFabulous(mAdapter.getList().get(currentPos).getFabulous()-1);
                }
                vList.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads without a progress indicator only when both the request code and
        // RESULT_OK match.
        if (resultCode==RESULT_OK&& requestCode==REQUEST_DETAIL){
            vList.refreshNoProgress();
        }
    }
}
