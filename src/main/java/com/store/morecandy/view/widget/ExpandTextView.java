/*
 * Measures the text with a StaticLayout at the initWidth width minus padding, and when the text
 * runs past mMaxLines lines it rebuilds what is shown. Folded, it cuts the last allowed line so
 * that the ellipsis and the expand link fit on it. Expanded, it shows all the text followed by the
 * collapse link. The link is a ClickableSpan that flips mExpanded and calls show again, so both
 * states come from that one method. setCloseText must come after initWidth and setMaxLines,
 * because show reads both only at that moment.
 */
package com.store.morecandy.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that folds to maxLines with an "展开" (expand) link when longer, and shows "收起"
 * (collapse) when open. The width must be given by initWidth before the text is set.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String EXPAND = "展开";
    private static final String CLOSE = "收起";

    /**
     * Full view width in pixels, padding included; while it is 0 (before initWidth) the text is
     * never folded.
     */
    private int mWidth;
    // Set by setMaxLines, which the XML constructor may already call: no initializer; 0 = no limit.
    private int mMaxLines;
    private CharSequence mText = "";
    /**
     * True while the full text and the collapse link are shown; every setCloseText resets it to
     * false.
     */
    private boolean mExpanded;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initWidth(int width) {
        mWidth = width;
    }

    /**
     * Lines shown while folded.
     */
    @Override
    public void setMaxLines(int maxLines) {
        // super is not called, so the TextView itself gets no line cap and the expanded text can
        // show in full; only the folding in show uses this value.
        mMaxLines = maxLines;
    }

    /**
     * Sets the text and shows it folded.
     */
    public void setCloseText(CharSequence text) {
        mText = text == null ? "" : text;
        mExpanded = false;
        show();
    }

    private void show() {
        // With no width yet, or padding that takes all of it, no layout is made and the text is
        // shown plain.
        int width = mWidth - getPaddingLeft() - getPaddingRight();
        Layout layout = width > 0 ? new StaticLayout(mText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()) : null;
        // Text that fits, or a limit of 0 or less, gets no link at all.
        if (layout == null || mMaxLines <= 0 || layout.getLineCount() <= mMaxLines) {
            setText(mText);
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (mExpanded) {
            sb.append(mText).append(" ");
        } else {
            // Offset just past the last allowed line; e.g. with maxLines 3 this is the end of line
            // index 2.
            int end = layout.getLineEnd(mMaxLines - 1);
            // Space left on that line once the ellipsis and link are reserved; e.g. a 300 px width
            // with 60 px for them leaves 240.
            float room = width - getPaint().measureText("…" + EXPAND);
            int start = layout.getLineStart(mMaxLines - 1);
            // Trims characters from the end of the last line until it measures within room, and
            // also drops a trailing newline so the ellipsis stays on that line; it never goes
            // below the line's start.
            while (end > start && (mText.charAt(end - 1) == '\n'
                    || getPaint().measureText(mText, start, end) > room)) {
                end--;
            }
            sb.append(mText.subSequence(0, end)).append("…");
        }
        // The link covers only the word appended after this offset.
        int from = sb.length();
        sb.append(mExpanded ? CLOSE : EXPAND);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mExpanded = !mExpanded;
                show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so the link gets this colour without the default underline.
                ds.setColor(Color.rgb(0x38, 0xa8, 0xff));
            }
        }, from, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(sb);
    }
}
