/*
 * A tap does nothing until setText has supplied the adapter's state array and the row position.
 * Both setText and clicks apply the state through applyState.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

/**
 * 可展开文字：长文先只显示 4 行，点一下展开全文，再点收起。
 * Whether each list row is expanded is kept in the adapter's states, keyed by position, so a
 * recycled row shows its own state.
 */
public class ExpandableTextLayout extends TextView implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 4;

    /**
     * Owned by the list adapter and shared by all rows; this view reads and flips only the entry
     * for its own position.
     */
    private SparseBooleanArray states;
    private int position;

    public ExpandableTextLayout(Context context) {
        this(context, null);
    }

    public ExpandableTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setText(String text, SparseBooleanArray states, int position) {
        this.states = states;
        this.position = position;
        setText(text);
        applyState();
    }

    private void applyState() {
        // No array, or no entry for this position, counts as collapsed.
        boolean expanded = states != null && states.get(position, false);
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    @Override
    public void onClick(View v) {
        if (states != null) {
            // Flips the stored state. For example, an absent entry for row 3 becomes true, and the
            // line limit goes from 4 to unlimited.
            states.put(position, !states.get(position, false));
            applyState();
        }
    }
}
