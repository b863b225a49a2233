/*
 * Keeps one shared, in-memory list of photo event records and pages it from getEventCases using an
 * anchor taken from the last record held. refreshRecords asks for a first page with an empty
 * anchor, and loadMore asks for ten records after the current last one. Both requests run on an
 * I/O scheduler and are observed on the main thread. The package-private replaceRecords and
 * appendRecords swap or extend the list, set hasMore and post a PhotoEventLoadedEvent flagged 0
 * for a refresh and 1 for a load-more.
 */
package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoEventFeedManager {

  /**
   * Created lazily by getInstance; because that method is synchronized, concurrent first calls
   * still share one instance.
   */
  private static PhotoEventFeedManager instance;

  /**
   * True only when the last page returned at least as many records as were asked for.
   */
  private boolean hasMore = false;

  private List<PhotoEventRecord> records;

  private PhotoEventFeedManager() {
    records = new ArrayList<>();
  }

  public static synchronized PhotoEventFeedManager getInstance() {

    if (null == instance) {
      instance = new PhotoEventFeedManager();
    }

    return instance;
  }

  public boolean getHasMore() {
    return hasMore;
  }

  /**
   * Returns the live list, not a copy; after replaceRecords, a reference a caller kept from
   * earlier has been cleared and is no longer the list this manager uses.
   */
  public List<PhotoEventRecord> getRecords() {
    return records != null ? records : null;
  }


  public void refreshRecords(int joinOrPublish) {

    // A refresh asks for at least 10 and at most 20 records so it covers what is already shown:
    // holding 3 asks for 10, holding 15 asks for 15, holding 40 asks for 20.
    int count = Math.min(Math.max(10, records.size()),
            20);

    Observable<EventsGenericResponse<PhotoEventRecord>> request;

    request = HttpClient.getService().getEventCases("", count);

    request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PhotoPageCallback(this, count));
  }

  public void loadMore(int joinOrPublish) {
    String anchor = "";
    // With an empty list or a null last record the anchor stays empty, which asks for the first
    // page again.
    if (records.size() > 0) {
      PhotoEventRecord temp = records.get(records.size() - 1);
      if (temp != null) {
        anchor = temp.getAnchor();
      }
    }

    Observable<EventsGenericResponse<PhotoEventRecord>> request;
    request = HttpClient.getService().getEventCases(anchor,10);
    request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RefreshCallback(this));
  }

  private void notifyChanged(int loadMore) {
    EventBus.getDefault().post(new PhotoEventLoadedEvent(loadMore));
  }

  /**
   * 下拉最新的报名吧信息
   */
  final void replaceRecords(List<PhotoEventRecord> result, final int currentPageSize) {
    if (result.size() > 0) {
      // With a page size of 15, a result of 15 keeps paging open, while a result of 12 ends it.
      hasMore = (result.size() >= currentPageSize);
      if (records.size() > 0) {
        // The old list is emptied and then the result list object itself becomes the held list.
        records.clear();
      }
      records = result;
      notifyChanged(0);
    } else {
      hasMore = false;
      records.clear();
      notifyChanged(0);
    }
  }

  /**
   * 底部加载更多信息
   */
  void appendRecords(List<PhotoEventRecord> result) {
    if (result.size() > 0) {
      // 10 is the page size that loadMore asks for, so a shorter page means the end was reached.
      hasMore = (result.size() >= 10);
      records.addAll(result);
      notifyChanged(1);
    } else {
      hasMore = false;
      notifyChanged(1);
    }
  }
}
