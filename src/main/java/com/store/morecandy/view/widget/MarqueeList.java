/*
 * Turns a RecyclerView into a self-advancing carousel that moves to the next adapter item every 5
 * seconds. startMarquee queues an AdSwitchTask on the view's message queue. Each run either
 * scrolls smoothly to curIndex or, when the index wraps to 0, binds the adapter again; it then
 * increments the index and queues itself again. setLayoutManager always installs
 * SmoothScrollLayoutManager, which sets how fast those scrolls move, and destory clears the flag
 * and removes the queued task. The view drops every touch event, so items move only through the
 * timer.
 */
package com.store.morecandy.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

import lib.frame.adapter.WgAdapter;
import lib.frame.view.recyclerView.RecyclerView;

/**
 * 自动轮播的RecyclerView
 */
public class MarqueeList<T> extends RecyclerView {
    private Context mContext;
    private Disposable disposable;
    private AdSwitchTask adSwitchTask;
    /**
     * Next position to show. It grows by one per run and is reduced modulo the item count at the
     * start of the next run.
     */
    private int curIndex = 0;
    private boolean turning;
    private WgAdapter<T> mAdapter;

    public MarqueeList(Context context) {
        super(context);
        init();
    }

    public MarqueeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        adSwitchTask = new AdSwitchTask(this);
    }

    /**
     * 设置布局管理器
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        // The passed manager is discarded, so smoothScrollToPosition calls on this list always go
        // through SmoothScrollLayoutManager and its slower speed.
        super.setLayoutManager(new SmoothScrollLayoutManager(getContext()));
    }

    public void setAdapter(WgAdapter<T> adapter) {
        super.setAdapter(adapter);
        // Kept so the switch task can read the item list and bind the adapter again when the cycle
        // wraps.
        mAdapter = adapter;
    }

    /**
     * 是否开始轮播
     */
    public boolean isTurning() {
        return turning;
    }

    public void startMarquee() {
        // Removing the task already queued means repeated calls leave only one pending switch
        // instead of stacking timers.
        if (turning) {
            destory();
        }
        turning = true;
        postDelayed(adSwitchTask, 5000);
    }

    public void destory() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    /**
     * 滚动任务
     */
    public class AdSwitchTask implements Runnable {

        private final WeakReference<MarqueeList> reference;

        AdSwitchTask(MarqueeList list) {
            reference = new WeakReference<>(list);
        }

        @Override
        public void run() {
            MarqueeList list = reference.get();
            if (list != null)
                if (mAdapter.getList() != null && mAdapter.getList().size() > 0) {
                    // Example with 3 items: index 0 binds the adapter again, 1 and 2 scroll, then
                    // 3 becomes 0 and the cycle starts over.
                    curIndex %= mAdapter.getList().size();
                    if (curIndex != 0)
                        MarqueeList.this.smoothScrollToPosition(curIndex);
                    else
                        MarqueeList.this.setAdapter(mAdapter);
                    curIndex++;

                    // Rescheduling happens only inside the non-empty branch, so once the list is
                    // null or empty the loop ends while turning stays true.
                    list.postDelayed(list.adSwitchTask, 5000);
                }
        }
    }


    /**
     * 滚动速度控制
     */
    public static class SmoothScrollLayoutManager extends LinearLayoutManager {
        public SmoothScrollLayoutManager(Context context) {
            super(context);
        }

        /**
         * Speed is in milliseconds per pixel. A non-zero target uses 500/densityDpi, about 1.04 ms
         * per pixel at 480 dpi, which is twenty times slower than the 25/densityDpi used for
         * position 0.
         */
        @Override
        public void smoothScrollToPosition(androidx.recyclerview.widget.RecyclerView recyclerView,
                                           State state, final int position) {
            LinearSmoothScroller linearSmoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {
                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            return position != 0 ? 500f / displayMetrics.densityDpi : 25f / displayMetrics.densityDpi;
                        }
                    };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means neither the list nor its items receive any
        // touch, so users cannot drag or tap.
        return false;
    }
}
