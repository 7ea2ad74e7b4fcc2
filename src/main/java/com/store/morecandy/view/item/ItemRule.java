/*
 * Shows one rule entry as a plain-text title above an HTML body rendered in a WebView.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseItem;
import com.store.morecandy.bean.RuleInfo;

import lib.frame.module.ui.BindView;

public class ItemRule extends BaseItem<RuleInfo> {

    @BindView(R.id.item_rule_title)
    TextView titleTv;
    @BindView(R.id.item_rule_content)
    WebView contentView;

    public ItemRule(Context context) {
        super(context);
    }

    public ItemRule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemRule(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_rule;
    }

    @Override
    public void setInfo(RuleInfo mInfo) {
        titleTv.setText(mInfo.getName());
        // An inline style is injected into every img tag so wide images shrink to the WebView
        // width and keep their aspect ratio. getContent must return non-null for replace to run.
        String html = mInfo.getContent().replace("<img", "<img style=\"max-width:100%;height:auto\"");
        // With a null base URL, relative links and image paths in the HTML are not resolved
        // against any host.
        contentView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
