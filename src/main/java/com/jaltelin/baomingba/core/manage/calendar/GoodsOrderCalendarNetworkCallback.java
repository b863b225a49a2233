/*
 * Delivers the server's month of goods orders for a requested day to the active CalendarOrderView.
 * On success the order map goes to showDayOrders; on failure the message goes to showDayDetail.
 * When no view is active, the reply is dropped.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import com.jaltelin.baomingba.component.calendar.CalendarDay;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.GoodsOrderCalendarResponse;

class GoodsOrderCalendarNetworkCallback extends ApiSubscriber {
 	final GoodsOrderCalendarPresenter presenter;
	final CalendarDay day;

	GoodsOrderCalendarNetworkCallback(GoodsOrderCalendarPresenter $Presenter, CalendarDay $day) {
	presenter = $Presenter;
	day = $day;
	}

	@Override
	public void onSuccess(Object result) {

		onResponse((GoodsOrderCalendarResponse) result);
	}

	public void onResponse(GoodsOrderCalendarResponse response) {
		// The view may be gone by the time the reply arrives.
		if (presenter.getActiveView() != null) {
			presenter.getActiveView().showDayOrders(response.getOrderMap(), day);
		}
	}

	@Override
	public void onFail(NetworkResponse networkResponse) {
		if (presenter.getActiveView() != null) {
			presenter.getActiveView().showDayDetail(day, networkResponse.getMessage());
		}
	}
}
