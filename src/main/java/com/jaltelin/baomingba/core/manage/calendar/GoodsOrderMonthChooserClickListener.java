/*
 * Click listener from the goods order calendar's view binder that opens the month chooser through
 * the activity's showMonthChooser. Rapid repeat clicks are dropped by the debouncing base class.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsOrderMonthChooserClickListener extends DebouncingOnClickListener {
    final GoodsOrderCalendarActivity$$ViewBinder binder;
	final GoodsOrderCalendarActivity activity;

    GoodsOrderMonthChooserClickListener(GoodsOrderCalendarActivity$$ViewBinder $Binder, GoodsOrderCalendarActivity $Activity) {
		binder = $Binder;
		activity = $Activity;
	}

    @Override public void doClick(View view) {
		
        activity.showMonthChooser();
    }
}
