/*
 * Rx subscriber that replaces the EventManager's event list and id map with locally loaded events,
 * then has the manager post a list change. An error posts the same change without touching that
 * state.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.data.db.schema.EventItem;

import java.util.List;

import rx.Subscriber;

class LocalEventsSubscriber extends Subscriber {
    final EventManager owner;
    final int minPageSize;
    LocalEventsSubscriber(EventManager eventManager,int minPageSize) {
        owner = eventManager;
        this.minPageSize = minPageSize;
    }

    @Override
    public void onNext(Object o) {
        handleLoaded((List<EventItem>)o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        owner.postListChanged(false);
    }

    public void handleLoaded(List<EventItem> loadLocalEvents) {
        // With minPageSize 10, a local load of 9 items sets hasMore false.
        owner.hasMore = loadLocalEvents.size() >= minPageSize;
        if (owner.eventItems.size() > 0) {
            owner.eventItems.clear();
        }
        owner.eventItems = loadLocalEvents;
        // The map is rebuilt from scratch, so ids from the replaced list do not linger.
        owner.eventMap.clear();
        for (EventItem eventItem : loadLocalEvents) {
            owner.eventMap.put(eventItem.getEventId(),eventItem);
        }
        owner.postListChanged(false);
    }



}
