/*
 * Adapter for a list of filter labels. It draws each row as a padded TextView and marks one row as
 * checked, and setCheckItem moves the mark and redraws the list. The checked index starts at 0, so
 * the first row is marked until another one is set.
 */
package com.store.morecandy.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of a drop-down filter menu, one text each; the checked row is highlighted. Its index is the filter value.
 */
public class GirdDropDownAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    private int checkItem;

    public GirdDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItem = position;
        notifyDataSetChanged();
    }

    public int getCheckItem() {
        return checkItem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list hands one back; otherwise it builds a new TextView.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp converted to pixels for the current density; for example, 36 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setText(list.get(position));
        // Checked rows get the accent text and tinted background, and all other rows get dark text
        // on white. Both cases are set every time, because a reused view may previously have been
        // the checked row.
        boolean checked = position == checkItem;
        tv.setTextColor(checked ? Color.parseColor("#FF5A5F") : Color.parseColor("#333333"));
        tv.setBackgroundColor(checked ? Color.parseColor("#FFF1F1") : Color.WHITE);
        return tv;
    }
}
