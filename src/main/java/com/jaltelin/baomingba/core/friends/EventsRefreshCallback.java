/*
 * Handles the first page of homepage events, the one loadEvents requests with an empty anchor. The
 * event list goes to showEvents with a true flag and no message, and a failure sends false, no
 * list and the error message. Nothing reaches a view that is not showing.
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.model.HomepageEventModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

class EventsRefreshCallback extends ApiSubscriber {

  final HomepagePresenter presenter;

  EventsRefreshCallback(HomepagePresenter presenter) {
    this.presenter = presenter;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onSuccess(Object t) {
    EventsGenericResponse<HomepageEventModel> data = (EventsGenericResponse<HomepageEventModel>) t;
    handleEvents(data);
  }

  public void handleEvents(EventsGenericResponse<HomepageEventModel> response) {
    List<HomepageEventModel> collection = response.getEvents();
    // The list has already been read, so a hidden view simply drops the page.
    if (presenter.isViewShowing()) {
      presenter.getActiveView().showEvents(true, collection, null);
    }
  }

  @Override
  public void onFail(NetworkResponse networkError) {
    if (presenter.isViewShowing()) {
      presenter.getActiveView().showEvents(false, (List<HomepageEventModel>) null, networkError.getMessage());
    }
  }
}
