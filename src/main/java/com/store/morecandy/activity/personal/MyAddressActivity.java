/*
 * Lists the user's shipping addresses in one of two modes, set by a boolean in the first passed
 * object. In choose mode, tapping an address returns it to the caller in a "data" extra with
 * result code 1 and closes the screen. Otherwise, the tap opens EditAddressActivity with true and
 * that address. Adding opens EditAddressActivity with false, from either the empty view's button
 * or a footer button. Whenever any started activity returns, the list refreshes without a progress
 * indicator. The footer collapses when there are no addresses at all, and the adapter rounds the
 * outer rows so they form one card.
 */
package com.store.morecandy.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.AddressInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemAddress;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * 收货地址管理
 */
public class MyAddressActivity extends BaseListActivity<AddressInfo> {


    /**
     * Both passed objects are optional: the first is the choose flag, the second is a type that
     * picks which analytics event to report; types other than 1 and 2 report nothing.
     */
    @Override
    public void handleObject(String action, Object... objects) {
        super.handleObject(action, objects);
        //true:选择地址 false:编辑地址
        if(objects.length>0){
            isChoose=(boolean)objects[0];
        }
        if(objects.length>1){
            int type= (int)objects[1];
            if(type==1){
                UMEventUtil.report(mContext,"mine012");
            }else if(type==2){
                UMEventUtil.report(mContext,"mine003");
            }
        }
    }

    @Override
    protected void initList(WgList<AddressInfo> v) {
        super.initList(v);
        v.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.new_1px)
                .marginResId(R.dimen.new_31px)
                .build());
        View emptyView= LayoutInflater.from(this).inflate(R.layout.empty_address,null);
        // The empty view's add button starts the editor in add mode (false) with request code
        // ID_ADD_ADDRESS, the same as the footer button.
        emptyView.findViewById(R.id.a_my_address_no_address_add_btn).setOnClickListener(nmview -> goToActivity(EditAddressActivity.class,"",new Object[]{false},ID_ADD_ADDRESS));
        v.setEmptyView(emptyView);
        footer= LayoutInflater.from(this).inflate(R.layout.footer_add_address,null);
        footer.findViewById(R.id.footer_add_address_btn).setOnClickListener(footView -> goToActivity(EditAddressActivity.class,"",new Object[]{false},ID_ADD_ADDRESS));
        // Sizes the footer to the new_317px height; the data listener uses the same call with 0, 0
        // to collapse it and this size to restore it.
        UIHelper.setView(footer,-1,getResources().getDimensionPixelOffset(R.dimen.new_317px));
        v.addFooter(footer);

    }

    @Override
    protected void setRootView() {
        super.setRootView();
        // The layout id is assigned after the base setRootView runs, then the status bar is set to
        // white.
        rootViewId=R.layout.activity_my_address;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this,true);
    }

    @Override
    protected AdapterBaseList<AddressInfo> setAdapter() {
        return new WgAdapter<AddressInfo>(mContext) {
            @Override
            protected void setData(View v, int i) {
                if(mList.size()==1){
                    v.setBackgroundResource(R.drawable.shape_white_corner_20);
                }else{
                    if(i==0){
                        v.setBackgroundResource(R.drawable.shape_white_corner_20_top);
                    }else if(i==mList.size()-1){
                        v.setBackgroundResource(R.drawable.shape_white_corner_20_bottom);
                    }else{
                        v.setBackgroundResource(R.color.white);
                    }
                }
                super.setData(v, i);
            }

            @Override
            protected ItemBase<AddressInfo> createItem(Context context) {
                // A tap's args[0] is the row's AddressInfo; isChoose decides whether it is edited
                // or returned.
                return new ItemAddress(context).setCallBack((viewId, position, args) -> {
                    if(!isChoose){
                        goToActivity(EditAddressActivity.class,"",new Object[]{true,args[0]},ID_EDIT_ADDRESS);
                    }else {
                        Intent intent=new Intent();
                        // The caller reads the chosen address from the "data" extra; result code 1
                        // marks a selection.
                        intent.putExtra("data",(AddressInfo)args[0]);
                        setResult(1,intent);
                        finish();
                    }
                });
            }
        };
    }

    @Override
    protected String setActionTitle() {
        return getResources().getString(R.string.a_my_address_title);
    }


    @Override
    protected void loadData(int page, HttpHelper httpHelper) {
        super.loadData(page, httpHelper);
        // The page number is not sent; one request returns the whole address list.
        LogicRequest.getAddressList(ID_GET_ADDRESS,httpHelper);
    }

    @Override
    protected WgList.OnHandleDataListener<AddressInfo> setOnHandleDataListener() {
        return httpResult -> {
            BaseListResult<AddressInfo> baseListResult=HttpResult.<BaseListResult<AddressInfo>>getResults(httpResult);
            // The footer hides only when both the new data and the list already shown are empty.
            // For example, a first load with 0 addresses hides it and leaves the empty view's add
            // button. A load with 2 addresses shows it at full height.
            if(baseListResult.getData().size()==0&&vList.getList().size()==0){
                UIHelper.setView(footer,0,0);
                footer.setVisibility(View.GONE);
            }else{
                footer.setVisibility(View.VISIBLE);
                UIHelper.setView(footer,-1,getResources().getDimensionPixelOffset(R.dimen.new_317px));
            }
            return baseListResult.getData();
        };
    }

    /**
     * Add-address footer; its height and visibility are switched by the data listener.
     */
    private View footer;


    /**
     * True when the screen was opened to pick an address; false opens the editor on tap.
     */
    private boolean isChoose=false;

    private static final int ID_GET_ADDRESS=1;

    /**
     * Request codes used when starting EditAddressActivity.
     */
    public static final int ID_ADD_ADDRESS=100;
    public static final int ID_EDIT_ADDRESS=101;
    public static final int ID_DELETE_ADDRESS=102;

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes for every returning activity, whatever the request or result code, so both
        // adds and edits appear.
        vList.refreshNoProgress();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports this event on every resume, in addition to any event sent from handleObject.
        UMEventUtil.report(mContext,"mine003");
    }
}
