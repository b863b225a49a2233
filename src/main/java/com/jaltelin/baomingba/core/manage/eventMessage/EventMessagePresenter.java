/*
 * Loads an event's messages from the network and loads them again when an unread-count change for
 * the same event arrives over EventBus. The bus registration spans onCreate to onDestroy. The data
 * manager listener, whose accept filters messages by event id, is attached only between onResume
 * and onPause. Results reach the view through MessageListCallback.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.cache.EventMessageFilter;
import com.jaltelin.baomingba.cache.UnreadChangedEvent;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import de.greenrobot.event.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventMessagePresenter extends BasePresenter<EventMessageListView> implements EventMessageFilter {
    EventItemManager dataManager;
    private final String eventId;

    public EventMessagePresenter(EventMessageListView view, String eventId) {
        super(view);
        this.eventId = eventId;
        dataManager = EventItemManager.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        dataManager.addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        dataManager.removeListener(this);
    }

    public void onEvent(UnreadChangedEvent event) {
        EventItem eventItem = event.getItem();
        // Changes for other events, or changes with no item, are ignored; the item's own event id
        // must be non-null for this comparison.
        if (eventItem != null && eventItem.getEventId().equals(eventId)) {
            loadMessages(eventId);
        }
    }

    public void loadMessages(String eventId) {
        // The request runs on the IO scheduler and the callback runs on the main thread, so
        // MessageListCallback can update views.
        HttpClient.getService().getEventMessages(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageListCallback(this, eventId));
    }

    @Override
    public boolean accept(EventMessageItem dataItem) {
        // Only messages whose event id matches pass; this presenter's eventId must not be null.
        return this.eventId.equals(dataItem.getEventId());
    }
}
