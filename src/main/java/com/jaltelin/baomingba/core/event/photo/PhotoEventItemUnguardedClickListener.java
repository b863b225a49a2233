/*
 * Click handler that passes the record, position and sub-position it was built with to the
 * holder's listener.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.view.View;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;

class PhotoEventItemUnguardedClickListener implements View.OnClickListener {

  final PhotoEventViewNewHolder holder;
  final PhotoEventRecord record;
  final int position;
  final int subPosition;

  PhotoEventItemUnguardedClickListener(PhotoEventViewNewHolder holder,
                                       PhotoEventRecord record, int position, int subPosition) {
    this.holder = holder;
    this.record = record;
    this.position = position;
    this.subPosition = subPosition;
  }

  @Override
  public void onClick(View v) {
    // There is no null check, so the holder must have a listener set before any click arrives, or
    // a NullPointerException is thrown.
    holder.listener.onRecordAction(record, this.position, this.subPosition);
  }

}
