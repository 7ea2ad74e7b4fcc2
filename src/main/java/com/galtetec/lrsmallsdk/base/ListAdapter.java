/*
 * Generic BaseAdapter over a list. When no view is recycled, getView creates a holder through
 * onCreateViewHodel and stores it in the view's tag. On later calls it reuses the recycled view's
 * holder, updating its position and item each time.
 */
package com.galtetec.lrsmallsdk.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter<T,V extends ListViewHolder> extends BaseAdapter {
    /**
     * Held by reference: the constructors and setData share the caller's list, so outside changes
     * show up on the next getCount or getView.
     */
    protected List<T> datalist = new ArrayList<>();
    protected Context context;
    protected ViewGroup group;

    public ListAdapter(Context context) {
        this.context = context;
    }

    public ListAdapter(Context context, List<T> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    public ListAdapter(Context context, List<T> datalist, ViewGroup group) {
        this.context = context;
        this.datalist = datalist;
        this.group = group;
    }

    /**
     * Only swaps the list; notifyDataSetChanged must be called separately for the view to refresh.
     */
    public void setData(List<T> datalist) {
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position is caught and printed, and null is returned.
        try {
            return datalist.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            V viewholder = onCreateViewHodel();
            View item = viewholder.getItemView();
            viewholder.setPosition(position);
            viewholder.setData(datalist.get(position));
            item.setTag(viewholder);
            convertView = item;
        } else {
            // The tag set on creation lets a recycled row reuse its holder without inflating
            // again.
            ListViewHolder viewholder = (ListViewHolder) convertView.getTag();
            viewholder.setPosition(position);
            viewholder.setData(datalist.get(position));
        }

        return convertView;
    }

    public List<T> getDatas(){
        return  datalist;
    }

    protected abstract V onCreateViewHodel();
}
