/*
 * Adapts a record action to ScrollPermissionCheck: when asked, it forwards the captured record,
 * position and sub-position to the holder's listener, if one is set.
 */
package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.component.customView.ScrollPermissionCheck;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;

class PhotoEventItemConfirmAction implements ScrollPermissionCheck {

  final PhotoEventViewNewHolder holder;
  final PhotoEventRecord record;
  final int position;
  final int subPosition;

  PhotoEventItemConfirmAction(PhotoEventViewNewHolder holder,
                              PhotoEventRecord record, int position, int subPosition) {
    this.holder = holder;
    this.record = record;
    this.position = position;
    this.subPosition = subPosition;
  }

  /**
   * Answers true whether or not a listener exists, so this check never blocks the action.
   */
  @Override
  public boolean isAllowed() {
    if (holder.listener != null) {
      holder.listener.onRecordAction(record, this.position, this.subPosition);
    }
    return true;
  }
}
