/*
 * Leaves getItemViewType to subclasses and passes the type that RecyclerView gives
 * onCreateViewHolder on to createItem, so each type can get its own ItemBase kind. Binding stays
 * the base class's setData with the item at that index.
 */
package lib.frame.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lib.frame.view.item.ItemBase;

/**
 * Several kinds of row: createItem gets the view type that getItemViewType gave the data index.
 */
public abstract class WgMutiAdapter<T> extends AdapterBaseList<T> {

    public WgMutiAdapter(Context context) {
        super(context);
    }

    /**
     * A raw type, so rows of different item classes can be returned; the unchecked cast happens in
     * setData.
     */
    @SuppressWarnings("rawtypes")
    protected abstract ItemBase createItem(Context context, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holder(parent, createItem(mContext, viewType));
    }
}
