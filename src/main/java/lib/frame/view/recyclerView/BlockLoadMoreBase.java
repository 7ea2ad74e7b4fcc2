/*
 * A footer row built in code with a small progress spinner and grey text, centred with 12dp
 * padding. setHasMore switches between the loading state and the end state, and the row starts in
 * the loading state.
 */
package lib.frame.view.recyclerView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The load-more row of a WgList: a spinner with "加载中…" while pages are left, "没有更多了" at the end.
 */
public class BlockLoadMoreBase extends LinearLayout {

    private ProgressBar vProgress;
    private TextView vText;

    public BlockLoadMoreBase(Context context) {
        this(context, null);
    }

    public BlockLoadMoreBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlockLoadMoreBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // 12dp in px. It is used as the padding, doubled for the 24dp-square spinner, and halved
        // for the gap before the text.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        vProgress = new ProgressBar(context);
        addView(vProgress, new LayoutParams(pad * 2, pad * 2));
        vText = new TextView(context);
        vText.setTextColor(Color.GRAY);
        vText.setPadding(pad / 2, 0, 0, 0);
        addView(vText);
        setHasMore(true);
    }

    /** true: pages are left and the next one loads; false: the end is reached. */
    public void setHasMore(boolean hasMore) {
        // GONE rather than INVISIBLE, so the end text is centred on its own without a gap.
        vProgress.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        vText.setText(hasMore ? "加载中…" : "没有更多了");
    }
}
