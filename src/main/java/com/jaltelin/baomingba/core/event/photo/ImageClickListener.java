/*
 * Click handler that forwards a tap to the holder's listener as onItemClick, passing the record
 * and the two positions captured when the handler was built.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.view.View;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;

class ImageClickListener implements View.OnClickListener {
    final PhotoEventViewHolder holder;
    final PhotoEventRecord record;
    final int position;
    final int subPosition;

    ImageClickListener(PhotoEventViewHolder holder, PhotoEventRecord record, int pos, int subPos) {
        this.holder = holder;
        this.record = record;
        this.position = pos;
        this.subPosition = subPos;
    }

    @Override
    public void onClick(View v) {
        // The holder's listener must already be set when this runs, because it is called without a
        // null check.
        holder.listener.onItemClick(record, position, subPosition);
    }
}
