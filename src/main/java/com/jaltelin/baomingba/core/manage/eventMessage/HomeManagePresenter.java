/*
 * Connects the event-management screen to the shared EventManager. The view's refresh, load-more
 * and save calls go to the manager, and the manager's results return as ManageEventMessage posts
 * on the EventBus. They are delivered on the main thread to onEventMainThread, which reads the
 * manager's current data and pushes it to the active view. The bus registration lasts from
 * onCreate to onDestroy, while the EventItemManager filter registration lasts only from onResume
 * to onPause. The presenter keeps no list of its own; every view update reads eventManager when
 * the message arrives.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.cache.EventMessageFilter;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.core.push.PushNotifier;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;
import com.jaltelin.baomingba.data.db.schema.LocalManageItem;
import com.jaltelin.baomingba.data.db.schema.SortableListItem;
import com.jaltelin.baomingba.model.UserGuideModel;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Presenter for the event list. It takes one EventManager share when built and releases it in
 * onDestroy.
 */
public class HomeManagePresenter extends BasePresenter<EventMessageView> implements EventMessageFilter {

    /**
     * Shared manager taken in the constructor; every request and every result read goes through
     * it, and onDestroy calls release on it.
     */
    EventManager eventManager;

    public HomeManagePresenter(EventMessageView view) {
        super(view);
        this.eventManager = EventManager.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Needed to receive ManageEventMessage posts in onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The filter is registered only while resumed; accept() passes every item.
        PushNotifier.getInstance().cancelNotification();
        // register this presenter as an event message filter
        EventItemManager.getInstance().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the addListener of onResume, so the filter is not registered while the screen is
        // paused; the two calls must stay paired.
        EventItemManager.getInstance().removeListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so no further message reaches this presenter once its EventManager
        // share is released.
        EventBus.getDefault().unregister(this);
        eventManager.release();
        super.onDestroy();
    }

    /**
     * Dispatches by action: 2 shows the guides, 0 and 1 show the event list. Failures are shown
     * only for sources 1 and 2, and a failed guide message is ignored.
     */
    public void onEventMainThread(ManageEventMessage message) {
        // A message that arrives with no view is dropped, not queued; the view only catches up
        // when a later message reads the manager again.
        if (getActiveView() != null) {
            switch (message.getAction()) {
                case 2:
                    if(message.isSuccess()) {
                        // The manager's guide count is what the view receives as the first guide
                        // id.
                        int firstGuideId = eventManager.getGuideCount();
                        List<UserGuideModel> guides = eventManager.getUserGuides();
                        getActiveView().showUserGuides(guides, firstGuideId);
                    }
                    break;
                case 0:
                case 1:
                    boolean hasMore = false;
                    List<SortableListItem> itemList = null;
                    // The flag and the list are read from the manager only after a success; on
                    // failure showEvents is not called, so the view keeps what it already shows.
                    if(message.isSuccess()) {
                        hasMore = eventManager.getHasMore();
                        // This is the manager's own sorted list, so later changes to it show up in
                        // the view's list.
                        itemList = eventManager.getSortedItems();
                        getActiveView().showEvents(itemList, hasMore);
                    } else {
                        if(message.getSource()==1) {
                            if (isViewActive())
                                getActiveView().showMessage(message.getErrorMessage());
                        } else if(message.getSource()==2) {
                            if (isViewActive())
                                getActiveView().showLoadMoreError(message.getErrorMessage());
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts loading from the first page again; the result comes back later as a
     * ManageEventMessage, not as a return value.
     */
    public void refreshEvents() {
        eventManager.requestFirstPage();
    }

    /**
     * Asks the manager for the next page; the outcome comes back through onEventMainThread.
     */
    public void loadMoreEvents() {
        eventManager.loadNextPage();
    }

    /**
     * Hands the item straight to the manager; this presenter keeps no copy of it.
     */
    public void saveLocalItem(LocalManageItem localManageItem) {
        eventManager.saveLocalItem(localManageItem);
    }

    @Override
    public boolean accept(EventMessageItem item) {
        // Every event message item is accepted.
        return true;
    }
}
