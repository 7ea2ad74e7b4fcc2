/*
 * Renders one row of a lottery record list through data binding plus a few directly bound views,
 * with a layout and behavior that depend on the info's list type (1 or 2). initThis builds the
 * nested code list and its adapter, so it must run before setInfo. setInfo fills the status label,
 * the code list, the image URL and the win code, then hands the item to the binding as its view
 * model, so the getters below supply the bound text. Clicks open order or goods detail, toggle the
 * code list, or pass a sheet request to the registered callback.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.blankj.utilcode.util.TimeUtils;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.activity.order.OrderDetailActivity;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.GoodsInfo;
import com.store.morecandy.bean.LotteryInfo;
import com.store.morecandy.databinding.ItemLotteryBinding;
import com.store.morecandy.base.IdConfig;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.RecyclerView;

/**
 * 夺宝记录消费记录
 */
public class ItemLottery extends BaseMvvmItem<ItemLotteryBinding, LotteryInfo> {

    @BindView(R.id.item_lottery_code_list)
    private RecyclerView wgList;
    @BindView(R.id.item_lottery_control)
    private ImageView controlImg;
    @BindView(R.id.item_lottery_btn)
    private TextView btnView;
    @BindView(R.id.item_lottery_status)
    private TextView lotteryStatus;
    /**
     * Created in initThis; setInfo pushes the split lottery codes into it, so binding before
     * initThis has run would fail.
     */
    private WgAdapter<String> mAdapter;
    private String imageUrl;
    /**
     * A dash shown until the record is drawn; setInfo resets it to the dash for every undrawn
     * record.
     */
    private String winCode = "—";

    public ItemLottery(Context context) {
        super(context);
    }

    public ItemLottery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemLottery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getWinCode() {
        return winCode;
    }

    /**
     * A drawn record always reads full, e.g. pool_total 50 gives "50/50"; otherwise pool_use_now
     * 12 of 50 gives "12/50".
     */
    public String getProgressText() {
        if (mInfo.getIs_lottery() == 1) {
            return mInfo.getPool_total() + "/" + mInfo.getPool_total();
        } else {
            return mInfo.getPool_use_now() + "/" + mInfo.getPool_total();
        }
    }

    /**
     * Float division, so a drawn record yields 1.0 and 12 of 50 yields 0.24; a pool_total of 0
     * gives NaN or Infinity rather than an exception.
     */
    public float getProgress(LotteryInfo lotteryInfo) {
        if (mInfo.getIs_lottery() == 1) {
            return 1.0f * lotteryInfo.getPool_total() / lotteryInfo.getPool_total();
        } else {
            return 1.0f * lotteryInfo.getPool_use_now() / lotteryInfo.getPool_total();
        }
    }

    public String getUseNum() {
        return getString(R.string.item_lottery_use_num, mInfo.getPool_use());
    }

    /**
     * Parses uptime, moves eight days ahead and zeroes hour, minute and second, so an uptime at
     * 10:30 on day D ends at 00:00:00 on day D+8; milliseconds are not cleared.
     */
    public String getEndTime() {
        long millis = TimeUtils.string2Millis(mInfo.getUptime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.DATE, 8);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return getString(R.string.item_lottery_end_time, TimeUtils.date2String(calendar.getTime()));
    }

    public String getWinCodeStr(){
        return getString(R.string.item_lottery_win_code, mInfo.getWin_code());
    }

    public String getPriceStr(){
        return getString(R.string.item_lottery_price, mInfo.getPrice());
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Bindable so the layout can switch sections on list type 1 versus 2.
     */
    @Bindable
    public int getType() {
        return mInfo.getListType();
    }

    /**
     * List type 1 shows the creation time; any other type shows uptime as the opening time.
     */
    public String getTimeStr() {
        if (mInfo.getListType() == 1) {
            return getString(R.string.item_lottery_create_time, mInfo.getCreated_at());
        } else {
            return getString(R.string.item_lottery_open_time, mInfo.getUptime());
        }
    }

    @Override
    public void setInfo(LotteryInfo mInfo) {
        // List type 1 has no button text and only tells opened (gray) from waiting (red).
        if (mInfo.getListType() == 1) {
            if (this.mInfo.getIs_lottery() == 1) {
                updateBtnInfo("", getResources().getString(R.string.item_lottery_opened), getResources().getColor(R.color.color_9a9a9a));
            } else {
                updateBtnInfo("", getResources().getString(R.string.item_lottery_wait_open), getResources().getColor(R.color.color_ff1c2a));
            }
        } else {
            // Other list types map status 1 to 4 to button and label pairs; any other status
            // leaves the previous text and color in place.
            if (this.mInfo.getStatus() == 1) {
                updateBtnInfo(getResources().getString(R.string.item_lottery_to_receive), getResources().getString(R.string.item_lottery_wait_receive), getResources().getColor(R.color.color_38a8ff));
            } else if (this.mInfo.getStatus() == 2) {
                updateBtnInfo(getResources().getString(R.string.item_lottery_determine), getResources().getString(R.string.item_lottery_wait_receive_goods), getResources().getColor(R.color.color_ffa61b));
            } else if (this.mInfo.getStatus() == 3) {
                updateBtnInfo(getResources().getString(R.string.item_lottery_delete), getResources().getString(R.string.item_lottery_compelete), getResources().getColor(R.color.color_ff1b2a));
            } else if (this.mInfo.getStatus() == 4) {
                updateBtnInfo(getResources().getString(R.string.item_lottery_delete), getResources().getString(R.string.item_lottery_failure), getResources().getColor(R.color.color_999999));
            }
        }
        // Codes arrive as one comma-separated string, e.g. "101,102" fills two cells; a null
        // string leaves the adapter's previous list untouched.
        if (this.mInfo.getLottery_code() != null) {
            List<String> codeList = Arrays.asList(this.mInfo.getLottery_code().split(","));
            mAdapter.setList(codeList);
        }
        // The cover path is appended to the configured media host to form the bound image URL.
        imageUrl = IdConfig.host("https://media.example/") + mInfo.getCover();

        if (this.mInfo.getIs_lottery() == 1) {
            winCode = this.mInfo.getWin_code();
        } else {
            winCode = "—";
        }

        // Bound last so every getter reads the values set above; executePendingBindings applies
        // them now rather than on the next frame.
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    /**
     * Sets the action button text plus the status label's text and color in one step.
     */
    private void updateBtnInfo(String btnStr, String statusStr, int color) {
        btnView.setText(btnStr);
        lotteryStatus.setText(statusStr);
        lotteryStatus.setTextColor(color);
    }

    @Override
    protected void initThis() {
        super.initThis();
        // Prepares the nested list for the bet codes, with grid spacing taken from a dimension
        // resource.
        wgList.initList(2);
        wgList.setGridSpace(getResources().getDimensionPixelOffset(R.dimen.new_20px), true);
        // Each code string is drawn by its own ItemLotteryBetCode.
        mAdapter = new WgAdapter<String>(mContext) {
            @Override
            protected ItemBase<String> createItem(Context context) {
                return new ItemLotteryBetCode(context);
            }
        };

        // On move the parent is asked not to intercept, so the nested list can scroll inside the
        // outer list; on up the parent regains interception.
        wgList.setOnTouchListener(((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    //请求父类View不拦截该事件
                    wgList.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    //请求父类View拦截该事件
                    wgList.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Returning false leaves the event to the list's own handling.
            return false;
        }));

        wgList.setAdapter(mAdapter);
    }

    @OnClick({R.id.item_lottery_bg, R.id.item_lottery_control, R.id.item_lottery_sheet_btn, R.id.item_lottery_my_bet_code_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // List type 2 opens order detail with the whole record and an extra argument 2;
            // otherwise a GoodsInfo carrying only shop id and period opens goods detail.
            case R.id.item_lottery_bg:
                if (mInfo.getListType() == 2) {
                    goToActivity(OrderDetailActivity.class, "", new Object[]{mInfo}, 2);
                } else {
                    GoodsInfo goodsInfo = new GoodsInfo();
                    goodsInfo.setId(mInfo.getShop_id());
                    goodsInfo.setPeriod_get(mInfo.getPeriod());
                    goToActivity(GoodsDetailActivity.class, "", new Object[]{goodsInfo});
                }
                break;
            // Both the arrow and the label flip showCode; the arrow image follows the new value
            // and notifyChange makes the binding refresh views that depend on it.
            case R.id.item_lottery_control:
            case R.id.item_lottery_my_bet_code_tv:
                mInfo.setShowCode(!mInfo.isShowCode());
                controlImg.setImageResource(mInfo.isShowCode() ? R.mipmap.btn_more_up_red : R.mipmap.btn_more_down_red);
                notifyChange();
                break;
            // Forwarded only for list type 2 records whose is_sheet is 0, and only when a callback
            // is registered.
            case R.id.item_lottery_sheet_btn:
                if (mInfo.getListType() == 2 && mInfo.getIs_sheet() == 0) {
                    if (mCallBack != null) {
                        mCallBack.callback(v.getId(), mCurPos, mInfo);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_lottery;
    }
}
