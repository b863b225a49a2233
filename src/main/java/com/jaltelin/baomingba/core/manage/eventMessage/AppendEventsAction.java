/*
 * Rx action that merges another page of EventItem results into the owning EventManager's list, id
 * map and sorted collection. It then posts a source-2 ManageEventMessage and refreshes the badge.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.data.db.schema.EventItem;

import java.util.List;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

class AppendEventsAction implements Action1{
    final EventManager owner;
    AppendEventsAction(EventManager eventManager) {
        owner = eventManager;
    }

    @Override
    public void call(Object o) {
        handleMoreEvents((List<EventItem>)o);
    }

    public void handleMoreEvents(List<EventItem> ret) {
        // A page of 10 or more items means another page may exist, while 9 or fewer ends paging.
        owner.hasMore = ret.size() >= 10;
        owner.eventItems.addAll(ret);
        for(EventItem item : ret) {
            owner.eventMap.put(item.getEventId(),item);
        }
        owner.sortedItems.addAll(ret);
        EventBus.getDefault().post(new ManageEventMessage(2, 0));
        owner.updateBadge();
    }
}
