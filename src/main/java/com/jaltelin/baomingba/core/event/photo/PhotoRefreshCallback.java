/*
 * Subscriber for PhotoEventListManager.refreshRecords: on success it replaces the manager's list
 * with the response's events, and on failure it posts a NewPhotoEventLoadedEvent flagged as a
 * refresh that did not succeed, with the network message.
 */
package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

import de.greenrobot.event.EventBus;

class PhotoRefreshCallback extends ApiSubscriber {
  final PhotoEventListManager manager;
  /**
   * The count that refreshRecords asked for; replaceRecords sets hasMore only when the page
   * reaches it, so asking 15 and getting 15 keeps paging open.
   */
  final int minCount;

  PhotoRefreshCallback(PhotoEventListManager manager, int minCount) {
    this.manager = manager;
    this.minCount = minCount;
  }

  @Override
  public void onSuccess(Object result) {
    // The unchecked cast matches the request type that refreshRecords subscribes this to.
    handleSuccess((EventsGenericResponse<PhotoEventRecord>) result);
  }

  public void handleSuccess(EventsGenericResponse<PhotoEventRecord> result) {
    List<PhotoEventRecord> res = result.getEvents();
    manager.replaceRecords(res, minCount);
  }

  @Override
  public void onFail(NetworkResponse networkResponse) {
    // Flag 0 marks a refresh; the existing records stay as they were.
    EventBus.getDefault().post(
            new NewPhotoEventLoadedEvent(0, false, networkResponse.getMessage()));
  }
}
