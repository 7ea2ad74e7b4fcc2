/*
 * Hosts a single info-stream ad. showBanner requests it at full screen width with a height of
 * width/1.5, so a 1080 px width gives 720. The result callback is empty, so the container stays
 * visible whatever code comes back.
 */
package com.store.morecandy.view.block;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.base.BaseView;
import com.store.morecandy.utils.AdConstants;

import lib.frame.module.ui.BindView;
import lib.frame.utils.UIHelper;

public class BlockInfoFlow extends BaseView {

    @BindView(R.id.block_info_flow_root)
    ConstraintLayout vRoot;

    @BindView(R.id.ad_content)
    AdViewGroup adViewGroup;

    public BlockInfoFlow(Context context) {
        super(context);
    }

    public BlockInfoFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockInfoFlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_info_flow;
    }

    /**
     * Nothing loads until this is called with an Activity.
     */
    public void showBanner(Activity activity) {
        LrAdApi.showInfoStreamAd(activity, AdConstants.info_flow_id, "", UIHelper.scrW, ((int) ((double) UIHelper.scrW / 1.5)), adViewGroup, (code, result) -> {

        });
    }
}
