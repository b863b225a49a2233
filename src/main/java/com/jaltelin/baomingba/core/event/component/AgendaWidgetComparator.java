/*
 * Orders EventAgendaModel entries by start time, so an ascending sort puts the earliest entry
 * first and entries with identical start times compare as equal.
 */
package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.model.EventAgendaModel;

import java.util.Comparator;
import java.util.Date;

class AgendaWidgetComparator implements Comparator{
  final EventDetailAgendaWidget target;

  AgendaWidgetComparator(EventDetailAgendaWidget target) {
    this.target = target;
  }

  @Override
  public int compare(Object lhs, Object rhs) {
    // The raw Comparator casts both arguments, so passing anything other than an EventAgendaModel
    // throws ClassCastException.
    EventAgendaModel agenda1 = (EventAgendaModel) lhs;
    EventAgendaModel agenda2 = (EventAgendaModel) rhs;
    return compareStartTime(agenda1, agenda2);
  }

  /**
   * Same ordering as EventAgendaComparator, kept separate because it holds an EventDetailAgendaWidget.
   */
  public int compareStartTime(EventAgendaModel agenda1, EventAgendaModel agenda2) {
    Date start_time1 = agenda1.getStartTime();
    Date start_time2 = agenda2.getStartTime();

    // Example: starts of 09:00 and 10:00 give -1, the reverse gives 1, and the same instant gives
    // 0; a null start time throws here.
    if (start_time1.before(start_time2)) {
      return -1;
    } else if (start_time1.after(start_time2)) {
      return 1;
    } else
      return 0;
  }
}
