/*
 * Shows one rule document, picked by the position passed in, as HTML in a web view, with a button
 * at the bottom. handleObject stores the position and adjusts the title and button. loadData
 * fetches the list of all rule documents, and the response renders the entry at that position. For
 * positions 3 and 5 the button returns result code 100 before closing.
 */
package com.store.morecandy.activity.goods;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseActivity;
import com.store.morecandy.bean.RuleInfo;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.widget.WgBackActionBar;

import java.util.List;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.wgwebkitbase.WgSwipeWebView;
import lib.frame.view.wgwebkitbase.WgWebViewInterface;

public class RuleActivity extends BaseActivity {
    @BindView(R.id.a_list_web)
    private WgSwipeWebView vWebview;

    @BindView(R.id.a_list_actionbar)
    WgBackActionBar vActionBar;

    @BindView(R.id.a_rule_btn)
    TextView aRuleBtn;

    /**
     * Index into the server's rule list. It stays -1 until handleObject sets it, and the response
     * handler reads it.
     */
    private int pos=-1;
    private static final int ID_GET_RULE=1;


    @Override
    public void handleObject(String action, Object... object) {
        super.handleObject(action, object);
        pos= (int) object[0];
        // A second argument with position 3 or 5 switches the button text to the read-and-agree
        // label.
        if (pos==3 && object.length>1){
            aRuleBtn.setText(getString(R.string.i_had_read_and_agree));
        }
        if(pos==3){
            vActionBar.setTitle(getString(R.string.user_use_rule_2));
        }
        // Position 4 reports event mine016, sets its own title and hides the button.
        if (pos == 4){
            UMEventUtil.report(mContext,"mine016");
            vActionBar.setTitle(getString(R.string.user_use_rule_3));
            aRuleBtn.setVisibility(View.GONE);
        }
        if (pos == 5 && object.length>1){
            aRuleBtn.setText(getString(R.string.i_had_read_and_agree));
            vActionBar.setTitle(getString(R.string.privacy_title));
        }
        // Position 5 gets the privacy title whether or not a second argument was given.
        if (pos == 5){
            vActionBar.setTitle(getString(R.string.privacy_title));
        }
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId=R.layout.activity_rule;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        LogicRequest.getRule(ID_GET_RULE,getHttpHelper());
    }

    @Override
    protected void initView() {
        super.initView();
        // Single-column layout with a wide viewport and overview mode fits the page to the screen
        // width.
        vWebview.getvWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        vWebview.getvWebView().getSettings().setLoadWithOverviewMode(true);
        vWebview.getvWebView().getSettings().setUseWideViewPort(true);
        vWebview.getvWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        vWebview.getvWebView().getSettings().setBuiltInZoomControls(false);//隐藏缩放按钮
        vWebview.getvWebView().getSettings().setSupportZoom(false);//禁用放大缩小
        vWebview.getvWebView().getSettings().setDisplayZoomControls(false);

        // Every callback here is empty, and onUrlLink returns false for every URL.
        vWebview.setWgInterface(new WgWebViewInterface() {
            @Override
            public void onProgressChanged(int progress) {

            }

            @Override
            public void onPageStart() {

            }

            @Override
            public void onPageFinish() {

            }

            @Override
            public void receiveTitle(String title) {

            }

            @Override
            public boolean onUrlLink(String url) {
                return false;
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id){
            case ID_GET_RULE:
                List<RuleInfo> list= HttpResult.getResults(result);
                // Takes entry pos of the returned list; with pos 4 the fifth document is shown.
                RuleInfo info= list.get(pos);
                vWebview.setProgressbarEnable(false);
                // The viewport meta fixes the scale at 1.0 and turns off user scaling. The style
                // makes each image as wide as the page, with height kept in proportion.
                String headStart="<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">";
                String headEnd="</head>";
                String imageStyle="<style>img {\n"
                        + "width: 100%;\n"
                        + "height: auto;\n"
                        + "}</style>";
                String content=info.getContent();
                // Removes every target="_blank" attribute, so links in the content are not marked
                // to open in a new window.
                String html=content.replace("target=\"_blank\"","");
                vWebview.loadUrl("<body>"+headStart+imageStyle+headEnd+html+"</body>");
                // The zoom settings from initView are applied again after the new content is
                // loaded.
                vWebview.getvWebView().getSettings().setBuiltInZoomControls(false);//隐藏缩放按钮
                vWebview.getvWebView().getSettings().setSupportZoom(false);//禁用放大缩小
                vWebview.getvWebView().getSettings().setDisplayZoomControls(false);
                break;
        }
    }

    @OnClick(R.id.a_rule_btn)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.a_rule_btn:
                if(pos==3 || pos == 5){
                    Intent vIntent = new Intent();
                    // Result code 100 goes back with an empty Intent; other positions close with
                    // no result set.
                    setResult(100, vIntent);
                }
                finish();
                break;
        }
    }
}
