/*
 * Handles a further page of homepage events. The response's event list goes to the view's
 * showMoreEvents with a true flag and no message, while a failure sends a false flag, no list and
 * the error message. Results that arrive after the view stops showing are ignored.
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.model.HomepageEventModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class EventsMoreCallback extends ApiSubscriber {

  final HomepagePresenter presenter;

  EventsMoreCallback(HomepagePresenter presenter) {
    this.presenter = presenter;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onSuccess(Object t) {
    EventsGenericResponse<HomepageEventModel> data = (EventsGenericResponse<HomepageEventModel>) t;
    handleMoreEvents(data);
  }

  public void handleMoreEvents(EventsGenericResponse<HomepageEventModel> response) {
    // The list is passed on exactly as the response returns it.
    List<HomepageEventModel> collection = response.getEvents();
    if (presenter.isViewShowing()) {
      presenter.getActiveView().showMoreEvents(true, collection, null);
    }
  }

  @Override
  public void onFail(NetworkResponse networkError) {
    if (presenter.isViewShowing()) {
      presenter.getActiveView().showMoreEvents(false, null, networkError.getMessage());
    }
  }
}
