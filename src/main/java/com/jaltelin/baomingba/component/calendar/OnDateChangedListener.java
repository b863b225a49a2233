package com.jaltelin.baomingba.component.calendar;

/**
 * Notified when the selected date changes (see DateSelectionListener).
 */
public interface OnDateChangedListener extends DateSelectionListener {
}
