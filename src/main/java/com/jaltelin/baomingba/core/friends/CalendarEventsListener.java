/*
 * Contract for showing one day's events and reacting when a calendar day is selected.
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.component.calendar.CalendarDay;
import com.jaltelin.baomingba.data.db.schema.EventItem;

import java.util.List;

public interface CalendarEventsListener {

  void showDayEvents(List<EventItem> data);

  void onDaySelected(CalendarDay day);
}
