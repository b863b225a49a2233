/*
 * Click handler created for each sub-item while a photo event row is bound. It carries the record
 * and both positions, so the click needs no lookup afterwards.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.view.View;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;

/**
 * Forwards a click to onRecordAction with the row and sub-item positions fixed at bind time. Does
 * nothing while holder.listener is null.
 */
class PhotoEventNewItemClickListener implements View.OnClickListener {

  final PhotoEventViewNewHolder holder;
  final PhotoEventRecord record;
  final int position;
  final int subPosition;

  PhotoEventNewItemClickListener(PhotoEventViewNewHolder holder, PhotoEventRecord record,
                               int position, int subPosition) {
    this.holder = holder;
    this.record = record;
    this.position = position;
    this.subPosition = subPosition;
  }


  @Override
  public void onClick(View v) {
    // The holder's listener is read at click time, not at bind time, so a listener set after
    // binding still receives the click.
    if (holder.listener != null) {
      holder.listener.onRecordAction(record, this.position, this.subPosition);
    }
  }
}
