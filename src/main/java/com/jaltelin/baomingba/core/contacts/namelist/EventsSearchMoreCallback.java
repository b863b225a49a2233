/*
 * Turns the reply to a next-page request for a title search into a call on the event picker's
 * view. Further matches go to onSearchLoadedMore and a failure goes to onSearchLoadMoreFailed. The
 * presenter's view is read on each reply, so no view reference outlives the request here.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

/**
 * Delivers the next page of a title search to the event picker view, or drops it if no view is
 * attached and showing.
 */
class EventsSearchMoreCallback extends ApiSubscriber {

	final EventPickerPresenter presenter;

	EventsSearchMoreCallback(EventPickerPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * The response is cast unchecked, so a result of any other type fails here with
	 * ClassCastException.
	 */
	@Override
	public void onSuccess(Object response) {
		handleEvents((EventsGenericResponse<EventModel>) response);
	}

	public void handleEvents(EventsGenericResponse<EventModel> response) {
		// Both checks are needed, so a reply that arrives after the view is gone or hidden is
		// dropped rather than drawn.
		if (presenter.getActiveView() != null && presenter.isViewShowing()) {
			List<EventModel> events = response.getEvents();
			// The page is forwarded as returned by getEvents(), with no null or size check, and
			// the view is left to add it to what is already shown.
			presenter.getActiveView().onSearchLoadedMore(events);
		}
	}

	@Override
	public void onFail(NetworkResponse response) {
		if (presenter.getActiveView() != null && presenter.isViewShowing()) {
			// This failure path is distinct from onSearchFailed, so a failed later page is
			// reported separately from a failed first search.
			presenter.getActiveView().onSearchLoadMoreFailed(response);
		}
	}
}
