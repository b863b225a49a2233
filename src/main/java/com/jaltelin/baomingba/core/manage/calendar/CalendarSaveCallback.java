/*
 * Receives the cache state after a server reply has been stored, and passes it to onCalendarLoaded
 * using the presenter and day held by the originating network callback.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import com.jaltelin.baomingba.cache.CalendarCacheState;

import rx.functions.Action1;

class CalendarSaveCallback implements Action1 {
    final CalendarNetworkCallback callback;

	CalendarSaveCallback(CalendarNetworkCallback $callback) {
		callback = $callback;
	}

    @Override public void call(Object result) {
        onResult((CalendarCacheState)result);
    }
	public void onResult(CalendarCacheState result) {
		callback.presenter.onCalendarLoaded(callback.day, result);
	}
}
