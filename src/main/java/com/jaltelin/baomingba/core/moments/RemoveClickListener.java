/*
 * Click handler bound to one row's holder and moment. On click it removes that moment from the
 * adapter's items and redraws the list.
 */
package com.jaltelin.baomingba.core.moments;

import android.view.View;

import com.jaltelin.baomingba.model.MomentEventModel;

/**
 * Removes the user's own moment from the list.
 */
class RemoveClickListener implements View.OnClickListener {
    final MomentsListAdapter.ViewHolder holder;
    final MomentEventModel moment;

    RemoveClickListener(MomentsListAdapter.ViewHolder holder, MomentEventModel moment) {
        this.holder = holder;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        // Removes the first item equal to moment.
        holder.adapter.items.remove(moment);
        holder.adapter.notifyDataSetChanged();
    }
}
