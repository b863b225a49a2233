/*
 * Debounced click listener that asks the bound calendar view to show its month chooser through
 * showMonthChooser. It keeps both the view binder and that target.
 */
package com.jaltelin.baomingba.core.friends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MonthChooserClickListener extends DebouncingOnClickListener {
  final HomepageCalendarView target;
  final HomepageCalendarView$$ViewBinder viewBinder;

  MonthChooserClickListener(HomepageCalendarView$$ViewBinder viewBinder, HomepageCalendarView target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.showMonthChooser();
  }
}
