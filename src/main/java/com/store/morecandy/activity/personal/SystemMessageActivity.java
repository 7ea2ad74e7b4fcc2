/*
 * Shows system messages as a paged list drawn by ItemMessageSystem, with an empty view when there
 * are none. loadData sends a read request, and the paged overload fetches each page with 3 as its
 * third argument. The clear button sends a delete request, and the delete response empties the
 * local list.
 */
package com.store.morecandy.activity.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.MessageInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemMessageSystem;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class SystemMessageActivity extends BaseListActivity<MessageInfo> {

	/**
	 * Of these ids, only ID_DEL_MESSAGE is acted on in onHttpCallBack.
	 */
	private static final int ID_GET_MESSAGE = 1;
	private static final int ID_DEL_MESSAGE = 2;
	private static final int ID_READ_MESSAGE = 3;

	@Override
	protected void initList(WgList<MessageInfo> vList) {
		super.initList(vList);
		// Adds a 20px gap between rows.
		vList.setLineSpace(getResources().getDimensionPixelOffset(R.dimen.new_20px), true);
		View v = LayoutInflater.from(this).inflate(R.layout.empty_message, null);
		vList.setEmptyView(v);
	}

	@Override
	protected WgList.OnHandleDataListener<MessageInfo> setOnHandleDataListener() {
		return result -> {
			// Each page's rows are the data list of the BaseListResult.
			return ((BaseListResult) com.store.morecandy.http.HttpResult.getResults(result)).getData();
		};
	}

	@Override
	protected void loadData(int pageIndex, HttpHelper httpHelper) {
		super.loadData(pageIndex, httpHelper);
		LogicRequest.getMessageList(ID_GET_MESSAGE, pageIndex, 3, httpHelper);
	}

	@Override
	protected void loadData() {
		super.loadData();
		// Sends the read request with 0 and 3 as its arguments, alongside the paged loading
		// started by super.
		LogicRequest.readMessage(ID_READ_MESSAGE, 0, 3, getHttpHelper());
	}

	@Override
	protected AdapterBaseList<MessageInfo> setAdapter() {
		return new WgAdapter<MessageInfo>(mContext) {
			@Override
			protected ItemBase<MessageInfo> createItem(Context mContext) {
				return new ItemMessageSystem(mContext);
			}
		};
	}

	@Override
	protected String setActionTitle() {
		return getString(R.string.system_message);
	}

	@Override
	protected void setRootView() {
		super.setRootView();
		rootViewId = R.layout.a_system_message;
		setStatuBarColor(getResources().getColor(R.color.white));
		setStatusColor(this,true);
	}

	@Override
	@OnClick({R.id.a_system_message_clear})
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.a_system_message_clear) {
			LogicRequest.delMessage(ID_DEL_MESSAGE, getHttpHelper());
		}
	}

	@Override
	public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
		super.onHttpCallBack(what, id, url, tag, result);
		if (id == ID_DEL_MESSAGE) {
			// Once the delete response arrives, the rows are cleared in place and the list
			// redrawn, so no page is fetched again.
			vList.getList().clear();
			vList.notifyDataSetChanged();
		}
	}
}
