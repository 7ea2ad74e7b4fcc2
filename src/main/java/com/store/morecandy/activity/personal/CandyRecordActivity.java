/*
 * Shows the user's candy account records as an expandable list of month groups, each holding that
 * month's records. loadData requests one page through LogicRequest.getAccountDetail. The
 * handle-data listener turns the response's flat record list into month groups. The merge listener
 * joins each new page onto the groups already shown, so a month that spans two pages becomes one
 * group. The adapter draws a month header per group and a record item per entry.
 */
package com.store.morecandy.activity.personal;

import android.content.Context;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseListActivity;
import com.store.morecandy.bean.CandyRecordInfo;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemCandyRecord;
import com.store.morecandy.view.item.ItemCandyRecordMonth;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgExpandableAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class CandyRecordActivity extends BaseListActivity<CandyRecordInfo.DetailBean.MonthBean> {
    private static final int ID_GET_ACCOUNT_DETAIL = 1;

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.a_candy_record;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void initList(WgList<CandyRecordInfo.DetailBean.MonthBean> list) {
        super.initList(list);
        list.setDividerDecration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.new_1px)
                .marginResId(R.dimen.new_31px)
                .build());
        // Reports size as the number of records across all groups, not the number of groups:
        // groups holding 3 and 7 records give 10, the same unit as the page size of 10 set below.
        list.setListSiseInterface(monthBeans -> {
            int size = 0;
            for (CandyRecordInfo.DetailBean.MonthBean bean : monthBeans) {
                size += bean.getList().size();
            }
            return size;
        });
        // Both lists must be non-empty, since the code reads the last shown group and the first
        // new one. If they share year and month, the new group's records move into the shown group
        // and that group leaves the page before the rest is appended. For example, if the list
        // ends with month 4 holding 2 records and the page starts with month 4 holding 3, one
        // month-4 header ends up with 5 records.
        list.setListMergeListener((vListList, list1) -> {
            if (vListList.get(vListList.size() - 1).getMonth() == list1.get(0).getMonth()
                    && vListList.get(vListList.size() - 1).getYear() == list1.get(0).getYear())
                vListList.get(vListList.size() - 1).getList().addAll(list1.remove(0).getList());
            vListList.addAll(list1);
        });
        list.setPageSize(10);
        list.setLoadMore();
    }

    @Override
    protected AdapterBaseList<CandyRecordInfo.DetailBean.MonthBean> setAdapter() {
        // Two-level adapter: groups are the MonthBean entries of mList, and children are the
        // DataBean records in each group's own list, so a child position indexes mList first and
        // then that group's list.
        return new WgExpandableAdapter<CandyRecordInfo.DetailBean.MonthBean, CandyRecordInfo.DetailBean.DataBean>(mContext) {

            @Override
            protected ItemBase<CandyRecordInfo.DetailBean.MonthBean> createItem(Context mContext, int mType) {
                return new ItemCandyRecordMonth(mContext);
            }

            @Override
            protected ItemBase<CandyRecordInfo.DetailBean.DataBean> createSubItem(Context mContext, int mType) {
                return new ItemCandyRecord(mContext);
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
            protected CandyRecordInfo.DetailBean.MonthBean getItem(int mGroupPos) {
                return mList.get(mGroupPos);
            }

            @Override
            protected CandyRecordInfo.DetailBean.DataBean getSubItem(int mGroupPos, int mChildPos) {
                return mList.get(mGroupPos).getList().get(mChildPos);
            }
        };
    }

    @Override
    protected String setActionTitle() {
        return getResources().getString(R.string.a_candy_record_title);
    }

    @Override
    protected void loadData(int pageIndex, HttpHelper mHelper) {
        super.loadData(pageIndex, mHelper);
        // Every page uses the same request id; only pageIndex tells pages apart.
        LogicRequest.getAccountDetail(ID_GET_ACCOUNT_DETAIL, pageIndex, mHelper);
    }

    @Override
    protected WgList.OnHandleDataListener<CandyRecordInfo.DetailBean.MonthBean> setOnHandleDataListener() {
        return object -> {
            CandyRecordInfo results = HttpResult.getResults(object);
            List<CandyRecordInfo.DetailBean.MonthBean> list = new ArrayList<>();
            // Groups only consecutive records: a new MonthBean starts whenever year or month
            // differs from the last group, so server order decides the grouping. Months 5, 5, 4
            // give two groups of 2 and 1 records, while 5, 4, 5 give three groups.
            for (CandyRecordInfo.DetailBean.DataBean bean : results.getDetail().getData()) {
                if (list.size() == 0 || list.get(list.size() - 1).getMonth() != bean.getMonth()
                        || list.get(list.size() - 1).getYear() != bean.getYear()) {
                    CandyRecordInfo.DetailBean.MonthBean monthBean = new CandyRecordInfo.DetailBean.MonthBean();
                    monthBean.setYear(bean.getYear());
                    monthBean.setMonth(bean.getMonth());
                    monthBean.setList(new ArrayList<>());
                    list.add(monthBean);
                }
                list.get(list.size() - 1).getList().add(bean);
            }
            return list;
        };
    }
}
