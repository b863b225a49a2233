/*
 * Click listener from the calendar management view binder that opens the month chooser through the
 * activity's showMonthChooser. Rapid repeat clicks are dropped by the debouncing base class.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MonthChooserClickListener extends DebouncingOnClickListener {
    final CalendarManageActivity$$ViewBinder binder;
	final CalendarManageActivity activity;

    MonthChooserClickListener(CalendarManageActivity$$ViewBinder $Binder, CalendarManageActivity $Activity) {
		binder = $Binder;
		activity = $Activity;
	}

    @Override public void doClick(View view) {
		
        activity.showMonthChooser();
    }
}
