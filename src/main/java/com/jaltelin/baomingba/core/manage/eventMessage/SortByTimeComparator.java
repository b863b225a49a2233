package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.data.db.schema.SortableListItem;

import java.util.Comparator;

/**
 * Orders pinned (isTop) items first, then by sort time, newest first. An item with a null sort
 * time is placed after dated items with the same top flag.
 */
class SortByTimeComparator implements Comparator<SortableListItem> {
    final EventManager owner;
    SortByTimeComparator(EventManager eventManager) {
        owner = eventManager;
    }

    @Override
    public int compare(SortableListItem lhs, SortableListItem rhs) {
        return compareItems(lhs,rhs);
    }

    public int compareItems(SortableListItem item1, SortableListItem item2) {
        if (item1.isTop() && !item2.isTop()) {
            return -1;
        } else if (!item1.isTop() && item2.isTop()) {
            return 1;
        } else if (item1.getSortByTime() == null || item2.getSortByTime() == null) {
            return item1.getSortByTime() == null ? (item2.getSortByTime() == null ? 0 : 1) : -1;
        } else {
            return item2.getSortByTime().compareTo(item1.getSortByTime());
        }
    }
}
