/*
 * Shows one prize order, either a lottery order (LotteryInfo) or a turntable record
 * (TurnableRecordInfo), and lets the user claim it, confirm receipt, delete it or choose a
 * delivery address. handleObject must store the source object before loadData runs, because
 * loadData only requests details for a source that is already set. Each server command carries one
 * of the ID_ constants, and onHttpCallBack uses it to copy the response into plain fields that the
 * data-bound layout reads through the getters. A status change that fails with code 4 asks the
 * user to bind WeChat. The auth result arrives through EventBus, is exchanged by wxlogin, and the
 * claim is then sent again. Successful claims and deletes end in back, which sets result code 2
 * and closes the screen.
 */
package com.store.morecandy.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.activity.personal.MyAddressActivity;
import com.store.morecandy.base.mvvm.BaseMvvmActivity;
import com.store.morecandy.bean.AddressInfo;
import com.store.morecandy.bean.GoodsInfo;
import com.store.morecandy.bean.LotteryInfo;
import com.store.morecandy.bean.RecentInfo;
import com.store.morecandy.bean.TurnableRecordInfo;
import com.store.morecandy.databinding.ActivityOrderDetailBinding;
import com.store.morecandy.dialog.LotteryResultDialog;
import com.store.morecandy.dialog.WarningDialog;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.logic.LogicShare;
import com.store.morecandy.view.widget.WgBackActionBar;
import com.store.morecandy.base.IdConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;
import lib.frame.utils.UIHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own view model: loadData binds this instance to the layout, so the public getters
 * below are what the layout displays.
 */
public class OrderDetailActivity extends BaseMvvmActivity<ActivityOrderDetailBinding> {
    @BindView(R.id.a_action_bar)
    WgBackActionBar actionBar;
    @BindView(R.id.a_order_detail_address_view)
    View addressView;
    @BindView(R.id.a_order_detail_card_num_view)
    View cardNumView;
    @BindView(R.id.a_order_detail_order_status)
    TextView orderStatus;
    @BindView(R.id.a_order_detail_center_btn)
    TextView determineBtn;
    /**
     * Request codes for goToActivity, matched in onActivityResult. A return from EditSheetActivity
     * under TASK_REFRESH refetches the order, but only when it carries a non-null Intent.
     */
    public static final int TASK_CHOOSE_ADDRESS = 1;
    public static final int TASK_REFRESH = 1000;


    /**
     * Lottery order status values, sent to changeOrderStatus and compared with status. In
     * updateLotteryInfo's branches, 1 is claimable, STATUS_RECEIVE_AWARD gets the confirm-receipt
     * button, STATUS_RECEIVE_GOODS gets the completed label, and any other value gets the failure
     * label.
     */
    private static final int STATUS_RECEIVE_AWARD = 2;
    private static final int STATUS_RECEIVE_GOODS = 3;

    /**
     * Command ids passed to LogicRequest. They come back as id in the HTTP callbacks.
     */
    private static final int ID_CHANGE_STATUS = 2;
    /**
     * ID_DELETE shares its success branch with ID_CHANGE_STATUS in onHttpCallBack, so a delete
     * also picks its toast or dialog from the current status before closing.
     */
    private static final int ID_DELETE = 3;
    private static final int ID_TURNABLE_DETAIL = 4;
    private static final int ID_GET_ADDRESS = 5;
    private static final int ID_GET_ORDER = 6;
    private static final int ID_LOGIN = 7;


    /**
     * Display values read by the layout. updateRecord, updateLotteryInfo, the address list
     * response or a picked address overwrite them.
     */
    private String goodsTitle;
    private String openTime;
    private String goodsImg;
    private String openNumber;
    private String goodsPrice;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    private String cardNum;
    private String bottomBtnStr;
    /**
     * Starts empty, so the exchange button does nothing until an order response supplies a
     * non-empty URL.
     */
    private String webUrl = "";
    private String content;

    /**
     * Holds the order status for a lottery order. For a turntable record updateRecord maps the
     * server value to 1 or 0, so 1 means claimable for both sources.
     */
    private int status;
    /**
     * Chooses the address view height in setAddressViewHeight: 0 gives the short form, and any
     * other value gives the taller form that fits receiver details.
     */
    private int type = 1;
    /**
     * A value of 1 triggers the address list fetch and the result dialog after a claim. A value of
     * 2 forces type to 1 in both updateRecord and updateLotteryInfo.
     */
    private int goodsType = 1;

    public String getContent() {
        return content;
    }


    public LotteryInfo getLotteryInfo() {
        return lotteryInfo;
    }

    public String getCardNum() {
        return cardNum;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getBottomBtnStr() {
        return bottomBtnStr;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getOpenTime() {
        // The label depends on the source: the lottery open-time text when a lottery order is set,
        // otherwise the get-time text.
        return getString(lotteryInfo != null ? R.string.item_lottery_open_time : R.string.item_lottery_get_time, openTime);
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsPrice() {
        return getString(R.string.item_lottery_price, goodsPrice);
    }

    public String getOpenNumber() {
        // Turntable records have no win code, so this is empty whenever no lottery order is set.
        return lotteryInfo == null ? "" : getString(R.string.item_lottery_win_code, openNumber);
    }

    public boolean isTurnable() {
        // True once a turntable record has been passed in or fetched, even though lotteryInfo may
        // also be null.
        return recordInfo != null;
    }

    private LotteryResultDialog resultDialog;
    private WarningDialog mWarningDialog;

    private LotteryInfo lotteryInfo;
    /**
     * Chosen or first saved address. Its id goes with claims and receipt confirmations, and 0 is
     * sent when it is null.
     */
    private AddressInfo addressInfo;
    private TurnableRecordInfo recordInfo;

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.activity_order_detail;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Must come before the requests below so the layout is bound when their responses refresh
        // it.
        mBinding.setViewModel(this);
        // Applies the height for the current type before any response arrives. With the default
        // type of 1, that is the taller form.
        setAddressViewHeight();
        if (recordInfo != null) {
            LogicRequest.getTurnableDetail(ID_TURNABLE_DETAIL, recordInfo.getId(), getHttpHelper());
        }
        if (lotteryInfo != null) {
            LogicRequest.getOrderInfo(ID_GET_ORDER, lotteryInfo.getId(), getHttpHelper());
        }
    }

    /**
     * Keeps the width fixed and switches the height between two dimension resources: the smaller
     * when type is 0, the larger for any other type.
     */
    private void setAddressViewHeight() {
        if (type == 0) {
            UIHelper.setView(addressView, getResources().getDimensionPixelOffset(R.dimen.new_690px), getResources().getDimensionPixelOffset(R.dimen.new_154px));
        } else {
            UIHelper.setView(addressView, getResources().getDimensionPixelOffset(R.dimen.new_690px), getResources().getDimensionPixelOffset(R.dimen.new_221px));
        }
    }

    @Override
    public void handleObject(String key, Object... values) {
        super.handleObject(key, values);
        if (values[0] instanceof LotteryInfo) {
            lotteryInfo = (LotteryInfo) values[0];
            goodsType = lotteryInfo.getType();
        } else if (values[0] instanceof TurnableRecordInfo) {
            recordInfo = (TurnableRecordInfo) values[0];
            updateRecord(recordInfo);
            actionBar.getvTitle().setText("奖品详情");
        }
    }


    /**
     * Copies a turntable record into the display fields. Status is inverted to the claimable flag:
     * a server status of 0 becomes 1, and anything else becomes 0. Without an address id, type is
     * 1 only for goods type 2. For example, a type-1 record with an empty addr_id gives type 0,
     * the short address view. With an address id, type is 1, and receiver fields change only when
     * non-empty. The address is replaced only when all four parts are present, so a partial
     * address keeps the earlier value.
     */
    private void updateRecord(TurnableRecordInfo info) {
        goodsTitle = info.getTitle();
        openTime = info.getCreate_time();
        goodsImg = info.getCover();
        goodsPrice = info.getPrice();
        goodsType = info.getType();
        status = info.getStatus() == 0 ? 1 : 0;
        if (TextUtils.isEmpty(info.getAddr_id())) {
            type = goodsType == 2 ? 1 : 0;
        } else {
            type = 1;
            if (!TextUtils.isEmpty(info.getReceive_name())) {
                receiverName = info.getReceive_name();
            }
            if (!TextUtils.isEmpty(info.getReceive_phone())) {
                receiverMobile = info.getReceive_phone();
            }
            if (!TextUtils.isEmpty(info.getReceive_pro_name()) && !TextUtils.isEmpty(info.getReceive_city_name())
                    && !TextUtils.isEmpty(info.getReceive_area_name()) && !TextUtils.isEmpty(info.getReceive_addr())) {
                receiverAddress = info.getReceive_pro_name() + info.getReceive_city_name()
                        + info.getReceive_area_name() + info.getReceive_addr();
            }
        }
    }

    /**
     * Bottom button: at STATUS_RECEIVE_AWARD it confirms receipt by sending STATUS_RECEIVE_GOODS,
     * and above it it offers to delete the lottery record. At status 1 or below it does nothing.
     * Because updateRecord only sets 0 or 1, this button never acts for a turntable record, which
     * is why the lotteryInfo dereference here only runs for lottery orders.
     */
    @OnClick({R.id.a_order_detail_bottom_btn, R.id.a_order_detail_center_cancel, R.id.a_order_detail_center_btn,
            R.id.item_lottery_sheet_btn, R.id.a_order_detail_order_view, R.id.a_order_detail_copy, R.id.a_order_detail_exchange_now,
            R.id.a_order_detail_add_address, R.id.a_order_detail_info})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.a_order_detail_bottom_btn:
                if (status == STATUS_RECEIVE_AWARD) {
                    if (addressInfo != null) {
                        LogicRequest.changeOrderStatus(ID_CHANGE_STATUS, STATUS_RECEIVE_GOODS, lotteryInfo.getId(), addressInfo.getId(), getHttpHelper());
                    } else {
                        LogicRequest.changeOrderStatus(ID_CHANGE_STATUS, STATUS_RECEIVE_GOODS, lotteryInfo.getId(), 0, getHttpHelper());
                    }
                } else if (status > STATUS_RECEIVE_AWARD) {
                    showDeleteWarningDialog(1);
                }
                break;
            // Claims the prize: a lottery order moves to STATUS_RECEIVE_AWARD, and otherwise the
            // turntable record is claimed. The address id is sent, or 0 when none has been chosen
            // or loaded.
            case R.id.a_order_detail_center_btn:
                if (addressInfo != null) {
                    if (lotteryInfo != null) {
                        LogicRequest.changeOrderStatus(ID_CHANGE_STATUS, STATUS_RECEIVE_AWARD, lotteryInfo.getId(), addressInfo.getId(), getHttpHelper());
                    } else {
                        LogicRequest.changeTurnableStatus(ID_CHANGE_STATUS, recordInfo.getId(), addressInfo.getId(), getHttpHelper());
                    }
                } else {
                    if (lotteryInfo != null) {
                        LogicRequest.changeOrderStatus(ID_CHANGE_STATUS, STATUS_RECEIVE_AWARD, lotteryInfo.getId(), 0, getHttpHelper());
                    } else {
                        LogicRequest.changeTurnableStatus(ID_CHANGE_STATUS, recordInfo.getId(), 0, getHttpHelper());
                    }
                }
                break;
            // Cancel only offers deletion of the turntable record (dialog kind 2).
            case R.id.a_order_detail_center_cancel:
                showDeleteWarningDialog(2);
                break;
            case R.id.a_order_detail_add_address:
            case R.id.a_order_detail_info:
                // Both the add button and the info area open the address list with true as its
                // only argument. A pick returns under TASK_CHOOSE_ADDRESS with result code 1.
                goToActivity(MyAddressActivity.class, "", new Object[]{true}, TASK_CHOOSE_ADDRESS);
                break;
            case R.id.item_lottery_sheet_btn:
                goToActivity(EditSheetActivity.class, "", new Object[]{lotteryInfo}, TASK_REFRESH);
                break;
            case R.id.a_order_detail_copy:
                // Copies the card number only when one was received. Otherwise an invalid-card
                // toast is shown.
                if (!TextUtils.isEmpty(cardNum)) {
                    StringUtils.copy2Clipboard(this, cardNum);
                    DisplayToast(getResources().getString(R.string.copy_success));
                } else {
                    DisplayToast(getResources().getString(R.string.invalid_card_num));
                }
                break;
            case R.id.a_order_detail_exchange_now:
                // Opens the exchange URL with an ACTION_VIEW intent, so whichever app handles the
                // URI shows it.
                if (!TextUtils.isEmpty(webUrl)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(webUrl);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case R.id.a_order_detail_order_view:
                // Both branches open the goods detail with the shop id and the period. Any
                // good_type other than 1 sends them as a RecentInfo (shop_id), and good_type 1
                // sends them as a GoodsInfo (id).
                if (lotteryInfo.getGood_type() != 1) {
                    RecentInfo info = new RecentInfo();
                    info.setShop_id(lotteryInfo.getShop_id());
                    info.setPeriod_get(lotteryInfo.getPeriod());
                    goToActivity(GoodsDetailActivity.class, info);
                } else {
                    GoodsInfo info = new GoodsInfo();
                    info.setId(lotteryInfo.getShop_id());
                    info.setPeriod_get(lotteryInfo.getPeriod());
                    goToActivity(GoodsDetailActivity.class, info);
                }
                break;
        }
    }

    /**
     * The kind selects what is deleted on confirmation: 1 deletes the lottery record and 2 deletes
     * the turntable record. Button 1 confirms, and any button dismisses the dialog.
     */
    private void showDeleteWarningDialog(int type) {
        mWarningDialog = new WarningDialog(this);
        mWarningDialog.setCancelVisibility(true);
        mWarningDialog.setTitle(getString(R.string.warning));
        mWarningDialog.setMessage(getString(R.string.delete_or_not));
        mWarningDialog.setDetermineBtnText(getString(R.string.determine));
        mWarningDialog.setCancelBtnText(getString(R.string.cancel));
        mWarningDialog.setOnButtonClickListener(button -> {
            if (button == 1) {
                if (type == 1) {
                    LogicRequest.deleteLotteryRecord(ID_DELETE, lotteryInfo.getId(), getHttpHelper());
                }
                if (type == 2) {
                    LogicRequest.delTurnableRecorder(ID_DELETE, recordInfo.getId(), getHttpHelper());
                }
            }
            mWarningDialog.dismiss();
        });
        mWarningDialog.show();
    }

    @Override
    public <T> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpErrorCallBack(what, id, url, tag, result);
        if (result != null) {
            // The bind prompt appears only when ID_CHANGE_STATUS returns result code 4. Agreeing
            // starts the WeChat login, whose auth response arrives in onMessageEvent.
            if (id == ID_CHANGE_STATUS && result.getCode() == 4) {
                mWarningDialog = new WarningDialog(mContext);
                mWarningDialog.setCancelVisibility(true);
                mWarningDialog.setTitle(getString(R.string.bind_wechat_title));
                mWarningDialog.setMessage(getString(R.string.bind_wechat_msg));
                mWarningDialog.setMessageMarginTop(getResources().getDimensionPixelOffset(R.dimen.new_112px));
                mWarningDialog.setDetermineBtnText(getString(R.string.bind_wechat_determine));
                mWarningDialog.setCancelBtnText(getString(R.string.bind_wechat_cancel));
                mWarningDialog.setOnButtonClickListener(button -> {
                    if (button == 1) {
                        LogicShare.getInstance().loginWx();
                    }
                    mWarningDialog.dismiss();
                });
                mWarningDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            LogicRequest.wxlogin(ID_LOGIN, auth.code, getHttpHelper());
        }
    }


    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_CHANGE_STATUS:
            case ID_DELETE:
                // status still holds its value from before the action, because nothing refreshes
                // it first. A claim on a claimable goods-type-1 order shows the result dialog,
                // whose click closes the screen with no toast. A claim on another goods type
                // closes with the receive-success toast. Any other status, such as after a delete
                // or receipt confirmation, closes with the control-success toast.
                if (status == 1) {
                    if (goodsType == 1) {
                        resultDialog = new LotteryResultDialog(this);
                        resultDialog.setBackground(2);
                        resultDialog.setOnClickListener(() -> {
                            back("");
                            resultDialog.dismiss();
                        });
                        resultDialog.show();
                    } else {
                        back(getString(R.string.receive_success));
                    }
                } else {
                    back(getString(R.string.control_success));
                }
                break;
            case ID_TURNABLE_DETAIL:
                // A type-1 record is forced to status 1, which updateRecord maps to status 0, so
                // it cannot be claimed here. Any non-zero status sets result code 2 right away, so
                // the caller sees it even if the user leaves with the back button. For example, a
                // type-1 record with status 0 becomes 1, the result is set, and the displayed
                // status is 0.
                recordInfo = HttpResult.getResults(result);
                if (recordInfo.getType() == 1) {
                    recordInfo.setStatus(1);
                }
                if (recordInfo.getStatus() != 0) {
                    setResult(2, new Intent());
                }
                updateRecord(recordInfo);
                setAddressViewHeight();
                notifyChange();
                break;
            case ID_GET_ORDER:
                // The fetched order replaces the one passed in, and all display fields are rebuilt
                // from it.
                lotteryInfo = HttpResult.getResults(result);
                updateLotteryInfo(lotteryInfo);
                break;
            case ID_GET_ADDRESS:
                // With at least one saved address, the first entry becomes the delivery address
                // and type is set to 1, replacing the short form set for a claimable order. With
                // none, type is set to 0.
                BaseListResult<AddressInfo> results = HttpResult.getResults(result);
                if (results.getTotal() > 0) {
                    type = 1;
                    addressInfo = results.getData().get(0);
                    receiverName = addressInfo.getReceive_name();
                    receiverMobile = addressInfo.getPhone();
                    receiverAddress = addressInfo.getProvince_name() + addressInfo.getCity_name()
                            + addressInfo.getArea_name() + addressInfo.getStreet();
                    setAddressViewHeight();
                } else {
                    type = 0;
                }
                notifyChange();
                break;
            case ID_LOGIN:
                DisplayToast(getString(R.string.bind_wechat_success));
                // After binding, the claim is sent again, with the chosen address id or 0 if none
                // was chosen. It goes to the lottery API for a lottery order and to the turntable
                // API otherwise.
                if (lotteryInfo != null) {
                    LogicRequest.changeOrderStatus(ID_CHANGE_STATUS, STATUS_RECEIVE_AWARD, lotteryInfo.getId(),
                            addressInfo != null ? addressInfo.getId() : 0, getHttpHelper());
                } else {
                    LogicRequest.changeTurnableStatus(ID_CHANGE_STATUS, recordInfo.getId(),
                            addressInfo != null ? addressInfo.getId() : 0, getHttpHelper());
                }
                break;
        }
    }

    /**
     * Every successful claim, delete or confirmation ends here. An empty string skips the toast,
     * and result code 2 tells the caller to refresh.
     */
    private void back(String result) {
        if (!TextUtils.isEmpty(result)) {
            DisplayToast(result);
        }
        setResult(2, new Intent());
        finish();
    }


    /**
     * Rebuilds the display fields from a lottery order. Goods type 2 forces type 1. A claimable
     * goods-type-1 order sets type 0 until the address list, fetched at the end only for goods
     * type 1, supplies an address. Otherwise type keeps its previous value. Status picks the
     * bottom button text, the status label and its colour, and a claimable order also gets the
     * receive-award title. The cover is prefixed with the host returned by IdConfig.host.
     */
    private void updateLotteryInfo(LotteryInfo info) {
        content = info.getContent();
        goodsType = info.getType();
        if (goodsType == 2) {
            type = 1;
        }
        goodsTitle = info.getTitle();
        status = info.getStatus();
        openTime = info.getUptime();
        goodsImg = IdConfig.host("https://img.example/") + info.getCover();
        goodsPrice = info.getPrice();
        openNumber = info.getWin_code();
        if (info.getStatus() == 1) {  //可以领奖
            if (goodsType == 1) {
                type = 0;
            }
            bottomBtnStr = getResources().getString(R.string.item_lottery_to_receive);
            orderStatus.setText(getResources().getString(R.string.item_lottery_wait_receive));
            orderStatus.setTextColor(getResources().getColor(R.color.color_38a8ff));
            actionBar.setTitle(getResources().getString(R.string.receive_award));
        } else if (info.getStatus() == STATUS_RECEIVE_AWARD) {
            bottomBtnStr = getResources().getString(R.string.item_lottery_determine);
            orderStatus.setText(getResources().getString(R.string.item_lottery_wait_receive_goods));
            orderStatus.setTextColor(getResources().getColor(R.color.color_ffa61b));
        } else if (info.getStatus() == STATUS_RECEIVE_GOODS) {
            bottomBtnStr = getResources().getString(R.string.item_lottery_delete);
            orderStatus.setText(getResources().getString(R.string.item_lottery_compelete));
            orderStatus.setTextColor(getResources().getColor(R.color.color_ff1b2a));
        } else {
            bottomBtnStr = getResources().getString(R.string.item_lottery_delete);
            orderStatus.setText(getResources().getString(R.string.item_lottery_failure));
            orderStatus.setTextColor(getResources().getColor(R.color.color_999999));
        }
        // Receiver fields are overwritten only by non-empty values. The address needs all four
        // parts, as in updateRecord.
        if (!TextUtils.isEmpty(info.getName())) {
            receiverName = info.getName();
        }
        if (!TextUtils.isEmpty(info.getPhone())) {
            receiverMobile = info.getPhone();
        }
        if (!TextUtils.isEmpty(info.getProvince()) && !TextUtils.isEmpty(info.getCity())
                && !TextUtils.isEmpty(info.getArea()) && !TextUtils.isEmpty(info.getAddress())) {
            receiverAddress = info.getProvince() + info.getCity() + info.getArea() + info.getAddress();
        }
        // The card row is taller when a card number is present and short otherwise. An empty card
        // number keeps any earlier cardNum.
        ViewGroup.LayoutParams layoutParams = cardNumView.getLayoutParams();
        if (!TextUtils.isEmpty(info.getCard_num())) {
            cardNum = info.getCard_num();
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.new_176px);
        } else {
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.new_90px);
        }
        cardNumView.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(info.getUrl())) {
            webUrl = info.getUrl();
        }
        if (goodsType == 1) {
            LogicRequest.getAddressList(ID_GET_ADDRESS, getHttpHelper());
        }

        notifyChange();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == TASK_CHOOSE_ADDRESS && resultCode == 1) {
                type = 1;
                addressInfo = (AddressInfo) data.getSerializableExtra("data");
                receiverName = addressInfo.getReceive_name();
                receiverMobile = addressInfo.getPhone();
                receiverAddress = addressInfo.getProvince_name() + addressInfo.getCity_name() + addressInfo.getArea_name() + addressInfo.getStreet();
                setAddressViewHeight();
                notifyChange();
            }
            if (requestCode == TASK_REFRESH) {
                LogicRequest.getOrderInfo(ID_GET_ORDER, lotteryInfo.getId(), getHttpHelper());
            }
        }
    }
}
