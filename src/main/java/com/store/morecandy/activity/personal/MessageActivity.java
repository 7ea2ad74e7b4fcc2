package com.store.morecandy.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.activity.main.WelfareDetailActivity;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.MessageInfo;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.dialog.WarningDialog;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemMessage;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * 消息中心
 */
public class MessageActivity extends BaseListActivity<MessageInfo> {


    /**
     * Clear-all button; its enabled state follows the unread count worked out from each loaded
     * page.
     */
    @BindView(R.id.a_message_read)
    TextView messageReadBtn;


    @Override
    protected void initList(WgList<MessageInfo> vList) {
        super.initList(vList);
        vList.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.new_1px)
                .marginResId(R.dimen.new_30px)
                .build());
        vList.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_message,null));
        vList.setLoadMore();
    }

    @Override
    protected void loadData(int page, HttpHelper httpHelper) {
        super.loadData(page, httpHelper);
        // Type 0 asks for the summary list covering every category.
        LogicRequest.getMessageList(ID_GET_MESSAGE,page,0,httpHelper);
    }

    @Override
    protected WgList.OnHandleDataListener<MessageInfo> setOnHandleDataListener() {
       return httpResult -> {
            BaseListResult<MessageInfo> baseListResult=com.store.morecandy.http.HttpResult.<BaseListResult<MessageInfo>>getResults(httpResult);
            int unReadCount=0;
            // Types above 3 count as one unread entry each when is_read is 0. Everything else adds
            // its own unread_count, so category rows add their totals. Example: a type-1 row with
            // unread_count 4 plus an unread type-5 row gives 5.
            for (int i=0;i<baseListResult.getData().size();i++){
                MessageInfo messageInfo=baseListResult.getData().get(i);
                if(messageInfo.getType()>3&&messageInfo.getIs_read()==0){
                    unReadCount++;
                }else{
                    unReadCount+=messageInfo.getUnread_count();
                }
            }
            // Only the page just returned is counted, so a later page with no unread items can
            // disable the button even when earlier pages have some.
            if(unReadCount==0){
                messageReadBtn.setTextColor(getResources().getColor(R.color.color_cccccc));
                messageReadBtn.setEnabled(false);
            }else{
                messageReadBtn.setTextColor(getResources().getColor(R.color.color_333333));
                messageReadBtn.setEnabled(true);
            }
            return baseListResult.getData();
        };
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        // Must be set after super.setRootView() so this layout, which holds the clear-all button,
        // replaces the default one.
        rootViewId=R.layout.a_message;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this,true);
    }

    @Override
    protected AdapterBaseList<MessageInfo> setAdapter() {
        return new WgAdapter<MessageInfo>(mContext) {
            @Override
            protected ItemBase<MessageInfo> createItem(Context context) {
                return new ItemMessage(context).setCallBack((viewId, position, args) -> {
                    MessageInfo messageInfo=(MessageInfo) args[0];
                    // Types 4 and 5 point at an order sheet whose id is the message's about_id.
                    if (messageInfo.getType()==4||messageInfo.getType()==5){
                        SheetInfo sheetInfo=new SheetInfo();
                        sheetInfo.setId(messageInfo.getAbout_id());
                        goToActivity(SheetDetailActivity.class,sheetInfo);
                    }else if(messageInfo.getType()==1||messageInfo.getType()==2||messageInfo.getType()==8){
                        // Category types open the filtered list for a result, so the list here
                        // reloads when the user comes back.
                        goToActivity(LotteryMessageActivity.class,"",new Object[]{messageInfo.getType()},TASK_READ_MESSAGE);
                    }else if(messageInfo.getType()==6||messageInfo.getType()==7){
                        goToActivity(WelfareDetailActivity.class,messageInfo.getAbout_id());
                    }else if(messageInfo.getType()==3){
                        goToActivity(SystemMessageActivity.class,"",new Object[0],TASK_READ_MESSAGE);
                    }
                    // Only single-item messages (type above 3) are marked read one by one. The
                    // category screens mark their own messages read when they load.
                    if(messageInfo.getType()>3){
                        LogicRequest.readMessage(ID_READ_MESSAGE,mList.get(position).getId(),0,getHttpHelper());
                    }
                });
            }
        };
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        // A successful mark-read reloads the list.
        if(id==ID_READ_MESSAGE){
            vList.refreshNoProgress();
        }
    }

    @Override
    @OnClick(R.id.a_message_read)
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.a_message_read){
            showWarningDialog();
        }
    }

    private void showWarningDialog(){
        WarningDialog warningDialog=new WarningDialog(this);
        warningDialog.setCancelVisibility(true);
        warningDialog.setDetermineBtnText(getResources().getString(R.string.message_clear));
        warningDialog.setCancelBtnText(getResources().getString(R.string.cancel));
        warningDialog.setTitle(getString(R.string.warning));
        warningDialog.setMessage(getString(R.string.clear_all_message));
        warningDialog.setMessageMarginTop(getResources().getDimensionPixelOffset(R.dimen.new_123px));
        warningDialog.setOnButtonClickListener(which -> {
            // Button 1 confirms. Id 0 with type 0 marks every message read.
            if(which==1){
                LogicRequest.readMessage(ID_READ_MESSAGE,0,0,getHttpHelper());
            }
            warningDialog.dismiss();
        });
        warningDialog.show();
    }

    @Override
    protected String setActionTitle() {
        return getResources().getString(R.string.a_message_title);
    }


    private static final int ID_GET_MESSAGE=1;
    private static final int ID_READ_MESSAGE=2;

    private static final int TASK_READ_MESSAGE=100;
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        UMEventUtil.report(mContext,"mine005");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return from a category or system list, since those screens mark
        // messages read.
        if(requestCode==TASK_READ_MESSAGE){
            vList.refreshNoProgress();
        }
    }
}
