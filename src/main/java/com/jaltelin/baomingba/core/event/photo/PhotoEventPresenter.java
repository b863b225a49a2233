/*
 * Presenter that connects PhotoEventFeedManager to a PhotoEventView over EventBus. loadPage and
 * loadMore start requests through the manager singleton. On failure, PhotoPageCallback and
 * RefreshCallback post a PhotoEventLoadedEvent, which onEvent maps to the view. Delivery happens
 * only while the presenter is registered, from onCreate to onDestroy.
 */
package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;

import java.util.List;

public class PhotoEventPresenter extends BasePresenter<PhotoEventView> {

    PhotoEventFeedManager model;

    public PhotoEventPresenter(PhotoEventView view) {
        super(view);
        model = PhotoEventFeedManager.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribes onEvent to PhotoEventLoadedEvent. The matching unregister in onDestroy must
        // run so the bus holds no reference to this presenter afterwards.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(PhotoEventLoadedEvent event) {
        if (getActiveView() == null)
            return;

        // A success event carries no data; the records and hasMore come from the manager instead.
        if (event.isSuccess()) {
            boolean hasMore = model.getHasMore();
            List<PhotoEventRecord> records = model.getRecords();
            getActiveView().showPhotoEvents(records, hasMore);
        } else {
            // Type 0 is posted by PhotoPageCallback failures and shows a refresh error. Type 1 is
            // posted by RefreshCallback failures and shows a message.
            if (event.getType() == 0) {
                if (isViewActive()) {
                    getActiveView().showRefreshError(event.getMessage());
                }
            } else if (event.getType() == 1) {
                if (isViewActive()) {
                    getActiveView().showMessage(event.getMessage());
                }
            }

        }
    }


    public void loadPage(int category) {
        model.refreshRecords(category);
    }

    public void loadMore(int category) {
        model.loadMore(category);
    }
}
