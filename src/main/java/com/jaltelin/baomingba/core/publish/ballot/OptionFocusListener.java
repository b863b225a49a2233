/*
 * Shows the title field's cursor only while that field has focus, so unfocused option rows display
 * no cursor.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;

class OptionFocusListener implements View.OnFocusChangeListener {
    final BallotOptionAdapter adapter;
    final OptionItemHolder holder;

    OptionFocusListener(BallotOptionAdapter x1, OptionItemHolder x2) {
        adapter = x1;
        holder = x2;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.titleEdit.setCursorVisible(true);
        } else {
            holder.titleEdit.setCursorVisible(false);
        }
    }
}
