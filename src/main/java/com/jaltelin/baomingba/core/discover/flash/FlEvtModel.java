/*
 * Holds the single shared list of followed-event records and drives loading it from the
 * RelatedSpotManager cache and from the network. Requests run on the io scheduler and deliver on
 * the Android main thread to helper callbacks and subscribers, which call back into this model.
 * Changes are announced as FlEvtEvent posts on the default EventBus, and the presenter turns them
 * into view updates. The records and moreAvailable fields are package-visible so those helpers can
 * write them.
 */
package com.jaltelin.baomingba.core.discover.flash;

import com.jaltelin.baomingba.cache.RelatedSpotManager;
import com.jaltelin.baomingba.model.discover.FlEvtRecord;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlEvtModel {
    private static FlEvtModel instance;
    boolean moreAvailable = false;
    private RelatedSpotManager repo = RelatedSpotManager.getInstance();

    List<FlEvtRecord> records = new ArrayList<FlEvtRecord>();
    
    /**
     * The instance is created lazily, and synchronized access means concurrent first calls get the
     * same instance.
     */
    synchronized static public FlEvtModel getInstance() {
        if (instance == null) {
            instance = new FlEvtModel();
        }
        return instance;
    }
    
    private FlEvtModel() {
        
    }
    
    public boolean hasMore() {
        return moreAvailable;
    }
    
    /**
     * Returns the model's own list, not a copy, so callers see and can change live state.
     */
    public List<FlEvtRecord> getRecords() {
        return records != null ? records : null;
    }
    
    public void clearCache() {
        repo.disableRelatedSpot();
    }
    
    public void updateRecord(FlEvtRecord r) {
        repo.saveRecord(r);
    }
    
    public void loadCached(final boolean hasData) {
        repo.loadRecords().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FlEvtCachedSubscriber(this, hasData));
    }
    
    public void loadFirstPage() {
        // Asks for the current record count clamped to 10..20: 0 records ask for 10, 15 ask for 15
        // and 35 ask for 20.
        int want = Math.max(10, records.size());
        want = Math.min(want, 20);
        HttpClient.getService().getFollowedEvents("", want).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FlEvtFirstPageCallback(this, want));
    }
    
    public void loadNextPage() {
        FlEvtRecord lastRecord = null;
        // The anchor is the last record's anchor, or empty when there are no records or the last
        // one is null. Next pages are always 10 records.
        String anchor = "";
        if (records.size() > 0) {
            lastRecord = records.get(records.size() - 1);
            if (lastRecord != null) {
                anchor = lastRecord.getAnchor();
            }
        }
        HttpClient.getService()
        .getFollowedEvents(anchor, 10)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FlEvtMoreCallback(this));
    }
    
    /**
     * Empties the previously held list, then keeps the given list itself and posts type 0.
     */
    void replaceRecords(List<FlEvtRecord> records) {
        if (this.records.size() > 0) {
            this.records.clear();
        }
        this.records = records;
        postRefresh(true);
    }
    
    final void handleFirstPage(List<FlEvtRecord> data, int perPage) {
        if (data.size() > 0) {
            repo.loadRecordsFor(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FlEvtFirstPageSubscriber(this, perPage));
        } else {
            // An empty first page skips the cache lookup, clears the list and posts type 1.
            moreAvailable = false;
            records.clear();
            postRefresh(false);
        }
    }
    
    void appendRecords(List<FlEvtRecord> data) {
        if (data.size() > 0) {
            repo.loadRecordsFor(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FlEvtMoreSubscriber(this));
        } else {
            moreAvailable = false;
            EventBus.getDefault().post(new FlEvtEvent(2));
        }
    }
    
    void postRefresh(boolean success) {
        if (success) {
            EventBus.getDefault().post(new FlEvtEvent(0));
        } else {
            EventBus.getDefault().post(new FlEvtEvent(1));
        }
    }
    
}
