/*
 * Builds every row with createItem from the adapter's context and ignores the view type. All rows
 * are therefore one ItemBase kind, bound by the base class's setData.
 */
package lib.frame.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lib.frame.view.item.ItemBase;

/**
 * One kind of row, made by createItem.
 */
public abstract class WgAdapter<T> extends AdapterBaseList<T> {

    public WgAdapter(Context context) {
        super(context);
    }

    protected abstract ItemBase<T> createItem(Context context);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holder(parent, createItem(mContext));
    }
}
