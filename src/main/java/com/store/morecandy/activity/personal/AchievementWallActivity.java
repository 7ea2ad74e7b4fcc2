/*
 * Achievement wall: a task list from BaseListActivity whose header holds a grid of levels and the
 * current level's name. loadData requests the task list, and the reply goes through the
 * handle-data listener. That listener marks each level lit or dim against the user's level, fills
 * and sizes the header grid, and returns the tasks for the main list. A scroll listener fades the
 * action bar from transparent to white, and once the bar is fully opaque the back icon switches
 * from white-tinted to untinted.
 */
package com.store.morecandy.activity.personal;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.AchievementInfo;
import com.store.morecandy.bean.AssemblyInfo;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.AssemblyUtil;
import com.store.morecandy.utils.UMEventUtil;
import com.store.morecandy.view.item.ItemAchievement;
import com.store.morecandy.view.item.ItemAchievementTitle;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.utils.Log;
import lib.frame.utils.PictureUtil;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

//成就墙
public class AchievementWallActivity extends BaseListActivity<AchievementInfo.TaskBean> {
    //获取任务列表
    private static final int ID_TASK = 1;
    private boolean control=false;
    private static final int ID_GET_ASSEMBLY = 2;
    /**
     * Inflated once in initList and added as the main list's header; it holds the level grid and
     * the title.
     */
    private View header;
    private TextView mTitle;
    /**
     * The level grid inside the header, filled by the handle-data listener rather than by the base
     * list.
     */
    private WgList<AchievementInfo.AlllevelBean> wgList;

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.activity_achievement_wall;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initList(WgList<AchievementInfo.TaskBean> vList) {
        super.initList(vList);

        // The bar grows by the status bar height and is padded by the same amount, so its
        // background sits under the status bar while its content sits below it.
        UIHelper.setView(vActionBar,0,getResources().getDimensionPixelOffset(R.dimen.new_88px)+UIHelper.statusBarH);
        vActionBar.setPadding(0,UIHelper.statusBarH,0,0);
        // Starts with a white-tinted back icon, because the bar is transparent over the header at
        // scroll 0.
        vActionBar.setBarLeft(PictureUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.back),
                ContextCompat.getColor(mContext, R.color.white)), "");
        // Inflated without a parent, so its layout params are set explicitly once the views are
        // found.
        header = LayoutInflater.from(this).inflate(R.layout.header_achievement, null);
        wgList = header.findViewById(R.id.a_achievement_wall_list);
        wgList.initList(3);
        wgList.setRefreshEnable(false);
        wgList.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        wgList.setGridSpace(getResources().getDimensionPixelOffset(R.dimen.new_30px),false);
        wgList.setAdapter(new WgAdapter<AchievementInfo.AlllevelBean>(mContext) {

            @Override
            protected ItemBase<AchievementInfo.AlllevelBean> createItem(Context mContext) {
                // Every level item receives is_display from assembly entry 2, so the assembly list
                // must hold at least three entries when items are created.
                return new ItemAchievementTitle(mContext,((AssemblyInfo) AssemblyUtil.getAssemblyInfos().get(2)).getIs_display());
            }
        });
        mTitle = header.findViewById(R.id.a_achievement_wall_title);
        UIHelper.setView(header, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vList.getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputes the bar's opacity from the list's total vertical scroll on every
                // scroll event.
                setBiger(vActionBar, AchievementWallActivity.this.vList.getListView().getScollYDistance());
                Log.i(TAG, AchievementWallActivity.this.vList.getListView().getScollYDistance() + "");
            }
        });

        vList.addHeader(header);
    }


    /**
     * Maps scroll distance to alpha as distance*255/new_100px with integer division, capped at
     * 255. If new_100px is 100 px, a 40 px scroll gives 102 and 100 px or more gives 255.
     */
    private void setBiger(View biger, int distance) {
        int vis = distance * 255 / mContext.getResources().getDimensionPixelOffset(R.dimen.new_100px);
        Log.i("biger", distance + " " + vis);
        vis = Math.min(vis, 255);


        // At full opacity the untinted icon shows against the white bar; below that the
        // white-tinted icon is kept.
        if (vis == 255) {
            vActionBar.setBarLeft(R.mipmap.back, "");
        } else {
            vActionBar.setBarLeft(PictureUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.back),
                    ContextCompat.getColor(mContext, R.color.white)), "");
        }

        // Only the alpha changes; the colour is always white.
        biger.setBackgroundColor(Color.argb(vis, 255, 255, 255));
    }

    @Override
    protected String setActionTitle() {
        // No title, since the header shows the level name instead.
        return "";
    }

    @Override
    protected AdapterBaseList<AchievementInfo.TaskBean> setAdapter() {
        return new WgAdapter<AchievementInfo.TaskBean>(mContext) {

            @Override
            protected ItemBase<AchievementInfo.TaskBean> createItem(Context mContext) {
                return new ItemAchievement(mContext);
            }
        };
    }

    @Override
    protected void loadData(int pageStart, HttpHelper http) {
        super.loadData(pageStart, http);

        // pageStart is not passed on, so every load requests the same full task list.
        LogicRequest.getTaskList(ID_TASK, http);
    }

    @Override
    protected WgList.OnHandleDataListener<AchievementInfo.TaskBean> setOnHandleDataListener() {
        // Turns the reply into the level grid data and returns only the tasks to the base list.
        return (result -> {
            AchievementInfo results = HttpResult.getResults(result);
            List<AchievementInfo.TaskBean> taskBeans = results.getTask();
            int userlevel1 = results.getUserlevel();
            List<Integer> speedList = results.getSpeed();
            List<AchievementInfo.AlllevelBean> alllevel  = new ArrayList<>();
            // A null or empty level list leaves alllevel empty, and the grid is still given that
            // empty list.
            if(results.getAlllevel()!=null && results.getAlllevel().size() > 0){
                alllevel.addAll(results.getAlllevel());
                //等级不高于用户等级的成就点亮；与用户等级相同的显示进度：
                //最大值为speed的元素1，当前进度为speed的元素0
                for (int j = 0; j < alllevel.size(); j++) {
                    //判断已点亮：当前等级包含在用户等级内
                     if (alllevel.get(j).getLevel()<= userlevel1){
                         alllevel.get(j).setLevelEnable(true);
                         if(alllevel.get(j).getLevel() == userlevel1 ){
                             alllevel.get(j).setProgressVisible(true);
                             alllevel.get(j).setLevelMax(speedList.get(1));
                             alllevel.get(j).setLevelProgress(speedList.get(0));
                             // The title is set only when some level equals the user level;
                             // otherwise it keeps its earlier text.
                             mTitle.setText(alllevel.get(j).getName());
                         }else{
                             //不是当前等级
                             alllevel.get(j).setProgressVisible(false);
                         }
                     }else{
                         alllevel.get(j).setLevelEnable(false);
                     }
                }
            }

            wgList.handleData(alllevel);
            // Grid height depends on the level count: 1–3 levels use new_248px and 4–6 use
            // new_496px. Any other count, zero included, uses new_744px.
            if(alllevel.size()<= 3 && alllevel.size() > 0){
                UIHelper.setView(wgList,LinearLayout.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelOffset(R.dimen.new_248px));
            }else if(alllevel.size() > 3 && alllevel.size() <= 6){
                UIHelper.setView(wgList,LinearLayout.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelOffset(R.dimen.new_496px));
            }else {
                UIHelper.setView(wgList,LinearLayout.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelOffset(R.dimen.new_744px));
            }
            // These tasks become the rows of the main list below the header.
            return taskBeans;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports event "mine009" on every resume.
        UMEventUtil.report(mContext,"mine009");
    }
}
