/*
 * Click listener from the goods order calendar's view binder that calls the activity's
 * onMenuClose. Its debouncing base class drops rapid repeat clicks.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsOrderMenuCloseClickListener extends DebouncingOnClickListener {
    final GoodsOrderCalendarActivity$$ViewBinder binder;
	final GoodsOrderCalendarActivity activity;

    GoodsOrderMenuCloseClickListener(GoodsOrderCalendarActivity$$ViewBinder $Binder, GoodsOrderCalendarActivity $Activity) {
		binder = $Binder;
		activity = $Activity;
	}

    @Override public void doClick(View view) {
		
        activity.onMenuClose();
    }
}
