/*
 * Debounced click listener that switches the bound calendar view back to the current month through
 * onSwitchToTodayMonth. It keeps the view binder and the target.
 */
package com.jaltelin.baomingba.core.friends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TodayClickListener extends DebouncingOnClickListener {
  final HomepageCalendarView target;
  final HomepageCalendarView$$ViewBinder viewBinder;

  TodayClickListener(HomepageCalendarView$$ViewBinder viewBinder, HomepageCalendarView target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSwitchToTodayMonth();
  }
}
