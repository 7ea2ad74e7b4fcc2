/*
 * Row holder that inflates its layout without attaching it to the given parent and exposes it to
 * ListAdapter, which binds position and data to it.
 */
package com.galtetec.lrsmallsdk.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ListViewHolder<T> {
    protected View itemView;
    protected int position;
    protected Context context;

    public ListViewHolder(Context context, int layout, ViewGroup viewGroup) {
        this.context = context;
        itemView = LayoutInflater.from(context).
                inflate(layout, viewGroup, false);
        // Called from the constructor, so a subclass's initView runs before that subclass's own
        // field initialisers and constructor body.
        initView();
    }

    public abstract void initView();

    public abstract void setData(T data);

    public void setPosition(int i) {
        position = i;
    }

    public View getItemView() {
        return itemView;
    }
}
