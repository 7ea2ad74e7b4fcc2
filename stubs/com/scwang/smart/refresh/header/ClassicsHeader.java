/*
 * Stand-in for SmartRefreshLayout 2.x's classic header (served jar targets the old support library). The stand-in
 * layout draws androidx SwipeRefreshLayout's spinner, so the header only carries its context.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class ClassicsHeader implements RefreshHeader {
    private final Context context;

    public ClassicsHeader(Context context) {
        this.context = context;
    }
}
