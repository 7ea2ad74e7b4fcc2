/*
 * Shows a seven-day sign-in strip and a tip about the candy reward, both built from a SignInfo
 * passed in by the caller. setSignInfo stores the info and turns the first seven sign set entries
 * into SignListInfo rows for the WgList. It then refreshes the adapter, rebuilds the coloured tip
 * through setCandyNum, and calls notifyChange so that bound getters such as getDay are read again.
 * initThis must run first, because it creates the adapter that setSignInfo notifies and binds this
 * view as the layout's view model. Clicks on each ItemSign row are passed on to this block's own
 * callback.
 */
package com.store.morecandy.view.block;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmView;
import com.store.morecandy.bean.SignInfo;
import com.store.morecandy.bean.SignListInfo;
import com.store.morecandy.databinding.BlockSignBinding;
import com.store.morecandy.view.item.ItemSign;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.ui.BindView;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * @Description: 签到 块视图
 */
public class BlockSign extends BaseMvvmView<BlockSignBinding> {

    /**
     * Created in initThis, and setSignInfo calls notifyDataSetChanged on it, so setSignInfo must
     * not run before init.
     */
    private WgAdapter<SignListInfo> mAdapter;

    @BindView(R.id.block_sign_list)
    WgList<SignListInfo> vSignList;

    @BindView(R.id.block_sign_candy_tips)
    TextView candyTips;

    /**
     * Holds the last info given to setSignInfo. It is null until then, and getDay returns null in
     * that case.
     */
    private SignInfo signInfo;

    /**
     * When today is 0 the label uses lastcount as it is, and otherwise it uses lastcount + 1. For
     * example, lastcount 3 gives 3 when today is 0 and 4 otherwise.
     */
    public String getDay() {
        if (signInfo != null) {
            if (signInfo.getToday() == 0) {
                return getString(R.string.continue_sign_day, signInfo.getLastcount());
            } else {
                return getString(R.string.continue_sign_day, signInfo.getLastcount() + 1);
            }
        }
        return null;
    }

    public void setCandyNum() {
        String candyTip = "";
        if (signInfo != null) {
            // When today is 0 the tip shows today's reward, which is the sign set entry at index
            // lastcount (both inner branches read the same index, and lastcount 0 reads entry 0).
            // Otherwise it shows tomorrow's reward at lastcount + 1, so lastcount 2 reads index 3.
            if (signInfo.getToday() == 0) {
                if (signInfo.getLastcount() != 0) {
                    candyTip = getString(R.string.continue_sign_today, signInfo.getSignSetList().get(signInfo.getLastcount()));
                } else {
                    candyTip = getString(R.string.continue_sign_today, signInfo.getSignSetList().get(0));
                }
            } else {
                candyTip = getString(R.string.continue_sign_tom, signInfo.getSignSetList().get(signInfo.getLastcount() + 1));
            }
        }
        // The span runs from the first space up to, but not including, the last space, so the
        // string resource must put spaces around the reward value. For example, "a 5 b" colours "
        // 5".
        int start = candyTip.indexOf(" ");
        int end = candyTip.lastIndexOf(" ");
        SpannableStringBuilder style = new SpannableStringBuilder(candyTip);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff1b2a)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        candyTips.setText(style);
    }

    /**
     * Rows are numbered 1 to 7 and take their scores from sign set entries 0 to 6, so that list
     * needs at least seven entries. Every day up to lastcount gets type 1.
     */
    public void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
        List<SignListInfo> list = new ArrayList<>();
        int tempDay = 0;
        for (int i = 0; i < 7; i++) {
            SignListInfo listInfo = new SignListInfo();
            tempDay++;
            listInfo.setDay(tempDay);
            listInfo.setScore(signInfo.getSignSetList().get(i));
            if (tempDay <= signInfo.getLastcount()) {
                listInfo.setType(1);
            }
            list.add(listInfo);
        }
        // The row at index lastcount, which is day lastcount + 1, is then marked type 1 when today
        // is 1 and type 2 when today is 0. Any other value of today leaves it unchanged. For
        // example, lastcount 2 with today 0 gives days 1 and 2 type 1 and day 3 type 2.
        if (signInfo.getToday() == 1) {
            list.get(signInfo.getLastcount()).setType(1);
        } else {
            if (signInfo.getToday() == 0) {
                list.get(signInfo.getLastcount()).setType(2);
            }
        }
        // The rows are handed to the list before the adapter refresh, and notifyChange comes last
        // so that bound getters read the new signInfo.
        vSignList.handleData(list);
        mAdapter.notifyDataSetChanged();
        setCandyNum();
        notifyChange();
    }


    public SignInfo getSignInfo() {
        return signInfo;
    }

    public BlockSign(Context context) {
        super(context);
    }

    public BlockSign(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockSign(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_sign;
    }

    @Override
    protected void initThis() {
        super.initThis();
        vSignList.initList(1, 0);
        vSignList.setDividerDecration(new VerticalDividerItemDecoration.Builder(mContext).colorResId(R.color.transparent).sizeResId(R.dimen.new_30px).build());
        // Each row item reports clicks through its callback. They are forwarded unchanged, and
        // only when this block's mCallBack is set.
        mAdapter = new WgAdapter<SignListInfo>(mContext) {
            @Override
            protected ItemBase<SignListInfo> createItem(Context context) {
                return new ItemSign(context).setCallBack((position, type, data) -> {
                    if (BlockSign.this.mCallBack != null) {
                        BlockSign.this.mCallBack.callback(position, type, data);
                    }
                });
            }
        };

        vSignList.setAdapter(mAdapter);
        // Binding this view as the view model lets the layout call its getters, such as getDay.
        mBinding.setViewModel(this);
    }
}
