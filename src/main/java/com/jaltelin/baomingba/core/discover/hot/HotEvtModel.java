/*
 * Holds the single shared list of hot-event records for one city and drives loading it from the
 * HotEvtManager cache and the network. Requests carry the city code set by the presenter, run on
 * the io scheduler and deliver on the main thread to helpers that call back into this model.
 * Outcomes are posted as HotEventMessage events on the default EventBus for the presenter. The
 * records and moreAvailable fields are package-visible so those helpers can write them.
 */
package com.jaltelin.baomingba.core.discover.hot;

import com.jaltelin.baomingba.cache.HotEvtManager;
import com.jaltelin.baomingba.model.discover.HotEvtRecord;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotEvtModel {
    private static HotEvtModel instance;
    boolean moreAvailable = false;
    private HotEvtManager repo = HotEvtManager.getInstance();
    /**
     * Set by HotEvtPresenter from the current city and again on a city change, and sent with every
     * hot-events request.
     */
    private String city;
    List<HotEvtRecord> records = new ArrayList<HotEvtRecord>();

    synchronized static public HotEvtModel getInstance() {
        if (instance == null) {
            instance = new HotEvtModel();
        }
        return instance;
    }

    private HotEvtModel() {

    }

    public boolean hasMore() {
        return moreAvailable;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<HotEvtRecord> getRecords() {
        return records != null ? records : null;
    }

    public void updateRecord(HotEvtRecord r) {
        repo.saveHotEvent(r);
    }

    public void loadCached(final boolean hasData) {
        repo.loadHotEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotCachedSubscriber(this, hasData));
    }

    public void loadFirstPage() {
        // Asks for the current count clamped to 10..20, so a refresh after paging to 30 records
        // asks for 20.
        int want = Math.max(10, records.size());
        want = Math.min(want, 20);
        HttpClient.getService().getHotEvents(this.city, "", want).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HotEventsPageCallback(this, want));
    }

    public void loadNextPage() {
        HotEvtRecord lastRecord = null;
        // Paging continues from the last record's anchor in the current city, 10 at a time, and an
        // empty anchor is sent when no record is held.
        String anchor = "";
        if (records.size() > 0) {
            lastRecord = records.get(records.size() - 1);
            if (lastRecord != null) {
                anchor = lastRecord.getAnchor();
            }
        }
        HttpClient.getService()
                .getHotEvents(this.city, anchor, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new HotEventsLoadCallback(this));
    }

    /**
     * Drops the contents of the old list before adopting the given one, then posts type 0.
     */
    void replaceRecords(List<HotEvtRecord> records) {
        if (this.records.size() > 0) {
            this.records.clear();
        }
        this.records = records;
        postRefresh(true);
    }

    final void handleFirstPage(List<HotEvtRecord> data, int perPage) {
        // A non-empty page passes through loadHotEventsFor before it replaces the list. An empty
        // page clears the list and posts type 1.
        if (data.size() > 0) {
            repo.loadHotEventsFor(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotEventsRefreshSubscriber(this, perPage));
        } else {
            moreAvailable = false;
            records.clear();
            postRefresh(false);
        }
    }

    void appendRecords(List<HotEvtRecord> data) {
        if (data.size() > 0) {
            repo.loadHotEventsFor(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotEventsLoadMoreSubscriber(this));
        } else {
            moreAvailable = false;
            EventBus.getDefault().post(new HotEventMessage(2));
        }
    }

    void postRefresh(boolean success) {
        if (success) {
            EventBus.getDefault().post(new HotEventMessage(0));
        } else {
            EventBus.getDefault().post(new HotEventMessage(1));
        }
    }

}
