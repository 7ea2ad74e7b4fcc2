/*
 * Shows one home-page category tile and routes a tap by its jump type. Type 1 opens an in-app
 * screen named by the link. Type 2 opens the link as a URL when logged in, or sends the user to
 * login with a label picked from the title, and reports an analytics event for two known titles.
 * Data reaches the layout through the binding; setInfo only attaches it.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.store.morecandy.R;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.activity.main.StoreActivity;
import com.store.morecandy.activity.main.TurntableActivity;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.CategoryInfo;
import com.store.morecandy.databinding.ItemCategoryBinding;
import com.store.morecandy.utils.UMEventUtil;

import lib.frame.module.ui.OnClick;

public class ItemCategory extends BaseMvvmItem<ItemCategoryBinding, CategoryInfo> {

    public ItemCategory(Context context) {
        super(context);
    }

    public ItemCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_category;
    }

    @OnClick({R.id.item_category})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.item_category) {
            // Jump type 1 is an in-app screen chosen by the link text; jump types other than 1 and
            // 2 do nothing.
            if (mInfo.getJump_type() == 1) {
                // Only "dzp" requires login. "tdsc" opens the store without a check, and any other
                // link does nothing. A null link would throw here.
                if (mInfo.getJump_link().equals("dzp")) {
                    if (mApp.isLogin()) {
                        goToActivity(TurntableActivity.class);
                    } else {
                        DisplayToast(getString(R.string.u_should_login_first, ""));
                        goToActivity(LoginActivity.class, -1);
                    }
                } else if (mInfo.getJump_link().equals("tdsc")) {
                    goToActivity(StoreActivity.class);
                }
            } else if (mInfo.getJump_type() == 2) {
                // Jump type 2 opens the link with ACTION_VIEW, so it must parse as a URI that some
                // app can handle.
                if (mApp.isLogin()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(mInfo.getJump_link());
                    intent.setData(content_url);
                    ActivityUtils.startActivity(intent);
                } else {
                    DisplayToast(getString(R.string.u_should_login_first, ""));
                    // Any title other than the title_eleme string falls through to the "美团" label.
                    if (mInfo.getTitle().equals(getString(R.string.title_eleme))) {
                        goToActivity(LoginActivity.class, -1, "饿了么");
                    } else {
                        goToActivity(LoginActivity.class, -1, "美团");
                    }
                }
                // The events are reported after the navigation, whether or not the user is logged
                // in.
                if (mInfo.getTitle().equals(getString(R.string.title_eleme))) {
                    UMEventUtil.report(mContext, "index005");
                }
                if (mInfo.getTitle().equals(getString(R.string.title_meituan))) {
                    UMEventUtil.report(mContext, "index006");
                }
            }

        }
    }

    @Override
    public void setInfo(CategoryInfo categoryInfo) {
        // The argument is not read; the layout gets the category through the binding.
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }
}
