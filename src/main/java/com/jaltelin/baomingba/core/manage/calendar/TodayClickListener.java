/*
 * Click listener from the calendar management view binder that calls the activity's
 * onSwitchToTodayMonth. Rapid repeat clicks are dropped by the debouncing base class.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TodayClickListener extends DebouncingOnClickListener {
    final CalendarManageActivity$$ViewBinder binder;
	final CalendarManageActivity activity;

    TodayClickListener(CalendarManageActivity$$ViewBinder $Binder, CalendarManageActivity $Activity) {
		binder = $Binder;
		activity = $Activity;
	}

    @Override public void doClick(View view) {
		
        activity.onSwitchToTodayMonth();
    }
}
