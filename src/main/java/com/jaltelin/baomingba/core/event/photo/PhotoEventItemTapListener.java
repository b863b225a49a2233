/*
 * Click handler that reports the record, position and sub-position captured at construction to the
 * holder's listener; the values are never updated afterwards.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.view.View;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;

class PhotoEventItemTapListener implements View.OnClickListener {

  final PhotoEventViewNewHolder holder;
  final PhotoEventRecord record;
  final int position;
  final int subPosition;

  PhotoEventItemTapListener(PhotoEventViewNewHolder holder, PhotoEventRecord record,
                            int position, int subPosition) {
    this.holder = holder;
    this.record = record;
    this.position = position;
    this.subPosition = subPosition;
  }

  @Override
  public void onClick(View v) {
    // When the holder has no listener, the click is ignored.
    if (holder.listener != null) {
      holder.listener.onRecordAction(record, this.position, this.subPosition);
    }
  }

}
