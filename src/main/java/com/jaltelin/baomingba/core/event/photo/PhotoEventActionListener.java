package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;

/**
 * Receives row clicks and host clicks raised by the photo event item listeners.
 */
public interface PhotoEventActionListener {

  /**
   * Action for clicking a record list item.
   */
  void onRecordAction(PhotoEventRecord record, int position,int subPosition);

  /**
   * Action for the host of a record.
   * @param hostId the organization id, or the user id when the record is not an organization's
   */
   void onOrgAction(String hostId, boolean orOrganization);

}
