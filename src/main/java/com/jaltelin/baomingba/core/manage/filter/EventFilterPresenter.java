/*
 * Keeps the list of events for one role and feeds it from three sources: the local store
 * (loadCache), the server (refreshEvents, loadMore) and UnreadChangedEvent posts on EventBus.
 * Non-empty network results are first saved through EventItemManager, and the list emitted by that
 * save updates the presenter via RefreshSubscriber or LoadMoreSubscriber. Those helper classes
 * write the package-private fields directly. The view is told about changes only when it is
 * present or active.
 */
package com.jaltelin.baomingba.core.manage.filter;

import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.cache.UnreadChangedEvent;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventFilterPresenter extends BasePresenter<EventFilterView> {

    /**
     * Activity role this list is filtered by; the same value is sent to the server and compared
     * with getActivityRole() of incoming changes.
     */
    private int role;
    EventItemManager eventStore;
    List<EventItem> events;
    /**
     * Lookup from event id to the same EventItem instance held in events, used by onEvent to find,
     * merge and remove items.
     */
    Map<String, EventItem> eventsById;
    /**
     * Whether another page may exist; set from page sizes by the helpers and cleared when a
     * request returns nothing.
     */
    boolean hasMore;

    public EventFilterPresenter(EventFilterView view, int role) {
        super(view);
        this.role = role;
        eventStore = EventItemManager.getInstance();
        events = new ArrayList<>();
        eventsById = new HashMap<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets EventBus deliver UnreadChangedEvent to onEvent; it is undone in
        // onDestroy so a destroyed presenter receives nothing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void loadCache() {
        // Reads cached events of this role off the main thread; CacheLoadSubscriber then shows
        // them and calls refreshEvents.
        eventStore.loadEventsByType(role)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheLoadSubscriber(this));
    }

    public void refreshEvents() {
        // Clamps the current size to 10..20: 3 items give 10, 15 give 15, 40 give 20. The value
        // goes to RefreshCallback as the page size that decides hasMore.
        int limit = Math.min(Math.max(10, events.size()), 20);
        // An empty anchor and a time of -1 ask for the first page, the same values loadMore sends
        // when the list is empty.
        HttpClient.getService()
                .getManageEvents("", 10, 1, -1, null, role)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshCallback(this, limit));
    }

    final void saveRefreshed(List<EventItem> refreshedItems, int limit) {
        // Non-empty results are saved before being shown; RefreshSubscriber replaces the list with
        // what the save emits.
        if (refreshedItems.size() > 0)
            eventStore.saveEventItems(refreshedItems)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RefreshSubscriber(this, limit));
        else {
            DebugLog.logDebug("Filter", "Filter presenter data refreshed, empty");
            // An empty first page means this role has no events, so list and index are cleared and
            // the view is told there is nothing more.
            hasMore = false;
            events.clear();
            eventsById.clear();
            if (getActiveView() != null)
                getActiveView().onRefreshedWithMore(events, hasMore);
        }
    }

    public void loadMore() {
        String anchor = "";
        long latestMsgTime = -1;

        // The last item's anchor and latest message time mark where the next page starts; with no
        // items the request matches a refresh.
        if (events.size() > 0) {
            EventItem item = events.get(events.size() - 1);
            if (item != null) {
                anchor = item.getAnchor();
                // getLatestMsgTime() must be non-null for the last item.
                latestMsgTime = item.getLatestMsgTime().getTime();
            }
        }
        
        HttpClient.getService()
                .getManageEvents(anchor, 10, 1, latestMsgTime, null, role)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadMoreCallback(this));
    }

    final void saveLoadMore(List<EventItem> items) {
        if (items.size() > 0)
            eventStore.saveEventItems(items)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadMoreSubscriber(this));
        else {
            // Nothing new arrived: the list stays as it is and only paging is turned off.
            hasMore = false;
            if (isViewActive())
                getActiveView().onLoadMoreCompleted(events, hasMore);
        }
    }

    /**
     * EventBus calls this for each posted UnreadChangedEvent. Changes without an item or without
     * the clear flag are ignored; otherwise the type picks add, update, upsert, or removal for any
     * other type.
     */
    public void onEvent(UnreadChangedEvent unreadChangedEvent) {
        DebugLog.logDebug("Filter", "Filter presenter onEvent from data model");
        // data changed, change the events we keep
        EventItem target = unreadChangedEvent.getItem();
        if (target != null) {
            DebugLog.logDebug("Filter", "Filter presenter onEvent trigger update");
            if (unreadChangedEvent.isClearFlag()) {
                if (unreadChangedEvent.getType() == EventItemManager.CHANGE_ADD) {
                    // Additions for another role, or for an id already listed, are dropped so the
                    // list keeps one entry per id.
                    if (target.getActivityRole() != role)
                        return;
                    if (eventsById.containsKey(target.getEventId()))
                        return;
                    // New items go to the front, with list and index updated together.
                    events.add(0, target);
                    eventsById.put(target.getEventId(), target);
                    if (isViewActive())
                        getActiveView().onEventsUpdated(events);
                } else if (unreadChangedEvent.getType() == EventItemManager.CHANGE_UPDATE) {
                    // An update for an id not in the list changes nothing, but the view is still
                    // refreshed with the current list.
                    if (!eventsById.containsKey(target.getEventId())) {
                        if (isViewActive())
                            getActiveView().onEventsUpdated(events);
                        return;
                    }
                    EventItem event = eventsById.get(target.getEventId());
                    // If the role no longer matches, the item leaves the list; otherwise the
                    // stored instance is merged with the new data and moved to the front, so the
                    // index keeps pointing at the same object.
                    if (target.getActivityRole() != role) {
                        events.remove(event);
                        eventsById.remove(event.getEventId());
                        if (isViewActive())
                            getActiveView().onEventsUpdated(events);
                    } else {
                        event.mergeObject(target);
                        events.remove(event);
                        events.add(0, event);
                        if (isViewActive())
                            getActiveView().onEventsUpdated(events);
                    }
                } else if (unreadChangedEvent.getType() == EventItemManager.CHANGE_UPSERT) {

                    // Type 4 adds an unknown item if it has this role; a known one is
                    // removed or merged as for type 3.
                    if (!eventsById.containsKey(target.getEventId())) {
                        if (target.getActivityRole() != role)
                            return;
                        events.add(0, target);
                        eventsById.put(target.getEventId(), target);
                        if (isViewActive())
                            getActiveView().onEventsUpdated(events);
                    } else {
                        EventItem event = eventsById.get(target.getEventId());
                        if (target.getActivityRole() != role) {
                            events.remove(event);
                            eventsById.remove(event.getEventId());
                            if (isViewActive())
                                getActiveView().onEventsUpdated(events);
                        } else {
                            event.mergeObject(target);
                            events.remove(event);
                            events.add(0, event);
                            if (isViewActive())
                                getActiveView().onEventsUpdated(events);
                        }
                    }
                } else {
                    // Any other type removes the item if listed; an unknown id does nothing and
                    // the view is not notified.
                    if (eventsById.containsKey(target.getEventId())) {
                        EventItem item = eventsById.get(target.getEventId());
                        events.remove(item);
                        eventsById.remove(item.getEventId());
                        if (isViewActive())
                            getActiveView().onEventsUpdated(events);
                    }
                }
            }
        }
    }
}
