/*
 * Handles a choice in the option dialog for one figure list row. Only the option at index 0 acts:
 * it opens SetRemarkActivity for that row's user, and the fragment receives the outcome under
 * request code 101.
 */
package com.jaltelin.baomingba.core.fans;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class FigureOptionListener implements DialogSelectionListener {
    final FigureListFragment fragment;
    final int position;
    final IFigureListItem item;

    FigureOptionListener(FigureListFragment fragment, int position, IFigureListItem item) {
        this.fragment = fragment;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onSelection(SmartDialog dialog, View itemView, int which, CharSequence text) {
        // first option: edit the remark of this user
        if (which == 0) {
            final Intent intent = new Intent(fragment.getContext(), SetRemarkActivity.class);
            intent.putExtra("INTENT_USER_POSITION", position);
            intent.putExtra("INTENT_USER_ID", item.getId());
            intent.putExtra("INTENT_USER_ORIGINAL_REMARK", item.getUsername());
            // Position travels to SetRemarkActivity and comes back in its result, so the fragment
            // can find the row to update; the username is sent as the starting remark text.
            fragment.startActivityForResult(intent, 101);
        }
    }
}
