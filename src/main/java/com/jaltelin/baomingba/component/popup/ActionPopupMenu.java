/*
 * Builds the popup from parallel icon and title arrays and decides who hears a row tap. The
 * five-argument constructor wraps an AdapterView.OnItemClickListener in ActionItemClickForwarder.
 * The two setters register an ActionMenuListener directly. All three routes go through
 * setOnItemSelectListener.
 */
package com.jaltelin.baomingba.component.popup;

import android.content.Context;
import android.widget.AdapterView;

/**
 * The toolbar's drop-down action menu: a MenuPopupWindow whose rows report to an
 * ActionMenuListener, or to an AdapterView.OnItemClickListener with the row's id.
 */
public class ActionPopupMenu extends MenuPopupWindow {

    public ActionPopupMenu(Context context, int[] icons, int[] titles) {
        super(context, icons, titles, new int[0]);
    }

    /**
     * Each row's id (ids[i]) is passed to the listener as the item id.
     */
    public ActionPopupMenu(Context context, AdapterView.OnItemClickListener listener, int[] icons, int[] titles, int[] ids) {
        super(context, icons, titles, new int[0]);
        setOnItemSelectListener(new ActionItemClickForwarder(listener, ids));
    }

    public void setActionMenuListener(ActionMenuListener listener) {
        setOnItemSelectListener(listener);
    }

    /**
     * Does exactly what setActionMenuListener does.
     */
    public void setOnItemClickListener(ActionMenuListener listener) {
        setOnItemSelectListener(listener);
    }

    /**
     * Hands a row tap to an AdapterView.OnItemClickListener.
     */
    static class ActionItemClickForwarder implements MenuItemSelectListener {
        final AdapterView.OnItemClickListener listener;
        final int[] ids;

        ActionItemClickForwarder(AdapterView.OnItemClickListener listener, int[] ids) {
            this.listener = listener;
            this.ids = ids;
        }

        @Override
        public void onItemSelect(int position) {
            if (listener != null) {
                // The listener receives null for both parent and view, so it can rely only on
                // position and id. With ids {5, 9}, position 1 reports id 9, and position 2 (past
                // the end) reports 2.
                listener.onItemClick(null, null, position, ids != null && position < ids.length ? ids[position] : position);
            }
        }
    }
}
