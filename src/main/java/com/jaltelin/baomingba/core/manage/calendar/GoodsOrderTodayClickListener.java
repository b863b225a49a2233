/*
 * Click listener from the goods order calendar's view binder that calls the activity's
 * onSwitchToTodayMonth. Rapid repeat clicks are dropped by the debouncing base class.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsOrderTodayClickListener extends DebouncingOnClickListener {
    final GoodsOrderCalendarActivity$$ViewBinder binder;
	final GoodsOrderCalendarActivity activity;

    GoodsOrderTodayClickListener(GoodsOrderCalendarActivity$$ViewBinder $Binder, GoodsOrderCalendarActivity $Activity) {
		binder = $Binder;
		activity = $Activity;
	}

    @Override public void doClick(View view) {
		
        activity.onSwitchToTodayMonth();
    }
}
