/*
 * Holds the data list, counts rows by its size, and binds each row by casting the holder's view to
 * ItemBase and passing it the item and its index. Subclasses only create rows in
 * onCreateViewHolder and wrap them with holder(). The list object is shared with callers, so edits
 * made through getList, or to a list passed to setList, reach the adapter at once but need a
 * notify call to redraw.
 */
package lib.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.frame.view.item.ItemBase;

/**
 * A RecyclerView adapter over a live list whose rows are ItemBase views.
 */
public abstract class AdapterBaseList<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * Never null: it starts empty, and setList swaps a null for a new empty list.
     */
    protected List<T> mList = new ArrayList<>();

    public AdapterBaseList(Context context) {
        mContext = context;
    }

    /** The live list: changes show after notifyDataSetChanged(). */
    public List<T> getList() {
        return mList;
    }

    /** Keeps the given list itself (null means empty) and redraws. */
    public void setList(List<T> list) {
        mList = list != null ? list : new ArrayList<T>();
        // A full refresh, so item animations and stable positions are lost.
        notifyDataSetChanged();
    }

    /** Binds the row at the data index position. */
    @SuppressWarnings("unchecked")
    protected void setData(View v, int position) {
        ((ItemBase<T>) v).bindInfo(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setData(holder.itemView, position);
    }

    /** A holder for a row view; a row without layout params fills a vertical list's width. */
    public static RecyclerView.ViewHolder holder(ViewGroup parent, View v) {
        // Rows that already carry layout params keep them.
        if (v.getLayoutParams() == null) {
            // Horizontal only when the parent is a RecyclerView whose manager is a
            // LinearLayoutManager (GridLayoutManager included) with horizontal orientation; every
            // other case counts as vertical.
            boolean horizontal = parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() instanceof LinearLayoutManager
                    && ((LinearLayoutManager) ((RecyclerView) parent).getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
            // Horizontal rows wrap both ways; vertical rows span the full width and wrap their
            // height.
            v.setLayoutParams(horizontal ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // ViewHolder is abstract, so an empty anonymous subclass is needed.
        return new RecyclerView.ViewHolder(v) {
        };
    }
}
