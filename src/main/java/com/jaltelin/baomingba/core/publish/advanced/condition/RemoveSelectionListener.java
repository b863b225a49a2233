/*
 * Removes the holder's row from its adapter's data only while more than two rows exist and the
 * index is in range, so three rows drop to two and stop there.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

class RemoveSelectionListener implements View.OnClickListener {
    final CCSelectionEditAdapter.ViewHolder holder;

    RemoveSelectionListener(CCSelectionEditAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.mData.size() > 2 && holder.position < holder.adapter.mData.size()) {
            holder.adapter.mData.remove(holder.position);
            holder.adapter.notifyDataSetChanged();
        }
    }
}
