/*
 * Handles the server reply for one month of events. On success the response is written into the
 * calendar cache on an IO thread, and the saved state returns on the main thread through
 * CalendarSaveCallback to the presenter's onCalendarLoaded for the same day. On failure the
 * message is shown for that day, but only if a view is active.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import com.jaltelin.baomingba.component.calendar.CalendarDay;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.CalendarResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class CalendarNetworkCallback extends ApiSubscriber {
 	final CalendarPresenter presenter;
	final CalendarDay day;

	CalendarNetworkCallback(CalendarPresenter $Presenter, CalendarDay $day) {
		presenter = $Presenter;
		day = $day;
	}

	@Override
	public void onSuccess(Object result) {

		onResponse((CalendarResponse) result);
	}

	public void onResponse(CalendarResponse response) {
		presenter.calendarRepository.updateCalendar(day.getCalendar(), response)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CalendarSaveCallback(this));
	}

	@Override
	public void onFail(NetworkResponse networkResponse) {
		// The view may be gone by the time the reply arrives.
		if (presenter.getActiveView() != null) {
			presenter.getActiveView().showError(day, networkResponse.getMessage());
		}
	}
}
