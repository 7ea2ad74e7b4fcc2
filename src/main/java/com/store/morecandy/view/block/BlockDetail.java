/*
 * Shows the detail block for one goods item and acts as its own data-binding view model. initThis
 * builds the adapters and hands this view to mBinding. setInfo, setWinCode, setHistoryWin and
 * setSheetInfo store incoming data and each ends with notifyChange, so the layout re-reads the
 * getters. setInfo picks status 1, 2 or 3 from the code, rest time, pool counts and lottery time;
 * with a full pool and a lottery time it also starts a 10 ms countdown that moves to status 3 at
 * zero and reports through mCallBack. Clicks switch tabs, expand the bet-code panel or open other
 * activities, and resume, pause and destory pass lifecycle events to the ad view, marquee and
 * countdown.
 */
package com.store.morecandy.view.block;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.HistoryWinActivity;
import com.store.morecandy.activity.goods.SheetActivity;
import com.store.morecandy.activity.personal.SheetDetailActivity;
import com.store.morecandy.base.mvvm.BaseMvvmView;
import com.store.morecandy.bean.GoodsDetailInfo;
import com.store.morecandy.bean.HistoryWinInfo;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.databinding.BlockDetailBinding;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.utils.AdConstants;
import com.store.morecandy.utils.AssemblyUtil;
import com.store.morecandy.utils.ImageAdapter;
import com.store.morecandy.view.item.ItemBetCode;
import com.store.morecandy.view.item.ItemGoodsDetailNotify;
import com.store.morecandy.view.widget.MarqueeList;
import com.store.morecandy.base.IdConfig;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;
import lib.frame.view.dlg.DlgPhotoViewPager;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.RecyclerView;
import lib.frame.view.widget.WgShapeImageView;

public class BlockDetail extends BaseMvvmView<BlockDetailBinding> {

    @BindView(R.id.bet_code_list)
    RecyclerView vBetCodeList;
    @BindView(R.id.block_detail_notify)
    MarqueeList vNotifyList;
    @BindView(R.id.banner_block_detail)
    Banner<String, ImageAdapter> banner;
    @BindView(R.id.bet_code_count_info)
    TextView betCodeCountInfo;
    @BindView(R.id.block_detail_bet_bg)
    ImageView betBg;
    @BindView(R.id.brown_arrow)
    ImageView brownArrow;
    @BindView(R.id.block_detail_history_line)
    View historyLine;
    @BindView(R.id.block_detail_show_line)
    View showLine;
    @BindView(R.id.win_show_avatar)
    WgShapeImageView avatarView;
    @BindView(R.id.history_win_avatar1)
    WgShapeImageView avatar1;
    @BindView(R.id.history_win_avatar2)
    WgShapeImageView avatar2;
    @BindView(R.id.history_win_avatar3)
    WgShapeImageView avatar3;
    @BindView(R.id.history_win_avatar4)
    WgShapeImageView avatar4;
    @BindView(R.id.ad_content)
    AdViewGroup vAdGroup;

    /**
     * Drives the scrolling notice marquee; each entry is drawn by ItemGoodsDetailNotify.
     */
    private WgAdapter<GoodsDetailInfo.InfoBean> mNotifyAdapter;
    private WgAdapter<String> mBetCodeAdapter;
    /**
     * Current banner page as 1-based text, updated on every page selection.
     */
    private String bannerCount;
    /**
     * Page total with a leading slash, such as "/3", shown after bannerCount.
     */
    private String bannerSum;
    private String imageUrl;
    /**
     * Countdown text bound to the layout; seconds and hundredths are padded to two digits.
     */
    private String minute;
    private String second;
    private String mSecond;
    /**
     * Built once in initThis and reused for every banner tap.
     */
    private DlgPhotoViewPager dlgPhotoViewPager;
    /**
     * Live countdown subscription, or null when none has started or it was disposed.
     */
    private Disposable disCountDown;
    /**
     * 0 until setInfo runs; setInfo checks in order and sets 1 when there is no code and no rest
     * time, 3 when the pool is full with no lottery time, and 2 otherwise; the countdown moves 2
     * to 3 at zero.
     */
    private int status = 0;
    /**
     * Selected tab: 1 for the winner-show tab, 2 for history; show-all opens a different activity
     * for each.
     */
    private int type = 1;
    private long _minute;//分
    private long _second;//秒
    private long _mSecond;//百分之一秒
    private long _dif;//剩余时间,单位10毫秒
    /**
     * 1 when the user holds a lottery code, 0 otherwise; set by setWinCode or by the full-pool
     * branch of setInfo, and read by getAllCode once status is 3.
     */
    private int isJoin;
    private List<String> imageList;
    /**
     * Chooses between the won and not-won text in getAllCode, and is passed to mCallBack on
     * bet-code clicks outside status 2.
     */
    private boolean hasWin;

    /**
     * Replaces the shown codes with the single given code and records the join and win flags used
     * by the status-3 text in getAllCode.
     */
    public void setWinCode(String code, int isJoin, boolean hasWin) {
        betCodeList.clear();
        betCodeList.add(code);
        mBetCodeAdapter.setList(betCodeList);
        this.isJoin = isJoin;
        this.hasWin = hasWin;
        notifyChange();
    }

    /**
     * Starts as an empty object so getters bound before setInfo never dereference a null info.
     */
    private GoodsDetailInfo info = new GoodsDetailInfo();
    private HistoryWinInfo historyWinInfo = new HistoryWinInfo();
    /**
     * Shared buffer handed to mBetCodeAdapter; showBetCode and setWinCode clear it before
     * refilling.
     */
    private List<String> betCodeList = new ArrayList<>();
    /**
     * True while the bet-code panel is expanded; only changeLayoutSize changes it.
     */
    private boolean isShow = false;
    /**
     * Gates each countdown tick; endCountDown clears it so late ticks do nothing.
     */
    private boolean isCountDown = false;
    private SheetInfo sheetInfo;
    /**
     * Array copy of the history list, used for the bounds checks in setHistoryWin.
     */
    private HistoryWinInfo.DataBean[] historyWinInfos;

    public BlockDetail(Context context) {
        super(context);
    }

    public BlockDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initThis() {
        super.initThis();
        // Seeds the page counter so the first page reads as 1 before any page change.
        setBannerCount("1");
        dlgPhotoViewPager = new DlgPhotoViewPager(mContext);
        mNotifyAdapter = new WgAdapter<GoodsDetailInfo.InfoBean>(mContext) {
            @Override
            protected ItemBase<GoodsDetailInfo.InfoBean> createItem(Context context) {
                return new ItemGoodsDetailNotify(context);
            }
        };
        vNotifyList.setAdapter(mNotifyAdapter);
        mBetCodeAdapter = new WgAdapter<String>(mContext) {
            @Override
            protected ItemBase<String> createItem(Context context) {
                return new ItemBetCode(context);
            }
        };
        vBetCodeList.setAdapter(mBetCodeAdapter);
        // While the finger moves, the parent is told not to intercept, so the code list can scroll
        // inside a scrolling container; lifting the finger hands interception back.
        vBetCodeList.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    vBetCodeList.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    vBetCodeList.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Returning false leaves the event to the list's own scrolling.
            return false;
        });
        vAdGroup.setBackgroundResource(R.color.white);
        int scrW = UIHelper.scrW;
        // The ad slot spans the screen width with a height of 0.336 times that width; a 1080 px
        // screen gives 1080 * 0.336 = 362.88, cast to 362 px. mContext must be an Activity or the
        // cast throws ClassCastException.
        LrAdApi.showInfoStreamAd((Activity) mContext, AdConstants.banner_id, "", scrW, (int) (scrW * 0.336f), vAdGroup, (isShow, code) -> {

        });
        // The size check guards the lookup at index 9; the ad is hidden only when that entry
        // exists and its display flag is 0.
        if (AssemblyUtil.getAssemblyInfos().size() > 9) {
            if (AssemblyUtil.getAssemblyInfos().get(9).getIs_display() == 0) {
                vAdGroup.setVisibility(GONE);
            }
        }
        // Set last so the bindings read fully built adapters and defaults.
        mBinding.setViewModel(this);
    }

    public void setInfo(GoodsDetailInfo info) {
        this.info = info;
        setBannerInfo();
        setNotify();
        // No code and zero rest time give status 1, with no bet codes and no countdown.
        if (info.getCode() == null && info.getLottery_rest_time() == 0) {
            setStatus(1);
        } else if (info.getPool_total() == info.getPool_use()) {
            if (TextUtils.isEmpty(info.getLottery_time())) {
                setStatus(3);
            } else {
                setStatus(2);
                // isJoin becomes 1 only when a non-empty lottery code exists.
                if (info.getCode() != null && info.getCode().getLottery_code() != null && !TextUtils.isEmpty(info.getCode().getLottery_code())) {
                    isJoin = 1;
                } else {
                    isJoin = 0;
                }
                showBetCode(info);
                // Set before starting, so the first tick is not dropped by the isCountDown guard.
                isCountDown = true;
                startCountDown(info.getLottery_rest_time());
            }
        } else {
            // Pool still filling: the codes are shown and no countdown runs.
            setStatus(2);
            showBetCode(info);
        }
        notifyChange();
    }

    private void setNotify() {
        mNotifyAdapter.setList(info.getInfo());
        // The marquee starts only when there are notices; an empty list hides it.
        if (info.getInfo().size() > 0) {
            vNotifyList.startMarquee();
            vNotifyList.setVisibility(VISIBLE);
        } else {
            vNotifyList.setVisibility(GONE);
        }
    }

    private void setBannerInfo() {
        List<String> list = new ArrayList<>();
        // Each comma-separated name in picarr becomes a URL with the host prefix; "a.jpg,b.jpg"
        // yields two pages and bannerSum "/2", while a null or empty picarr yields "/0".
        if (info.getPicarr() != null && !TextUtils.isEmpty(info.getPicarr())) {
            String[] strings = info.getPicarr().split(",");
            for (String string : strings) {
                list.add(IdConfig.host("https://media.example/") + string);
            }
        }
        setBannerSum("/" + list.size());
        ImageAdapter imageAdapter = new ImageAdapter(mContext, list);
        // A fresh adapter over the new list is installed on every call.
        banner.setAdapter(imageAdapter).setIndicator(new CircleIndicator(mContext), false).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are 0-based, so position 2 shows as page 3.
                setBannerCount(String.valueOf(position + 1));
                notifyChange();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tap opens the photo pager at the tapped position over the same URL list.
        banner.setOnBannerListener((data, position) -> dlgPhotoViewPager.show(list, position));
    }

    private void showBetCode(GoodsDetailInfo info) {
        betCodeList.clear();
        // Always sets status 2, even when the caller has already set it.
        setStatus(2);
        // Codes come from splitting the lottery code on commas; when there is no code the buffer
        // stays cleared and the adapter is not handed a new list.
        if (info.getCode() != null && info.getCode().getLottery_code() != null) {
            for (String string : info.getCode().getLottery_code().split(",")) {
                betCodeList.add(string);
            }
            mBetCodeAdapter.setList(betCodeList);
        }
    }

    private void startCountDown(int time) {
        // _dif counts 10 ms ticks, so time is taken in seconds and padded by 5: time = 65 gives
        // (65 + 5) * 100 = 7000 ticks.
        _dif = (time + 5) * 100;
        // interval emits every 10 ms off the main thread; observeOn moves each tick to the main
        // thread before it touches view state.
        disCountDown = Flowable.interval(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                    if (isCountDown) {
                        _dif--;
                        // Splits the remaining ticks: 6999 gives minute 1, second (6999 - 6000) /
                        // 100 = 9 and hundredths 6999 - 6000 - 900 = 99, shown as 1, 09, 99.
                        _minute = _dif / 6000;
                        _second = (_dif - (_minute * 6000)) / 100;
                        _mSecond = _dif - (_minute * 60 * 100) - (_second * 100);
                        this.minute = String.valueOf(_minute);
                        this.second = _second < 10 ? "0" + _second : _second + "";
                        this.mSecond = _mSecond < 10 ? "0" + _mSecond : _mSecond + "";
                        // All three parts are zero only when _dif reaches 0; ticking then stops
                        // and status becomes 3.
                        if (_minute == 0 && _second == 0 && _mSecond == 0) {
                            endCountDown();
                            setStatus(3);
                        }
                        notifyChange();
                    }
                });
    }

    private void endCountDown() {
        isCountDown = false;
        // Disposing stops the interval, and nulling marks that no countdown is running.
        if (disCountDown != null && !disCountDown.isDisposed()) {
            disCountDown.dispose();
            disCountDown = null;
        }
        // Tells the owner through mCallBack, if one is set, that the countdown has ended.
        if (mCallBack != null) {
            mCallBack.callback(0, 0, 0);
        }
    }

    public void setHistoryWin(HistoryWinInfo info) {
        this.historyWinInfo = info;
        historyWinInfos = info.getData().toArray(new HistoryWinInfo.DataBean[info.getData().size()]);
        // Fills up to four avatars in list order; an empty avatar shows the default image, entries
        // past the fourth are ignored, and slots with no entry keep their previous image.
        if (historyWinInfos.length > 0) {
            if (TextUtils.isEmpty(historyWinInfos[0].getAvatar())) {
                avatar1.setImageResource(R.mipmap.img_avatar);
            } else {
                avatar1.setUrl(IdConfig.host("https://media.example/") + info.getData().get(0).getAvatar());
            }
        }
        if (historyWinInfos.length > 1) {
            if (TextUtils.isEmpty(historyWinInfos[1].getAvatar())) {
                avatar2.setImageResource(R.mipmap.img_avatar);
            } else {
                avatar2.setUrl(IdConfig.host("https://media.example/") + info.getData().get(1).getAvatar());
            }
        }
        if (historyWinInfos.length > 2) {
            if (TextUtils.isEmpty(historyWinInfos[2].getAvatar())) {
                avatar3.setImageResource(R.mipmap.img_avatar);
            } else {
                avatar3.setUrl(IdConfig.host("https://media.example/") + info.getData().get(2).getAvatar());
            }
        }
        if (historyWinInfos.length > 3) {
            if (TextUtils.isEmpty(historyWinInfos[3].getAvatar())) {
                avatar4.setImageResource(R.mipmap.img_avatar);
            } else {
                avatar4.setUrl(IdConfig.host("https://media.example/") + info.getData().get(3).getAvatar());
            }
        }
        notifyChange();
    }

    public void setSheetInfo(BaseListResult<SheetInfo> result) {
        // Only the first sheet entry is used; its comma-separated image field becomes imageList,
        // and a null image gives an empty list.
        if (result.getData().size() > 0 && result.getData().get(0) != null) {
            sheetInfo = result.getData().get(0);
            if (result.getData().get(0).getImage() != null) {
                // Arrays.asList returns a fixed-size list backed by the split array, so imageList
                // cannot grow or shrink.
                imageList = Arrays.asList(result.getData().get(0).getImage().split(","));
            } else {
                imageList = new ArrayList<>();
            }
        } else {
            // An empty result or a null first entry clears sheetInfo, so the content click does
            // nothing.
            sheetInfo = null;
        }
        // The winner-show avatar follows the same default-image rule as the history avatars.
        if (result.getData().size() > 0) {
            if (TextUtils.isEmpty(result.getData().get(0).getAvatar())) {
                avatarView.setImageResource(R.mipmap.img_avatar);
            } else {
                avatarView.setUrl(IdConfig.host("https://media.example/") + result.getData().get(0).getAvatar());
            }
        }
        notifyChange();
    }

    @OnClick({R.id.block_detail_win_show, R.id.block_detail_win_show_content,
            R.id.block_detail_win_history, R.id.block_detail_win_show_all, R.id.bet_code_count_info, R.id.brown_arrow})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bet_code_count_info:
            case R.id.brown_arrow:
                // In status 2 the arrow and count text toggle the bet-code panel: collapsing uses
                // heights new_278px and new_52px and shows the count text, expanding uses
                // new_440px and new_255px and hides it.
                if (status == 2) {
                    if (isShow) {
                        changeLayoutSize(false, VISIBLE, R.mipmap.btn_more_down_brown,
                                getResources().getDimensionPixelOffset(R.dimen.new_278px),
                                getResources().getDimensionPixelOffset(R.dimen.new_52px));
                    } else {
                        changeLayoutSize(true, GONE, R.mipmap.btn_more_up_brown,
                                getResources().getDimensionPixelOffset(R.dimen.new_440px),
                                getResources().getDimensionPixelOffset(R.dimen.new_255px));
                    }
                } else {
                    // In any other status the click goes to mCallBack with the view id and hasWin.
                    if (mCallBack != null) {
                        mCallBack.callback(view.getId(), 0, hasWin);
                    }
                }
                break;
            case R.id.block_detail_win_history://获得历史中奖和中奖晒单
                // Tab switch: type picks the show-all target, and the two underline views mark the
                // active tab.
                setType(2);
                showLine.setVisibility(GONE);
                historyLine.setVisibility(VISIBLE);
                notifyChange();
                break;
            case R.id.block_detail_win_show:
                setType(1);
                showLine.setVisibility(VISIBLE);
                historyLine.setVisibility(GONE);
                notifyChange();
                break;
            case R.id.block_detail_win_show_all:
                // Show-all opens the history list for type 2 or the sheet list for type 1, passing
                // the current info.
                if (type == 2) {
                    goToActivity(HistoryWinActivity.class, new Object[]{info});
                }
                if (type == 1) {
                    goToActivity(SheetActivity.class, new Object[]{info});
                }
                break;
            case R.id.block_detail_win_show_content:
                // Opens the first sheet's detail only when setSheetInfo found one.
                if (sheetInfo != null) {
                    goToActivity(SheetDetailActivity.class, new Object[]{sheetInfo});
                }
                break;
        }
    }

    /**
     * Applies one panel state: stores isShow, sets the count text visibility, loads the arrow icon
     * and resizes both the background and the list.
     */
    private void changeLayoutSize(boolean isShow, int visibility, int res, int betPadding, int listPadding) {
        ViewGroup.LayoutParams layoutBetParams = betBg.getLayoutParams();
        ViewGroup.LayoutParams layoutListParams = vBetCodeList.getLayoutParams();
        this.isShow = isShow;
        betCodeCountInfo.setVisibility(visibility);
        Glide.with(this).load(res).into(brownArrow);
        layoutBetParams.height = betPadding;
        layoutListParams.height = listPadding;
        // Reassigning the edited params requests a new layout, so the new heights apply.
        betBg.setLayoutParams(layoutBetParams);
        vBetCodeList.setLayoutParams(layoutListParams);
    }

    public String getAllCode() {
        // Text for the bet-code summary. Status 3 also swaps the arrow to the right-pointing icon
        // as a side effect, then returns not-joined, won or not-won in that priority.
        switch (status) {
            case 3:
                Glide.with(this).load(R.mipmap.btn_more_right_brown).into(brownArrow);
                if (isJoin == 0) {
                    return getResources().getString(R.string.not_take_part);
                }
                if (hasWin) {
                    return getResources().getString(R.string.had_win);
                }
                return getResources().getString(R.string.not_win);
            case 2:
                if (info.getCode() != null && info.getCode().getLottery_code() != null) {
                    // Status 2 reports the number of codes: "12,34,56" gives 3.
                    return getString(R.string.show_all_my_bet_code, info.getCode().getLottery_code().split(",").length);
                }
                return "";
            default:
                return "";
        }
    }

    public int getIsJoin() {
        return isJoin;
    }

    public GoodsDetailInfo getInfo() {
        return info;
    }

    public String getBannerSum() {
        return bannerSum;
    }

    public void setBannerSum(String bannerSum) {
        this.bannerSum = bannerSum;
    }

    public String getBannerCount() {
        return bannerCount;
    }

    public void setBannerCount(String bannerCount) {
        this.bannerCount = bannerCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMinute() {
        return minute;
    }

    public String getSecond() {
        return second;
    }

    public String getMSecond() {
        return mSecond;
    }

    public boolean isCountDown() {
        return isCountDown;
    }

    public String getUrl() {
        return IdConfig.host("https://media.example/");
    }

    public String getIssueInfo() {
        return getString(R.string.block_detail_issue, info.getPeriod_get());
    }

    public float getProgress(GoodsDetailInfo info) {
        // Fraction of the pool used: 30 of 120 gives 0.25. Float division means a zero total
        // yields NaN or Infinity, not an exception.
        return 1.0f * info.getPool_use() / info.getPool_total();
    }

    public String getProgressText() {
        // The same ratio as a percentage with two decimals in the default locale, so 30 of 120
        // reads 25.00%, followed by the used and total counts.
        return getString(R.string.open_progress, String.format(Locale.getDefault(),
                "%.2f", 1.0f * info.getPool_use() / info.getPool_total() * 100) + "%", info.getPool_use(), info.getPool_total());

    }

    public String getParticipateNum() {
        return getString(R.string.participate_people_num, info.getCount_user());
    }

    public HistoryWinInfo getHistoryWin() {
        return historyWinInfo;
    }

    public SheetInfo getSheetInfo() {
        return sheetInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIssue(int period) {
        // Period 0 yields an empty string instead of a numbered label.
        return period == 0 ? "" : getString(R.string.period, period);
    }

    public List<String> getImageList() {
        return imageList;
    }

    /**
     * Resumes the ad view and restarts the marquee; each view is null-checked first.
     */
    public void resume() {
        if (vAdGroup != null) {
            vAdGroup.onResume();
        }
        if (vNotifyList != null) {
            vNotifyList.startMarquee();
        }
    }

    /**
     * Pauses the ad view and calls destory on the marquee; resume starts the marquee again.
     */
    public void pause() {
        if (vAdGroup != null) {
            vAdGroup.onPause();
        }
        if (vNotifyList != null) {
            vNotifyList.destory();
        }
    }

    /**
     * Final teardown: stops the marquee, destroys the ad view and disposes any running countdown,
     * so no more ticks reach this view.
     */
    public void destory() {
        if (vNotifyList != null) {
            vNotifyList.destory();
        }
        if (vAdGroup != null) {
            vAdGroup.onDestory();
        }
        if (disCountDown != null && !disCountDown.isDisposed()) {
            disCountDown.dispose();
            disCountDown = null;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.block_detail;
    }
}
