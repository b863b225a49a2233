/*
 * Contract the calendar screen fulfils for CalendarPresenter: show a month's events in a map keyed
 * by Integer, report a load error for a day, and supply the selected day.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import com.jaltelin.baomingba.component.calendar.CalendarDay;
import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.EventItem;

import java.util.List;
import java.util.Map;

public interface CalendarView extends BaseView {

    void showEvents(Map<Integer, List<EventItem>> dayMap, CalendarDay selectedDay);

    void showError(CalendarDay day, String errorMessage);

    CalendarDay getSelectedDay();
}
