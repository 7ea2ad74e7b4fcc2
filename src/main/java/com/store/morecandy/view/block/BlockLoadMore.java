/*
 * Forwards the three standard view constructors to BlockLoadMoreBase and adds no behavior of its
 * own.
 */
package com.store.morecandy.view.block;

import android.content.Context;
import android.util.AttributeSet;

import lib.frame.view.recyclerView.BlockLoadMoreBase;

public class BlockLoadMore extends BlockLoadMoreBase {
    public BlockLoadMore(Context context) {
        super(context);
    }

    public BlockLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockLoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
