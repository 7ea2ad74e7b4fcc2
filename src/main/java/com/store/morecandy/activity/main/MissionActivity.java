/*
 * Shows a MissionFragment as its own screen. initView adds the fragment to the container in a
 * transaction tagged with its class name and asks it to show a back icon. setRootView picks the
 * layout and a transparent status bar.
 */
package com.store.morecandy.activity.main;

import androidx.fragment.app.FragmentTransaction;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseActivity;
import com.store.morecandy.fragment.main.MissionFragment;

public class MissionActivity extends BaseActivity{

    FragmentTransaction transaction;
    @Override
    protected void initView() {
        super.initView();
        transaction=getSupportFragmentManager().beginTransaction();
        MissionFragment missionFragment=new MissionFragment();
        transaction.add(R.id.container,missionFragment, MissionFragment.class.getName());
        transaction.commit();
        missionFragment.showBackIcon();
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId=R.layout.a_mission;
        setStatuBarColor(getResources().getColor(R.color.transparent));
        setStatusColor(MissionActivity.this,true);
    }
}
