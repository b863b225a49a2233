/*
 * Drives the invited-event screen. loadCache reads the local cache, and its result always leads to
 * refresh. refresh fetches a first page of 10, saveCache passes that page through the cache
 * manager, and the synced list becomes the events the view shows; loadMore pages from the last
 * item's anchor and appends. Requests run on the io scheduler and deliver on the main thread, and
 * results reach the view only while it is active. Between onResume and onPause the presenter is
 * registered on the EventBus and refreshes on each EventChangedEvent.
 */
package com.jaltelin.baomingba.core.manage.invited;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;
import com.jaltelin.baomingba.cache.EventChangedEvent;
import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.cache.InvitedEventManager;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitedEventPresenter extends BasePresenter<InvitedEventView> {

    InvitedEventManager cache;
    EventItemManager syncManager;
    /**
     * The current list, replaced after each synced refresh and extended by load-more; it is null
     * until CacheSyncSubscriber first sets it.
     */
    List<InvitedEventItem> events;

    public InvitedEventPresenter(InvitedEventView view) {
        super(view);
        cache = InvitedEventManager.getInstance();
        syncManager = EventItemManager.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the bus holds the presenter only while it is
        // resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void loadCache() {
        DebugLog.logDebug("Invited", "loading cache");
        cache.loadInvitedEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheLoadSubscriber(this));
    }

    void renderCache(List<InvitedEventItem> data) {
        if (data != null && isViewActive()) {
            DebugLog.logDebug("Invited", "rendering cache");
            getActiveView().showCachedEvents(data);
        }
        // The refresh runs even when the cached data is null or the view is inactive.
        refresh();
    }

    public void refresh() {
        // Passes no anchor, unlike loadMore, and asks for 10 items.
        HttpClient.getService()
                .getInvitedEvents(null, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshSubscriber(this));
    }

    final void saveCache(List<InvitedEventItem> events) {
        cache.loadInvitedEventsFor(events)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSyncSubscriber(this));
    }

    public void loadMore() {
        DebugLog.logDebug("Invited", "load more data");
        // The anchor is read from the last entry of events, so events must hold at least one item
        // here.
        String anchor = events.get(events.size() - 1).getAnchor();
        HttpClient.getService().getInvitedEvents(anchor, 10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadMoreSubscriber(this));
    }

    public void markRead(InvitedEventItem item) {
        // the collected message id is not sent; the request body stays empty
        List<String> list = new ArrayList<>();
        list.add(item.getLatestMsg().getMsgId());
        JSONObject body = new JSONObject();

        HttpClient.getService().markEventGeneralRead(item.getEventId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MarkReadSubscriber(this, item));
    }

    public void onEvent(EventChangedEvent event) {
        refresh();
    }

    public void clearUnread() {
        syncManager.refreshUnreadCounts();
    }

}
