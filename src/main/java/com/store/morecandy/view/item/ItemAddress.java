/*
 * Shows one saved delivery address. A "default" marker is shown or hidden from the address's flag,
 * and the receiver name is set directly. Other fields come through data binding. A tap on the root
 * view passes the view id, the row position and the address to the callback the list supplies.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.AddressInfo;
import com.store.morecandy.databinding.ItemAddressBinding;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class ItemAddress extends BaseMvvmItem<ItemAddressBinding, AddressInfo> {

    @BindView(R.id.item_address_receiver_name)
    TextView receiverNameTv;

    @BindView(R.id.item_address_default)
    TextView defaultView;

    public ItemAddress(Context context) {
        super(context);
    }

    public ItemAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAddress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_address;
    }

    /**
     * Does nothing when no callback is set. Otherwise the handler receives the clicked view's id,
     * this row's position and the bound address.
     */
    @OnClick({R.id.root_item_address})
    @Override
    public void onClick(View view) {
        if (mCallBack != null) {
            mCallBack.callback(view.getId(), mCurPos, mInfo);
        }
    }

    @Override
    public void setInfo(AddressInfo addressInfo) {
        // A flag of 0 hides the marker and 1 shows it. Any other value leaves the visibility from
        // the previous bind.
        if (addressInfo.getIs_defult() == 0) {
            defaultView.setVisibility(GONE);
        } else if (addressInfo.getIs_defult() == 1) {
            defaultView.setVisibility(VISIBLE);
        }
        // The receiver name is written straight to its TextView, while the remaining fields are
        // read by the binding after setViewModel.
        receiverNameTv.setText(addressInfo.getReceive_name());
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }
}
