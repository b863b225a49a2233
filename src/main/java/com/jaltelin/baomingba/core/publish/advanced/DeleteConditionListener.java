/*
 * Click handler for a condition cell's delete icon: it removes the captured position from the
 * adapter's list directly, then asks the grid to redraw.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;

class DeleteConditionListener implements View.OnClickListener {

    final ConditionGridAdapter adapter;
    final int position;

    DeleteConditionListener(ConditionGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.conditions.remove(position);
        adapter.notifyDataSetChanged();
    }
}
