package com.jaltelin.baomingba.component.calendar;

/**
 * A listener for both day taps (DateSelectionListener) and month changes (DateClickListener,
 * called with the first day of the month the calendar moved to).
 */
public interface OnDateSelectedListener extends DateSelectionListener, DateClickListener {
}
