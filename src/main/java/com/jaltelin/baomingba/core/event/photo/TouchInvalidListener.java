/*
 * Scroll check for a row that reports a tap on the record to the holder's listener and then always
 * permits the action.
 */
package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.component.customView.ScrollPermissionCheck;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;

class TouchInvalidListener implements ScrollPermissionCheck {
    final PhotoEventViewHolder holder;
    final PhotoEventRecord record;
    final int position;
    final int subPosition;

    TouchInvalidListener(PhotoEventViewHolder holder, PhotoEventRecord record, int pos, int subPos) {
        this.holder = holder;
        this.record = record;
        this.position = pos;
        this.subPosition = subPos;
    }

    @Override
    public boolean isAllowed() {
        if (holder.listener != null) {
            // Every time the check is consulted it counts as an item click with the captured
            // record and positions, and no listener means no report.
            holder.listener.onItemClick(record, position, subPosition);
        }
        return true;
    }
}
