/*
 * Receives the cached month state loaded by CalendarPresenter.loadMonth and forwards it to
 * onCalendarLoaded, together with the day the load was requested for.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import com.jaltelin.baomingba.cache.CalendarCacheState;
import com.jaltelin.baomingba.component.calendar.CalendarDay;

import rx.functions.Action1;

class CalendarResultAction implements Action1 {
    final CalendarPresenter presenter;
	final CalendarDay day;

    CalendarResultAction(CalendarPresenter $Presenter, CalendarDay $day) {
		presenter = $Presenter;
		day = $day;
	}

    @Override public void call(Object result) {
		
        onResult((CalendarCacheState)result);
    }
	
	public void onResult(CalendarCacheState result) {
		presenter.onCalendarLoaded(day, result);
	}
}
