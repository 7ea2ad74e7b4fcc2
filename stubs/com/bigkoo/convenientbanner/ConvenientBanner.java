/*
 * Stand-in for ConvenientBanner 2.0.x (jcenter only, built on the support library): an androidx ViewPager of the
 * pages the holders make, with a row of indicator dots under it and a click listener per page.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends LinearLayout {
    private ViewPager viewPager;
    private LinearLayout indicators;
    private List<T> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int[] indicatorIds;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        indicators = new LinearLayout(context);
        indicators.setGravity(Gravity.CENTER);
        // The dots take their own row below the pager rather than lying over it as in the library,
        // so the pages get less height.
        addView(indicators, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Swiping stops at the first and last pages, unlike the library's endless loop; only
     * startTurning wraps from the last page back to the first.
     */
    public ConvenientBanner setPages(CBViewHolderCreator<T> holderCreator, List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ConvenientBanner.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = holderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, ConvenientBanner.this.datas.get(position));
                view.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateIndicators();
        return this;
    }

    /** indicatorResIds[0] draws the other pages, indicatorResIds[1] the current one. */
    public ConvenientBanner setPageIndicator(int[] indicatorResIds) {
        indicatorIds = indicatorResIds;
        updateIndicators();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
            }
            postDelayed(this, turnInterval);
        }
    };
    private long turnInterval;

    /** Moves to the next page every interval ms, the last back to the first. */
    public ConvenientBanner startTurning(long interval) {
        stopTurning();
        turnInterval = interval;
        postDelayed(turn, interval);
        return this;
    }

    public void stopTurning() {
        removeCallbacks(turn);
    }

    private void updateIndicators() {
        indicators.removeAllViews();
        if (indicatorIds == null || datas.size() < 2) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
            dot.setPadding(5, 5, 5, 5);
            indicators.addView(dot);
        }
    }
}
