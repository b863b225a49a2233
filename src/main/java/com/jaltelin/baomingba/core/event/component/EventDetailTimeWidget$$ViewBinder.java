/*
 * Wires the time widget's text, calendar link and separator views from its layout, and clears them
 * in unbind. The calendar view also gets a DebouncingOnClickListener, ButterKnife's guard against
 * rapid repeated clicks, which forwards each accepted tap to onClickCalendar. This listener is how
 * the @OnClick annotation on that method takes effect.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import com.jaltelin.baomingba.R;

public class EventDetailTimeWidget$$ViewBinder<T extends com.jaltelin.baomingba.core.event.component.EventDetailTimeWidget> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.event_display_time, "field 'mTimeDisplayed'");
		target.mTimeDisplayed = finder.castView(view, R.id.event_display_time, "field 'mTimeDisplayed'");
		view = finder.findRequiredView(source, R.id.event_calendar, "field 'mCalendar' and method 'onClickCalendar'");
		target.mCalendar = finder.castView(view, R.id.event_calendar, "field 'mCalendar'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View v
			) {
				target.onClickCalendar();
			}
		});
		view = finder.findRequiredView(source, R.id.event_calendar_separator, "field 'mCalendarSeparator'");
		target.mCalendarSeparator = view;
	}

	@Override public void unbind(T target) {
		target.mTimeDisplayed = null;
		target.mCalendar = null;
		target.mCalendarSeparator = null;
	}
}
