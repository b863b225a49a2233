/*
 * Handles a tap on an option's cover, which toggles the cover. If the option has one, the listener
 * is asked to remove it; otherwise it is asked to pick one, using the row position captured at
 * bind time.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;

class OptionCoverClickListener implements View.OnClickListener {
    final BallotOptionAdapter adapter;
    final int position;
    final OptionItemHolder holder;

    OptionCoverClickListener(BallotOptionAdapter x1, int x2, OptionItemHolder x3) {
        adapter = x1;
        position = x2;
        holder = x3;
    }

    @Override
    public void onClick(View v) {
        if (adapter.options.get(position).isHasCover()) {
            adapter.listener.onCoverRemove(position);
        } else {
            adapter.listener.onCoverPick(position);
        }
        // Focus then moves to the same row's title field.
        holder.titleEdit.requestFocus();
    }
}
