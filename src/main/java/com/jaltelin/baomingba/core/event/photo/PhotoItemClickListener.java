/*
 * Click handler for a photo in a row that sends the record and the two positions it was built with
 * to the holder's listener. A holder without a listener makes the click a no-op.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.view.View;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;

class PhotoItemClickListener implements View.OnClickListener {

    final PhotoEventViewHolder holder;
    final PhotoEventRecord record;
    final int position;
    final int subPosition;

    /**
     * The arguments are stored as given, and onClick passes pos and subPos in that order.
     */
    PhotoItemClickListener(PhotoEventViewHolder holder, PhotoEventRecord record, int pos, int subPos) {
        this.holder = holder;
        this.record = record;
        this.position = pos;
        this.subPosition = subPos;
    }

    @Override
    public void onClick(View v) {
            if (holder.listener != null) {
                holder.listener.onItemClick(record, position, subPosition);
            }
    }
}
