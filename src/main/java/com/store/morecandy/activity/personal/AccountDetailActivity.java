/*
 * Account screen for turning candy (gold) into a cash balance and withdrawing fixed cash options.
 * loadData makes the activity the data-binding view model, sets up the option grid and requests
 * the cash info. That reply fills cashOutInfo and the grid, and notifyChange refreshes bound
 * getters such as getCashValue. Withdrawal is a chain of steps: a chosen option (curIndex) and
 * enough balance lead to an eligibility request, its success requests a code, and the code is
 * shown in a dialog where it can be copied. A successful exchange updates the stored gold and
 * reloads the cash info; an ad banner collapses when there is no ad or the config disables it.
 */
package com.store.morecandy.activity.personal;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.RuleActivity;
import com.store.morecandy.base.mvvm.BaseMvvmActivity;
import com.store.morecandy.bean.AssemblyInfo;
import com.store.morecandy.bean.CashOutInfo;
import com.store.morecandy.databinding.ActivityAccountDetailBinding;
import com.store.morecandy.dialog.ExchangeDialog;
import com.store.morecandy.dialog.WarningDialog;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AdConstants;
import com.store.morecandy.utils.AssemblyUtil;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemCashOut;
import com.store.morecandy.view.widget.WgList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.Log;
import lib.frame.utils.StringUtils;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;

/**
 * 账户详情
 */
public class AccountDetailActivity extends BaseMvvmActivity<ActivityAccountDetailBinding> {




    /**
     * Null until the first ID_GET_CASH_INFO reply. The exchange button does nothing while it is
     * null.
     */
    private CashOutInfo cashOutInfo;

    /**
     * Exposed to the data-bound layout, since loadData sets this activity as its view model.
     */
    public CashOutInfo getCashOutInfo() {
        return cashOutInfo;
    }

    /**
     * Truncates the balance to two decimals rather than rounding, so 12.349 becomes 12.34.
     * doubleValue then drops trailing zeros, so 5.10 shows as 5.1. Returns an empty string until
     * data arrives.
     */
    public String getCashValue() {
        if (cashOutInfo != null){
            BigDecimal bigDecimal = BigDecimal.valueOf(cashOutInfo.getMoney());
            bigDecimal=bigDecimal.setScale(2,BigDecimal.ROUND_DOWN);
            return String.valueOf(bigDecimal.doubleValue());
        }
        return "";
    }

    private String cashValue;

    /**
     * Tip text read by the bound layout.
     */
    public String getTipStr() {
        return getString(R.string.a_account_detail_tip2);
    }

    @BindView(R.id.a_account_detail_list)
    WgList<CashOutInfo.CashBean> list;

    private List<CashOutInfo.CashBean> cashOutInfoList=new ArrayList<>();

    /**
     * Grid position of the selected cash option, or -1 when none is selected. It is the index used
     * into cashOutInfo.getCash() when the code is requested.
     */
    private int curIndex=-1;

    @BindView(R.id.a_account_detail_root)
    ConstraintLayout vRoot;

    //获取现金
    private static final int ID_GET_CASH_INFO = 1;
    //获取额度
    private static final int ID_QUOTA = 2;
    //获取提现码
    private static final int ID_GET_CASH_CODE = 3;
    //提现资格判定
    private static final int ID_CASH_ALLOW = 4;


    /**
     * Kept as a field so the ID_QUOTA reply can dismiss the dialog that started the exchange.
     */
    private ExchangeDialog exchangeDialog;

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId= R.layout.activity_account_detail;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this,true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        mBinding.setViewModel(this);
        list.initList(3);
        list.setRefreshEnable(false);
        list.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        list.setGridSpace(getResources().getDimensionPixelOffset(R.dimen.new_30px),false);
        // Each item's callback either selects the tapped option or explains in a dialog why it
        // cannot be selected.
        list.setAdapter(new WgAdapter<CashOutInfo.CashBean>(mContext) {

            @Override
            protected ItemBase<CashOutInfo.CashBean> createItem(Context mContext) {
                return new ItemCashOut(mContext).setCallBack((action,pos,d)->{
                   // An option is selectable only when is_allow is 1 and repeat_count is above
                   // cash_count. For example, repeat 3 and cash 2 selects the option, while repeat
                   // 3 and cash 3 shows the dialog.
                   if(list.getList().get(pos).getIs_allow()==1 && list.getList().get(pos).getRepeat_count() > list.getList().get(pos).getCash_count()){
                       // Keeps a single selection by clearing the previous item's flag before
                       // marking the new one.
                       if (curIndex  != -1){
                           //取消上一次选中的条目
                           mList.get(curIndex).setChoose(false);
                       }
                       mList.get(pos).setChoose(true);
                       curIndex = pos;
                       // Redraws all items so both the cleared and the new choose flag are shown.
                       notifyDataSetChanged();
                   }else{
                       dialog=new WarningDialog(AccountDetailActivity.this);
                       dialog.setCancelVisibility(false);
                       dialog.setDetermineBtnText(getResources().getString(R.string.determine));
                       // is_allow 0 gets the not-unlocked title, and is_allow 1 with equal counts
                       // gets the no-count title. Any other combination leaves the title unset.
                       if(list.getList().get(pos).getIs_allow() == 0){
                           //未解锁成就
                           dialog.setTitle(getResources().getString(R.string.achievement_not_unlock));
                       }else if(list.getList().get(pos).getIs_allow() ==1 && list.getList().get(pos).getRepeat_count() == list.getList().get(pos).getCash_count()){
                           //提现次数已用完
                           dialog.setTitle(getResources().getString(R.string.achievement_no_count));
                       }
                       dialog.setMessage("");
                       dialog.setMessageMarginTop(getResources().getDimensionPixelOffset(R.dimen.new_123px));
                       dialog.setOnButtonClickListener(
                               view -> {
                                   dialog.dismiss();
                                   // The shared dialog field is cleared so it never points at a
                                   // dismissed dialog.
                                   dialog=null;
                               }
                       );
                       dialog.show();
                   }
                });
            }
        });
        // Its reply fills cashOutInfo and the grid in onHttpCallBack.
        LogicRequest.getUserCashInfo(ID_GET_CASH_INFO,getHttpHelper());
        //获取信息流
        int w = UIHelper.scrW;
        // The ad height is 0.336 of the screen width: 1080 px gives 362.88, which the cast
        // truncates to 362.
        int h = (int) (UIHelper.scrW * 0.336f);
        Log.i(TAG, w + " " + h);
        // A callback code of -1 means no ad was served, so the ad area is collapsed.
        LrAdApi.showInfoStreamAd(this, AdConstants.info_flow_id ,"", UIHelper.scrW,h, adViewGroup, (code, message) -> {
            if (-1 == code) {
                //无广告
                setHideAd();
            }
        });
        // Entry 9 of the assembly list controls this ad. If the list has at least ten entries and
        // that entry's is_display is 0, the area is collapsed even when an ad loaded; shorter
        // lists leave it as it is.
        int flag = 9;
        if (AssemblyUtil.getAssemblyInfos().size() > flag) {
            if (((AssemblyInfo) AssemblyUtil.getAssemblyInfos().get(flag)).getIs_display() == 0) {
                //不需要显示广告
                setHideAd();
            }
        }
    }

    @BindView(R.id.ad_content)
    AdViewGroup adViewGroup;
    /**
     * Collapses the ad by giving it zero height instead of changing its visibility.
     */
    private void setHideAd() {

        ViewGroup.LayoutParams layoutParams = adViewGroup.getLayoutParams();
        layoutParams.height = 0;
        adViewGroup.setLayoutParams(layoutParams);

    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id){
            case ID_GET_CASH_INFO:
                // Replaces the grid's data, then notifies the bound views so getters such as
                // getCashValue are read again.
                cashOutInfo = HttpResult.getResults(result);
                list.handleData(cashOutInfo.getCash());
                notifyChange();
                break;
            // After an exchange succeeds, the cash info is reloaded. The result is the new gold
            // total, stored on the app's user info.
            case ID_QUOTA:
                DisplayToast(getString(R.string.quota_success));
                LogicRequest.getUserCashInfo(ID_GET_CASH_INFO,getHttpHelper());
                int gold = HttpResult.getResults(result);
                mApp.getUserInfo().setGold(gold);
                mApp.updateUserInfo();
                exchangeDialog.dismiss();
                // The selection is cleared because the reload replaces the option list.
                curIndex=-1;
                break;
            case ID_GET_CASH_CODE:
                // The withdrawal code, shown below the prefix text after a newline.
                String code = HttpResult.getResults(result);
                dialog=new WarningDialog(this);
                dialog.setCancelVisibility(false);
                dialog.setDetermineBtnText(getResources().getString(R.string.a_account_detail_copy_code));
                dialog.setTitle(getResources().getString(R.string.a_account_detail_cash_out_success));
                dialog.setMessage("");
                String str=getResources().getString(R.string.a_account_detail_go_to_gzh)+"\n"+ code;
                SpannableStringBuilder builder = new SpannableStringBuilder(str) ;
                ForegroundColorSpan codeSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_3f8bfd));
                // Colours the last six characters of the message, which covers the whole code when
                // it is six characters long.
                builder.setSpan(codeSpan, str.length()-6, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dialog.setMessageBuilder(builder);
                dialog.setMessageMarginTop(getResources().getDimensionPixelOffset(R.dimen.new_112px));
                dialog.setOnButtonClickListener(
                        view -> {
                            // Copies only a non-empty code, but the dialog closes and the cash
                            // info reloads either way.
                            if(!TextUtils.isEmpty(code)){
                                StringUtils.copy2Clipboard(this,code);
                                DisplayToast(getResources().getString(R.string.copy_success));
                            }
                            dialog.dismiss();
                            dialog=null;
                            // The literal 1 equals ID_GET_CASH_INFO, so the reply refreshes the
                            // grid and the balance.
                            LogicRequest.getUserCashInfo(1,getHttpHelper());
                        }
                );
                dialog.show();
                break;
            case ID_CASH_ALLOW:
                // Eligibility confirmed, so the code is requested for the option at curIndex.
                // curIndex must still point into cashOutInfo.getCash().
                LogicRequest.getCashCode(ID_GET_CASH_CODE,cashOutInfo.getCash().get(curIndex).getId(),getHttpHelper());
                break;
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpErrorCallBack(what, id, url, tag, result);
        switch (id){
            case ID_CASH_ALLOW:
                result.getCode();
                break;
        }
    }

    /**
     * A single field shared by every warning dialog on this screen; each handler replaces it and
     * clears it on dismiss.
     */
    private WarningDialog dialog;

    @Override
    @OnClick({R.id.a_account_detail_exchange, R.id.a_account_detail_record, R.id.a_account_detail_cashout_record,R.id.a_account_detail_btn,R.id.cash_out_rule})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.a_account_detail_exchange:
                //兑换额度
                if (cashOutInfo == null) {
                    break;
                }
                // A new dialog is made on each tap and seeded with the current gold.
                exchangeDialog =new ExchangeDialog(this);
                exchangeDialog.setCandyNum(cashOutInfo.getGold());
                exchangeDialog.setLayoutSize(getResources().getDimensionPixelOffset(R.dimen.new_560px),getResources().getDimensionPixelOffset(R.dimen.new_540px));
                exchangeDialog.setOnExchangeListener(
                        (gold)->{
                            // The gold amount chosen in the dialog; the reply arrives as ID_QUOTA.
                            LogicRequest.getQuota(ID_QUOTA,gold,getHttpHelper());
                        }
                );
                exchangeDialog.show();
                break;
            case R.id.a_account_detail_record:
                //糖果兑换记录
                goToActivity(CandyRecordActivity.class);
                break;
            case R.id.a_account_detail_cashout_record:
                //提现记录
                goToActivity(CashOutRecordActivity.class);
                break;
            case R.id.a_account_detail_btn:
                //判断当前提现金额是否达到了最小提现金额
                if(curIndex == -1){
                    DisplayToast(getString(R.string.please_choose_exchange_first));
                    return;
                }
                // money_count is a string and is parsed here, so a non-numeric value throws
                // NumberFormatException.
                float CurExchangeValue = Float.parseFloat(cashOutInfo.getCash().get(curIndex).getMoney_count());
                LogUtils.i("OkH当前选中金额为"+CurExchangeValue+"元,可提现金额为"+cashOutInfo.getMoney()+"元");
                // A balance of 0.5 against a 1-yuan option, or any zero balance, shows the
                // insufficient-funds dialog. A balance of 1.0 against a 1-yuan option moves on to
                // the eligibility request.
                if(cashOutInfo.getMoney() < CurExchangeValue || cashOutInfo.getMoney() == 0){
                    //初始化余额不足弹窗
                    dialog=new WarningDialog(this);
                    dialog.setCancelVisibility(false);
                    dialog.setDetermineBtnText(getResources().getString(R.string.determine));
                    dialog.setTitle(getResources().getString(R.string.cash_out_failed));
                    dialog.setMessage(getResources().getString(R.string.not_enough_money_to_cash));
                    dialog.setMessageMarginTop(getResources().getDimensionPixelOffset(R.dimen.new_123px));
                    dialog.setOnButtonClickListener(
                            view -> {
                                dialog.dismiss();
                                dialog=null;
                            }
                    );
                    dialog.show();
                }else{
                    // Server-side eligibility check; on success the chain continues in the
                    // ID_CASH_ALLOW case.
                    LogicRequest.getCashAllow(ID_CASH_ALLOW,getHttpHelper());
                }
                break;
            case R.id.cash_out_rule:
                // Sends 2 to RuleActivity, a different value from the two used on the about
                // screen.
                goToActivity(RuleActivity.class, 2);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports event "mine006" on every resume.
        UMEventUtil.report(mContext,"mine006");
    }
}
