/*
 * Deletes the condition of the tapped row from the adapter's shared list and tells the list view
 * to redraw.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ConditionViewHolder holder;
    final ConditionListAdapter adapter;

    DeleteClickListener(ConditionViewHolder holder, ConditionListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The holder's position is read when the click happens, not when the listener is created.
        // Removing by index shifts later items down, and notifyDataSetChanged then rebinds the
        // rows to their new positions.
        holder.adapter.conditions.remove(holder.position);
        holder.adapter.notifyDataSetChanged();
    }
}
