/*
 * Shows the user's lottery records in two tabs: participation (type 1) and wins (type 2). The type
 * starts at 1 or at the first passed object. Header clicks change it, restyle the tab indicators
 * and refresh. Each record request sends the type with the page, and every returned LotteryInfo is
 * stamped with it. The data listener may insert an "ad" string marker into a page. The multi-type
 * adapter turns String entries into ItemAd views and everything else into ItemLottery rows. A
 * row's sheet button opens EditSheetActivity for a result, and a matching result reloads the list.
 */
package com.store.morecandy.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.store.morecandy.R;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.order.EditSheetActivity;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.AssemblyInfo;
import com.store.morecandy.bean.LotteryInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AssemblyUtil;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemAd;
import com.store.morecandy.view.item.ItemLottery;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgMutiAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * 我的抽奖
 */

public class MyLotteryActivity extends BaseListActivity {

    /**获取抽奖纪录*/
    private static final int ID_GET_LOTTERY=1;

    /**刷新*/
    public static final int TASK_REFRESH=2;

    /**
     * Header tab views: the selected tab shows its underline and color_ff1c2a text, while the
     * other hides its underline and uses color_babfcd.
     */
    @BindView(R.id.header_my_lottery_participate)
    private TextView pTv;

    @BindView(R.id.header_my_lottery_participate_line)
    private View pLine;

    @BindView(R.id.header_my_lottery_win)
    private TextView wTv;

    @BindView(R.id.header_my_lottery_win_line)
    private View wLine;

    /**
     * Empty view whose image is swapped by the data listener to match the current tab.
     */
    private View emptyView;

    private ImageView emptyImg;

    /**
     * Current tab, sent with every record request; the public getter exposes it outside this
     * class.
     */
    private int type=1;//参与纪录1，中奖纪录2
    public int getType() {
        return type;
    }

    /**
     * Position of the row whose sheet button was last tapped.
     */
    private int curPos=-1;

    /**
     * While false, an empty page resets the empty image to match the tab.
     */
    private boolean isShowEmptyView=false;

    @Override
    public void handleObject(String action, Object... objs) {
        super.handleObject(action, objs);
        // Guards against null or no arguments, keeping the default participation tab.
        if(objs!=null&&objs.length>0){
            type=(int)objs[0];
            LogUtils.e( "type="+type);
        }
    }

    @Override
    protected void initList(WgList vList) {
        super.initList(vList);
        emptyView=LayoutInflater.from(this).inflate(R.layout.empty_win_record,null);
        emptyImg=emptyView.findViewById(R.id.no_record_img);
        // The empty view's button returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
        emptyView.findViewById(R.id.go_lottery_now_btn).setOnClickListener(view -> {
            goToActivity(MainActivity.class,Intent.FLAG_ACTIVITY_CLEAR_TOP);
        });
        // Styles the tabs for the starting type, in the same way onClick does, so the header
        // matches the first request.
        if(type==1){
            pLine.setVisibility(View.VISIBLE);
            wLine.setVisibility(View.GONE);
            pTv.setTextColor(getResources().getColor(R.color.color_ff1c2a));
            wTv.setTextColor(getResources().getColor(R.color.color_babfcd));
        }else{
            pLine.setVisibility(View.GONE);
            wLine.setVisibility(View.VISIBLE);
            pTv.setTextColor(getResources().getColor(R.color.color_babfcd));
            wTv.setTextColor(getResources().getColor(R.color.color_ff1c2a));
        }
        this.vList.setEmptyView(emptyView);
        // Ten records per page, with new_30px spacing between rows and paging on scroll.
        this.vList.setPageSize(10);
        vList.setLineSpace(getResources().getDimensionPixelOffset(R.dimen.new_30px),true);
        vList.setLoadMore();
    }

    @Override
    @OnClick({R.id.header_my_lottery_participate,R.id.header_my_lottery_win})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.header_my_lottery_participate://参与纪录
                // The type is set before the refresh, so the reload requests the newly selected
                // tab.
                type=1;
                pLine.setVisibility(View.VISIBLE);
                wLine.setVisibility(View.GONE);
                pTv.setTextColor(getResources().getColor(R.color.color_ff1c2a));
                wTv.setTextColor(getResources().getColor(R.color.color_babfcd));
                vList.refreshNoProgress();
                break;
            case R.id.header_my_lottery_win://中奖纪录
                type=2;
                pLine.setVisibility(View.GONE);
                wLine.setVisibility(View.VISIBLE);
                pTv.setTextColor(getResources().getColor(R.color.color_babfcd));
                wTv.setTextColor(getResources().getColor(R.color.color_ff1c2a));
                vList.refreshNoProgress();
                break;
        }
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId=R.layout.a_my_lottery;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this,true);
    }

    @Override
    protected void loadData(int page, HttpHelper httpHelper) {
        super.loadData(page, httpHelper);
        LogicRequest.getLotteryRecord(ID_GET_LOTTERY,type,page,httpHelper);
    }

    @Override
    protected WgList.OnHandleDataListener setOnHandleDataListener() {
        return httpResult -> {
            BaseListResult<LotteryInfo> baseListResult=HttpResult.<BaseListResult<LotteryInfo>>getResults(httpResult);

            // Stamps each record with the tab it was fetched for.
            for (LotteryInfo info:baseListResult.getData()){
                info.setListType(type);
            }

            List<Object> list=new ArrayList<>(baseListResult.getData());
            // An ad marker goes in only when the assembly list has more than 9 entries, entry 9
            // has is_display 1, and the page has more than 2 records. For example, 5 records
            // become 6 entries with the ad third; a page of 2 records gets no ad.
            if(AssemblyUtil.getAssemblyInfos().size()>9&&((AssemblyInfo)AssemblyUtil.getAssemblyInfos().get(9)).getIs_display()==1&&list.size()>2){
                list.add(2,"ad");
            }
            if(!isShowEmptyView){
                if(baseListResult.getData().size()==0){
                    // An empty page shows the no-participation image on tab 1 and the no-win image
                    // on tab 2.
                    emptyImg.setImageResource(type==1?R.mipmap.img_nochoujiang:R.mipmap.img_nozhongjiang);
                }
            }
            return list;
        };
    }


    @Override
    protected AdapterBaseList setAdapter() {
        return new WgMutiAdapter(mContext) {

            @Override
            protected ItemBase createItem(Context context, int i) {
                // View type 0 is the ad marker: a rounded white ItemAd with new_30px start and end
                // margins.
                if(i==0){
                    ItemAd itemAd=new ItemAd(context);
                    itemAd.setBackgroundResource(R.drawable.white_bg_small_round_corner);
                    ViewGroup.MarginLayoutParams marginLayoutParams1=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    marginLayoutParams1.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.new_30px));
                    marginLayoutParams1.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.new_30px));
                    itemAd.setLayoutParams(marginLayoutParams1);
                    return itemAd;
                }
                return new ItemLottery(context).setCallBack((viewId, position, args) -> {
                    // Only the sheet button reacts; it passes the row's LotteryInfo and asks for a
                    // TASK_REFRESH result.
                    if(viewId==R.id.item_lottery_sheet_btn){
                        LotteryInfo info=(LotteryInfo)args[0];
                        curPos=position;
                        goToActivity(EditSheetActivity.class,"",new Object[]{info},TASK_REFRESH);
                    }
                });
            }

            @Override
            public int getItemViewType(int i) {
                // String entries, which are only the inserted "ad" marker, map to type 0 and all
                // records to 1, matching createItem.
                if(mList.get(i) instanceof String){
                    return 0;
                }
                return 1;
            }
        };
    }



    @Override
    protected String setActionTitle() {
        return getResources().getString(R.string.a_my_lottery_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when result data is present and both the request and result codes equal
        // TASK_REFRESH.
        if(data!=null) {
            if(requestCode==TASK_REFRESH&&resultCode==TASK_REFRESH){
                vList.refreshNoProgress();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this analytics event each time the screen resumes.
        UMEventUtil.report(mContext,"mine007");
    }
}
