/*
 * Connects a FlEvtView to the shared FlEvtModel. Load requests are forwarded to the model, and
 * FlEvtEvent posts from the EventBus are turned into view calls. Like and unlike requests go
 * straight to the network and report back through their own callbacks. Events are received only
 * between onCreate, which registers, and onDestroy, which unregisters.
 */
package com.jaltelin.baomingba.core.discover.flash;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.discover.FlEvtRecord;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.List;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlEvtPresenter extends BasePresenter<FlEvtView> {
    FlEvtModel model = FlEvtModel.getInstance();
    
    public FlEvtPresenter(FlEvtView v) {
        super(v);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    /**
     * Events are ignored when there is no active view. A success shows the model's current records
     * and more flag whatever its type. A failure of type 1 shows a refresh error and one of type 2
     * a load-more error; other types do nothing.
     */
    public void onEvent(FlEvtEvent evt) {
        if (getActiveView() == null) {
            return;
        }
        if (evt.isSuccess()) {
            boolean more = model.hasMore();
            List<FlEvtRecord> records = model.getRecords();
            getActiveView().showRecords(records, more);
        } else {
            if (evt.getType() == 1) {
                if (isViewActive()) {
                    getActiveView().showRefreshError(evt.getMessage());
                }
            } else if (evt.getType() == 2) {
                if (isViewActive()) {
                    getActiveView().showLoadMoreError(evt.getMessage());
                }
            }
        }
    }
    
    public void clearCache() {
        model.clearCache();
    }
    
    public void updateRecord(FlEvtRecord r) {
        model.updateRecord(r);
    }
    
    public void loadCached(boolean hasData) {
        model.loadCached(hasData);
    }
    
    public void loadFirstPage() {
        model.loadFirstPage();
    }
    
    public void loadNextPage() {
        model.loadNextPage();
    }
    
    /**
     * The like flag picks the request and the callback, and travels with the callback so the view
     * learns which state was applied.
     */
    public void setLiked(String eventId, boolean like) {
        if (like) {
            HttpClient.getService().likeEvent(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FlEvtLikeCallback(this, like));
        } else {
            HttpClient.getService().unlikeEvent(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FlEvtUnlikeCallback(this, like));
        }
    }

}
