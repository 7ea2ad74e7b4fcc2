/*
 * Stand-in for SmartRefreshLayout 2.x's classic header (served jar targets the old support library). The stand-in
 * layout draws androidx SwipeRefreshLayout's spinner, so the header draws nothing itself.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class ClassicsHeader implements RefreshHeader {
    public ClassicsHeader(Context context) {
    }
}
