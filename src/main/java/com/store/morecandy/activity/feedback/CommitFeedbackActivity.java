/*
 * Lets the user pick a feedback category from a bottom dialog, type feedback text, and submit both
 * to the server, with an info-stream ad shown under the form. The activity binds itself as the
 * layout's view model. setContent and setFeedbackType push their changes through notifyChange and
 * then call checkLegality to turn the submit button on or off. loadData refreshes the dialog's
 * list, which requests the categories. A successful submit shows a centred toast and closes the
 * screen one second later.
 */
package com.store.morecandy.activity.feedback;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lradsdk.view.AdViewGroup;
import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmActivity;
import com.store.morecandy.bean.AssemblyInfo;
import com.store.morecandy.bean.ChooseTypeInfo;
import com.store.morecandy.databinding.ActivityCommitFeedbackBinding;
import com.store.morecandy.dialog.CommonDialog;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AdConstants;
import com.store.morecandy.utils.AssemblyUtil;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemChooseType;
import com.store.morecandy.view.widget.WgList;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.Log;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;

public class CommitFeedbackActivity extends BaseMvvmActivity<ActivityCommitFeedbackBinding> {
    @BindView(R.id.ad_content)
    AdViewGroup adViewGroup;

    private WgList<ChooseTypeInfo> vList;
    private CommonDialog dialog;
    /**
     * Set on the first category choice, so the arrow icon is swapped only once however many times
     * the type changes.
     */
    private boolean isChange=false;
    //意见及吐槽类型
    private String type;
    //意见及吐槽类型Id
    private int typeId;
    //意见及吐槽内容
    private String content;

    @BindView(R.id.a_commit_feedback_content)
    EditText editText;
    @BindView(R.id.a_commit_feedback_more)
    ImageView moreImage;
    @BindView(R.id.a_commit_feedback_btn)
    TextView button;

    //字数统计
    private String count;


    private static final int ID_COMMIT = 1;
    private static final int ID_GET_TYPE = 2;

    @Override
    protected void initView() {
        super.initView();
        // Hides the ad slot when the assembly list has an entry at index 9 whose is_display is 0.
        // The size check keeps get(9) in range when the list has nine or fewer entries.
        if (AssemblyUtil.getAssemblyInfos().size() > 9 && ((AssemblyInfo) AssemblyUtil.getAssemblyInfos().get(9)).getIs_display() == 0){
            adViewGroup.setVisibility(View.GONE);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        // Formats the count text with the new content's length; for 12 typed characters the
        // resource string gets 12. Bindings are then refreshed and the submit button re-checked.
        setCount(getString(R.string.a_commit_feedback_count,getContent().length()));
        notifyChange();
        checkLegality();
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId=R.layout.activity_commit_feedback;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // The activity is its own binding view model, so the layout's bound getters such as
        // getType and getCount read this activity's fields.
        mBinding.setViewModel(this);
        // Must run before refreshNoProgress, because vList is only assigned inside initDialog.
        initDialog();
        vList.refreshNoProgress();

        int w = UIHelper.scrW;
        // The ad height is a fixed 0.336 ratio of screen width: a 1080 px wide screen gives
        // (int)362.88 = 362 px.
        int h = (int) (0.336f* w);
        Log.i(TAG,w+" "+h);
        LrAdApi.showInfoStreamAd(this , AdConstants.info_flow_id, "", w , h, adViewGroup,(code,msg)->{});
    }

    @OnClick({R.id.a_commit_feedback_type, R.id.a_commit_feedback_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.a_commit_feedback_type:
                dialog.show();
                break;
            case R.id.a_commit_feedback_btn:
                // checkLegality enables this button once both a type and content are present, so
                // typeId then holds the chosen category's id.
                LogicRequest.commitFeedback(ID_COMMIT,typeId,content,getHttpHelper());
                break;
        }
    }

    private void initDialog(){
        dialog=new CommonDialog(this){
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_choose_type;
            }
        };
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setAnimation(R.style.DialogBottomAnim);
        dialog.findViewById(R.id.dialog_choose_type_btn_cancel).setOnClickListener(v -> {dialog.dismiss();});
        vList= dialog.findViewById(R.id.dialog_choose_type_list);
        WgAdapter<ChooseTypeInfo> adapter=new WgAdapter<ChooseTypeInfo>(mContext) {
            @Override
            protected ItemBase<ChooseTypeInfo> createItem(Context context) {
                // Each row passes its ChooseTypeInfo as obj[0]. Picking a row stores that category
                // and closes the dialog.
                return new ItemChooseType(context).setCallBack((pos, type, obj) -> {
                    ChooseTypeInfo info= (ChooseTypeInfo) obj[0];
                    setFeedbackType(info.getId(),info.getName());
                });
            }
        };
        vList.setAdapter(adapter);
        vList.setRefreshEnable(false);
        vList.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        vList.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_e6e6e6).sizeResId(R.dimen.new_1px).build());
        // The list loads through this listener with ID_GET_TYPE when loadData calls
        // refreshNoProgress.
        vList.setLoadDataListener((httpHelper, id) -> LogicRequest.getFeedbackType(ID_GET_TYPE,httpHelper));
        vList.setHandleDataListener(httpResult -> {
            List<ChooseTypeInfo> list = HttpResult.getResults(httpResult);
            ViewGroup.LayoutParams param = vList.getLayoutParams();
            // Sizes the list to show every row without scrolling: n rows of new_108px plus n-1
            // dividers of new_1px. Three categories take three row heights plus two divider
            // heights.
            param.height = getResources().getDimensionPixelOffset(R.dimen.new_108px) * list.size() + getResources().getDimensionPixelOffset(R.dimen.new_1px) * (list.size() - 1);
            vList.setLayoutParams(param);
            return list;
        });
    }

    private void setFeedbackType(int typeId,String name){
        if (!isChange) {
            Glide.with(this).load(R.mipmap.btn_more_black).into(moreImage);
            isChange=true;
        }
        this.typeId=typeId;
        setType(name);
        // notifyChange updates the bound type text before the dialog is dismissed and submit is
        // re-checked.
        this.notifyChange();
        dialog.dismiss();
        checkLegality();
    }

    /**提交按钮变色*/
    private void checkLegality(){
        // TextUtils.isEmpty treats null and "" alike, so a missing type or missing content keeps
        // the button disabled.
        if (!TextUtils.isEmpty(getType()) && !TextUtils.isEmpty(getContent())){
            button.setEnabled(true);
        }else {
            button.setEnabled(false);
        }
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id){
            case ID_COMMIT:
                Toast ts= Toast.makeText(getApplicationContext(),getString(R.string.commit_success), Toast.LENGTH_SHORT);
                ts.setGravity(Gravity.CENTER,0,0);
                ts.show();
                // Waits 1000 ms before finish so the success toast is seen first. The Handler
                // posts to the looper of the thread running this callback.
                new Handler().postDelayed(() -> { finish(); },1000);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle hook forwards to the ad view only when the bound view is non-null.
        if(adViewGroup!=null){
            adViewGroup.onDestory();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(adViewGroup!=null){
            adViewGroup.onResume();
        }
        LrAdApi.onResume(this);

        // Reports event mine013 on every resume, not only on the first open.
        UMEventUtil.report(mContext,"mine013");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(adViewGroup!=null){
            adViewGroup.onPause();
        }
    }
}
