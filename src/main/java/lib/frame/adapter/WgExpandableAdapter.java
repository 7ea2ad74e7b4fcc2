/*
 * Maps each flat row position to a group and child by walking the groups in order, where each
 * group takes one title row plus its children. A title is bound with the group item and group
 * index, and a child with its own item and child index. Counts come from the abstract
 * getGroupCount and getItemCount(int), not from mList. getItemViewType and onBindViewHolder each
 * repeat the linear walk, so the cost grows with the number of groups.
 */
package lib.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lib.frame.view.item.ItemBase;

/**
 * Groups (mList) each followed by its children, flattened into one list: a group title row has the
 * view type -1, a child row 0.
 */
public abstract class WgExpandableAdapter<G, C> extends AdapterBaseList<G> {

    /**
     * Title rows use -1 so they never collide with the child type 0.
     */
    public static final int TYPE_TITLE = -1;

    public WgExpandableAdapter(Context context) {
        super(context);
    }

    protected abstract int getGroupCount();

    protected abstract int getItemCount(int groupPosition);

    protected abstract G getItem(int groupPosition);

    protected abstract C getSubItem(int groupPosition, int childPosition);

    protected abstract ItemBase<G> createItem(Context context, int viewType);

    protected abstract ItemBase<C> createSubItem(Context context, int viewType);

    @SuppressWarnings("unchecked")
    protected void setItemData(View v, int groupPosition) {
        ((ItemBase<G>) v).bindInfo(getItem(groupPosition), groupPosition);
    }

    @SuppressWarnings("unchecked")
    protected void setSubItemData(View subView, int groupPosition, int childPosition) {
        ((ItemBase<C>) subView).bindInfo(getSubItem(groupPosition, childPosition), childPosition);
    }

    @Override
    public int getItemCount() {
        // e.g. groups with 2 and 0 children give (1+2)+(1+0) = 4 rows.
        int n = 0;
        for (int g = getGroupCount() - 1; g >= 0; g--) {
            n += 1 + getItemCount(g);
        }
        return n;
    }

    /** {group, child} of a row; child -1 for the group's title. */
    private int[] locate(int position) {
        for (int g = 0, n = getGroupCount(); g < n; g++) {
            int size = 1 + getItemCount(g);
            if (position < size) {
                // Index 0 within a group is its title, which gives child -1. With groups of 2 and
                // 0 children, position 2 gives {0, 1}, the second child of group 0. Position 3
                // falls through group 0 as 0 and gives {1, -1}, the title of group 1.
                return new int[] { g, position - 1 };
            }
            position -= size;
        }
        // Reached only for a position past the last row; the message shows what is left after
        // every group was subtracted.
        throw new IndexOutOfBoundsException("row " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_TITLE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // createItem always receives TYPE_TITLE and createSubItem always 0, since getItemViewType
        // yields only these two values.
        return holder(parent, viewType == TYPE_TITLE ? createItem(mContext, viewType) : createSubItem(mContext, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            setItemData(holder.itemView, at[0]);
        } else {
            setSubItemData(holder.itemView, at[0], at[1]);
        }
    }
}
