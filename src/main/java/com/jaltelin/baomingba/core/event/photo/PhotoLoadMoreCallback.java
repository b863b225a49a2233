/*
 * Subscriber for PhotoEventListManager.loadMore: a successful response has its events appended to
 * the manager's list, and a failure posts a NewPhotoEventLoadedEvent flagged as a load-more that
 * did not succeed, along with the network message.
 */
package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

import de.greenrobot.event.EventBus;

class PhotoLoadMoreCallback extends ApiSubscriber {
  final PhotoEventListManager manager;

  PhotoLoadMoreCallback(PhotoEventListManager manager) {
    this.manager = manager;
  }

  @Override
  public void onSuccess(Object result) {
    // The cast is unchecked; it holds because loadMore subscribes this to a request typed as
    // EventsGenericResponse<PhotoEventRecord>.
    applyResponse((EventsGenericResponse<PhotoEventRecord>) result);
  }

  public void applyResponse(EventsGenericResponse<PhotoEventRecord> result) {
    List<PhotoEventRecord> res = result.getEvents();
    manager.appendRecords(res);
  }

  @Override
  public void onFail(NetworkResponse networkResponse) {
    // A failure leaves the records and hasMore unchanged.
    EventBus.getDefault().post(
            new NewPhotoEventLoadedEvent(1, false, networkResponse.getMessage()));
  }
}
