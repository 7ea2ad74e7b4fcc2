/*
 * Fragment that only assigns the fm_square layout as its root view; all behaviour is inherited
 * from BaseFragment.
 */
package com.store.morecandy.fragment.main;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseFragment;

public class SquareFragment extends BaseFragment {

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.fm_square;
    }
}
