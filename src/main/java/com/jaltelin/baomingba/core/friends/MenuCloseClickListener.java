/*
 * Click listener built on ButterKnife's debouncing base that closes the calendar menu by calling
 * onMenuClose on the bound calendar view. It holds the binder alongside the target.
 */
package com.jaltelin.baomingba.core.friends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuCloseClickListener extends DebouncingOnClickListener {
  final HomepageCalendarView target;
  final HomepageCalendarView$$ViewBinder viewBinder;

  MenuCloseClickListener(HomepageCalendarView$$ViewBinder viewBinder, HomepageCalendarView target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onMenuClose();
  }
}
