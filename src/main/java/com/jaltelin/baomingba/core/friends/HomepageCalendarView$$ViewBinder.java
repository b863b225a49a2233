/*
 * Binds the calendar view's three widget fields from its inflated layout and routes clicks on the
 * month label, today menu and close menu to their handler methods. unbind clears the fields again.
 */
package com.jaltelin.baomingba.core.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.calendar.MaterialCalendarView;

public class HomepageCalendarView$$ViewBinder<T extends com.jaltelin.baomingba.core.friends.HomepageCalendarView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.calendar_month, "field 'mCalendarMonth' and method 'showMonthChooser'");
    target.mCalendarMonth = finder.castView(view, R.id.calendar_month, "field 'mCalendarMonth'");
    // The debouncing listener suppresses rapid repeat clicks, so a burst of taps runs the handler
    // once; the same applies to all three click bindings.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.showMonthChooser();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_today, "field 'mTodayMenu' and method 'onSwitchToTodayMonth'");
    target.mTodayMenu = finder.castView(view, R.id.menu_today, "field 'mTodayMenu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSwitchToTodayMonth();
      }
    });
    // The close menu gets only a click handler, with no field bound.
    view = finder.findRequiredView(source, R.id.menu_close, "method 'onMenuClose'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onMenuClose();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mCalendarView = null;
    target.mCalendarMonth = null;
    target.mTodayMenu = null;
  }
}
