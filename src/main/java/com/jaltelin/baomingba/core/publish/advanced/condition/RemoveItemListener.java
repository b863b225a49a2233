/*
 * Deletes the condition at the index captured when the cell was drawn from the grid adapter's
 * list, then asks the grid to redraw.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

class RemoveItemListener implements View.OnClickListener {
    final int position;
    final ConditionGridAdapter adapter;

    RemoveItemListener(ConditionGridAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.conditions.remove(position);
        adapter.notifyDataSetChanged();
    }
}
