/*
 * Sorts event models for the event picker by their numeric anchor values.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;

import java.util.Comparator;

// Orders events by anchor, highest first.
class EventAnchorComparator implements Comparator<EventModel> {
    final EventPickerActivity.EventListFragment fragment;

    EventAnchorComparator(EventPickerActivity.EventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(EventModel o1, EventModel o2) {
        return compareByAnchor(o1, o2);
    }

    /**
     * Equal anchors give 0, so a stable sort keeps their order; for anchors 5 and 3 this returns
     * -1, placing 5 ahead.
     */
    public int compareByAnchor(EventModel m1, EventModel m2) {
        int result = 0;
        if (m1.getAnchor() < m2.getAnchor()) {
            result = 1;
        } else if (m1.getAnchor() > m2.getAnchor()) {
            result = -1;
        }
        return result;
    }

}
