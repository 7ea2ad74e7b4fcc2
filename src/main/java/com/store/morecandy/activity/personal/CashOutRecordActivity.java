/*
 * Shows withdrawal records as an expandable list of month groups. The year and month of each
 * record come from parsing its date string. loadData asks LogicRequest.getCashoutDetail for a
 * page, and the handle-data listener groups that page's records by consecutive year and month. The
 * merge listener joins a month split across pages into one group. Header items show months and
 * sub-items show single records.
 */
package com.store.morecandy.activity.personal;

import android.content.Context;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.CashOutRecordInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemCashOutRecord;
import com.store.morecandy.view.item.ItemCashOutRecordMonth;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgExpandableAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class CashOutRecordActivity extends BaseListActivity<CashOutRecordInfo.MonthBean> {
    private static final int ID_GET_CASHOUT_DETAIL = 1;

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_cash_out_record;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void initList(WgList<CashOutRecordInfo.MonthBean> list) {
        super.initList(list);
        // The page size of 2 and the size interface below both count records rather than month
        // groups: groups of 1 and 2 records report 3.
        list.setPageSize(2);
        list.setListSiseInterface(monthBeans -> {
            int size = 0;
            for (CashOutRecordInfo.MonthBean bean : monthBeans) {
                size += bean.getList().size();
            }
            return size;
        });
        // Both lists must be non-empty. When the last shown group and the first new group have the
        // same year and month, the new group's records are appended to the shown one and that
        // group is dropped before the rest is added, so one header covers the whole month.
        list.setListMergeListener((vListList, list1) -> {
            if (vListList.get(vListList.size() - 1).getMonth() == list1.get(0).getMonth()
                    && vListList.get(vListList.size() - 1).getYear() == list1.get(0).getYear())
                vListList.get(vListList.size() - 1).getList().addAll(list1.remove(0).getList());
            vListList.addAll(list1);
        });
        list.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.new_1px)
                .marginResId(R.dimen.new_31px)
                .build());
        list.setLoadMore();
    }

    @Override
    protected AdapterBaseList<CashOutRecordInfo.MonthBean> setAdapter() {
        // The child type is CashOutRecordInfo itself; each MonthBean's list holds the records
        // shown under its header.
        return new WgExpandableAdapter<CashOutRecordInfo.MonthBean, CashOutRecordInfo>(mContext) {

            @Override
            protected ItemBase<CashOutRecordInfo.MonthBean> createItem(Context mContext, int mType) {
                return new ItemCashOutRecordMonth(mContext);
            }

            @Override
            protected ItemBase<CashOutRecordInfo> createSubItem(Context mContext, int mType) {
                return new ItemCashOutRecord(mContext);
            }

            @Override
            protected int getGroupCount() {
                return mList.size();
            }

            @Override
            protected int getItemCount(int mGroupPos) {
                return mList.get(mGroupPos).getList().size();
            }

            @Override
            protected CashOutRecordInfo.MonthBean getItem(int mGroupPos) {
                return mList.get(mGroupPos);
            }

            @Override
            protected CashOutRecordInfo getSubItem(int mGroupPos, int mChildPos) {
                return mList.get(mGroupPos).getList().get(mChildPos);
            }
        };
    }

    @Override
    protected String setActionTitle() {
        return getResources().getString(R.string.a_cash_out_record_title);
    }

    @Override
    protected void loadData(int pageIndex, HttpHelper mHelper) {
        super.loadData(pageIndex, mHelper);
        LogicRequest.getCashoutDetail(ID_GET_CASHOUT_DETAIL, pageIndex, mHelper);
    }

    @Override
    protected WgList.OnHandleDataListener<CashOutRecordInfo.MonthBean> setOnHandleDataListener() {
        return object -> {
            BaseListResult<CashOutRecordInfo> results = HttpResult.getResults(object);
            List<CashOutRecordInfo.MonthBean> monthBeans = new ArrayList<>();
            for (CashOutRecordInfo cashOutRecordInfo : results.getData()) {
                // getStaDay must begin with year and month as its first two dash-separated
                // integers. A value with no dash throws ArrayIndexOutOfBoundsException, and a
                // non-numeric part throws NumberFormatException, failing the whole page. Leading
                // zeros are harmless: "03" parses to 3 and compares equal to a month of 3.
                String[] date = cashOutRecordInfo.getStaDay().split("-");
                int year = Integer.parseInt(date[0]);
                int month = Integer.parseInt(date[1]);
                // A new group starts only when year or month changes from the previous record, so
                // grouping follows server order; records in months 6, 6, 5 yield groups of 2 and
                // 1.
                if (monthBeans.size() == 0 || monthBeans.get(monthBeans.size() - 1).getMonth() != month || monthBeans.get(monthBeans.size() - 1).getYear() != year) {
                    CashOutRecordInfo.MonthBean monthBean = new CashOutRecordInfo.MonthBean();
                    monthBean.setYear(year);
                    monthBean.setMonth(month);
                    monthBean.setList(new ArrayList<>());
                    monthBeans.add(monthBean);
                }
                monthBeans.get(monthBeans.size() - 1).getList().add(cashOutRecordInfo);
            }
            return monthBeans;
        };
    }
}
