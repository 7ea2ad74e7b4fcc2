/*
 * Shows the user's candy balance, an optional cash estimate and a latest-info line, with a detail
 * button that opens CandyRecordActivity. Values reach the layout through data binding: initThis
 * binds this view as the view model, and setCandyNum calls notifyChange so that bound getters are
 * read again. Whether the cash estimate is shown is read once in initThis from index 5 of
 * AssemblyUtil's config list.
 */
package com.store.morecandy.view.block;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.activity.personal.CandyRecordActivity;
import com.store.morecandy.base.mvvm.BaseMvvmView;
import com.store.morecandy.bean.AssemblyInfo;
import com.store.morecandy.databinding.BlockWaterBinding;
import com.store.morecandy.utils.AssemblyUtil;

import java.math.BigDecimal;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

/**
 * @Description: 水滴 块视图
 */
public class BlockWater extends BaseMvvmView<BlockWaterBinding> {

    private int candyNum;

    @BindView(R.id.block_water_latest_info)
    TextView latestInfoTv;

    private String cashValue;

    private boolean showCashValue;

    public boolean isShowCashValue() {
        return showCashValue;
    }

    /**
     * The estimate is gold divided by proportion, cut down (not rounded) to two decimals. For
     * example, gold 1234 and proportion 100 give 12.34, shown as ≈12.34元.
     */
    public String getCashValue() {
        return "≈" + new BigDecimal(mApp.getUserInfo().getGold() * 1.0f / mApp.getUserInfo().getProportion()).setScale(2, BigDecimal.ROUND_DOWN).doubleValue() + "元";
    }

    /**
     * notifyChange lets the binding read getCandyNum again.
     */
    public void setCandyNum(int candyNum) {
        this.candyNum = candyNum;
        notifyChange();
    }

    public int getCandyNum() {
        return candyNum;
    }


    /**
     * Colours the text from the first space up to the last space, so "got 20 candy" colours " 20".
     * The text is expected to contain spaces around the highlighted part.
     */
    public void setLatestInfo(String latestInfo) {
        int start = latestInfo.indexOf(" ");
        int end = latestInfo.lastIndexOf(" ");
        SpannableStringBuilder style = new SpannableStringBuilder(latestInfo);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff1b2a)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        latestInfoTv.setText(style);
    }

    public BlockWater(Context context) {
        super(context);
    }

    public BlockWater(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockWater(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_water;
    }

    @Override
    @OnClick(value = {R.id.block_water_detail})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.block_water_detail:
                // 跳转到 水滴记录页面
                goToActivity(CandyRecordActivity.class);
                break;
        }
    }

    @Override
    protected void initThis() {
        super.initThis();
        //获取配置信息赋值
        AssemblyInfo assemblyInfo = AssemblyUtil.getAssemblyInfos().get(5);
        // Only a display flag of exactly 1 turns the estimate on, and the flag is not read again
        // later.
        showCashValue = assemblyInfo.getIs_display() == 1;
        // Bound after the flag is set, so the layout's first read of isShowCashValue sees the
        // config value.
        mBinding.setViewModel(this);
    }
}
