/*
 * A subclass of the androidx RecyclerView that always has a layout manager and switches between
 * linear and grid layouts. It keeps at most one divider and one spacing decoration of its own,
 * replacing the previous one on each set. The nested Space decoration computes spacing from each
 * child's adapter position and, in a grid, its span index and span size.
 */
package lib.frame.view.recyclerView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * androidx RecyclerView with a vertical list by default, grid/list set-up and spacing decorations.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    private ItemDecoration mDivider;
    private ItemDecoration mSpace;

    public RecyclerView(Context context) {
        super(context);
        init();
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** A vertical list unless the XML named a layout manager. */
    private void init() {
        // The XML constructor installs any layout manager named in the layoutManager attribute, so
        // a linear one is only added when none was named.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    public void initList(int spanCount) {
        initList(spanCount, VERTICAL);
    }

    /** One column: a list; more: a grid. orientation is VERTICAL (1) or HORIZONTAL (0). */
    public void initList(int spanCount, int orientation) {
        // A spanCount of 1 or less gives a LinearLayoutManager. A spanCount of 3 gives three
        // columns for VERTICAL, or three rows for HORIZONTAL.
        setLayoutManager(spanCount > 1 ? new GridLayoutManager(getContext(), spanCount, orientation, false)
                : new LinearLayoutManager(getContext(), orientation, false));
    }

    /** Replaces the decoration set before through this method. */
    public void setDividerDecration(ItemDecoration decoration) {
        if (mDivider != null) {
            removeItemDecoration(mDivider);
        }
        mDivider = decoration;
        if (decoration != null) {
            addItemDecoration(decoration);
        }
    }

    /** px between rows and between columns; includeEdge also puts it around the outside. */
    public void setGridSpace(int px, boolean includeEdge) {
        // Grid spacing always includes column offsets. With includeEdge, space goes before the
        // first row and after every row. Without it, space goes only before each row after the
        // first.
        setSpaceDecoration(new Space(px, includeEdge, true, includeEdge));
    }

    /** px between rows; includeEdge also puts it before the first and after the last row. */
    public void setSpace(int px, boolean includeEdge) {
        setSpaceDecoration(new Space(px, includeEdge, false, includeEdge));
    }

    void setSpaceDecoration(ItemDecoration space) {
        if (mSpace != null) {
            removeItemDecoration(mSpace);
        }
        addItemDecoration(mSpace = space);
    }

    /** px scrolled down from the top. */
    public int getScollYDistance() {
        return computeVerticalScrollOffset();
    }

    public int getFirstVisiblaPosition() {
        LayoutManager lm = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids answer too. Other managers give
        // NO_POSITION.
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findFirstVisibleItemPosition() : NO_POSITION;
    }

    /** Space between rows and, for a grid with columns set, between columns. */
    static class Space extends ItemDecoration {
        private final int px;
        private final boolean edge;
        private final boolean columns;
        private final boolean trailing;

        /** edge: space before the first row; trailing: space after every row instead of before the next. */
        Space(int px, boolean edge, boolean columns, boolean trailing) {
            this.px = px;
            this.edge = edge;
            this.columns = columns;
            this.trailing = trailing;
        }

        @Override
        public void getItemOffsets(Rect out, View view, androidx.recyclerview.widget.RecyclerView parent, State state) {
            int pos = parent.getChildAdapterPosition(view);
            LayoutManager lm = parent.getLayoutManager();
            // Views being removed have no adapter position and get no offset. Only linear and grid
            // managers are handled.
            if (pos == NO_POSITION || !(lm instanceof LinearLayoutManager)) {
                return;
            }
            int span = 1, col = 0, size = 1, row = pos;
            if (lm instanceof GridLayoutManager) {
                GridLayoutManager g = (GridLayoutManager) lm;
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                span = g.getSpanCount();
                col = Math.max(lp.getSpanIndex(), 0);
                size = lp.getSpanSize();
                // The row index, not the adapter position, decides which row is first: with 3
                // spans and span size 1, positions 0 to 2 all have row 0.
                row = g.getSpanSizeLookup().getSpanGroupIndex(pos, span);
            }
            // Without trailing, each row after the first gets px before it. With trailing, every
            // row gets px after it, and row 0 also gets px before it only when edge is set.
            int before = row == 0 ? (edge ? px : 0) : (trailing ? 0 : px);
            int after = trailing ? px : 0;
            int start = 0, end = 0;
            // Column space is split so each column loses the same width, and items spanning the
            // whole row get none. Example with edge false, px 30 and span 3: column 0 gets start 0
            // and end 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Each gap between
            // items is then 30, and each item loses 20.
            if (columns && size < span) {
                start = edge ? px - col * px / span : col * px / span;
                end = edge ? (col + size) * px / span : px - (col + size) * px / span;
            }
            // In a horizontal layout rows run left to right, so before and after map to left and
            // right, and column offsets map to top and bottom.
            if (((LinearLayoutManager) lm).getOrientation() == HORIZONTAL) {
                out.set(before, start, after, end);
            } else {
                out.set(start, before, end, after);
            }
        }
    }
}
