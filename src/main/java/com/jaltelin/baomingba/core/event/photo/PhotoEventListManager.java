/*
 * Holds the single shared list of event photo records and fills it page by page from
 * getEventPhotos. refreshRecords asks for a first page with an empty anchor and gives its
 * requested size to PhotoRefreshCallback, which hands the response to replaceRecords. loadMore
 * asks for ten records after the last record's anchor through PhotoLoadMoreCallback, which hands
 * them to appendRecords. Requests run on an I/O scheduler and callbacks run on the main thread,
 * where the list is changed. Each update sets hasMore and posts a NewPhotoEventLoadedEvent,
 * flagged 0 for refresh and 1 for load-more.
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

public class PhotoEventListManager {
  /**
   * Created lazily by the synchronized getInstance, so all callers share one list.
   */
  private static PhotoEventListManager instance;

  private boolean hasMore = false;

  private List<PhotoEventRecord> records;

  private PhotoEventListManager() {
    records = new ArrayList<>();
  }

  public static synchronized PhotoEventListManager getInstance() {
    if (null == instance) {
      instance = new PhotoEventListManager();
    }
    return instance;
  }

  public boolean getHasMore() {
    return hasMore;
  }

  /**
   * Hands out the live list; replaceRecords clears the previous list before swapping in the result
   * list.
   */
  public List<PhotoEventRecord> getRecords() {
    return records != null ? records : null;
  }


  public void refreshRecords(int joinOrPublish) {

    // Covers the records already shown, bounded to 10 through 20: 4 held gives 10, 17 gives 17, 50
    // gives 20.
    int count = Math.min(Math.max(10, records.size()),
            20);

    Observable<EventsGenericResponse<PhotoEventRecord>> request;

    // Both values of joinOrPublish issue the same request.
    if (joinOrPublish == 1) {
      request = HttpClient.getService().getEventPhotos("", count);
    } else {
      request = HttpClient.getService().getEventPhotos("", count);
    }

    request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PhotoRefreshCallback(this, count));
  }

  public void loadMore(int joinOrPublish) {
    String anchor = "";
    // The anchor is the last record's anchor; an empty list or a null last record leaves it empty,
    // which is the same request as a first page.
    if (records.size() > 0) {
      PhotoEventRecord temp = records.get(records.size() - 1);
      if (temp != null) {
        anchor = temp.getAnchor();
      }
    }

    Observable<EventsGenericResponse<PhotoEventRecord>> request;
    if (joinOrPublish == 1) {
      request = HttpClient.getService().getEventPhotos(anchor,10);
    } else {
      request = HttpClient.getService().getEventPhotos(anchor,10);
    }
    request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PhotoLoadMoreCallback(this));
  }

  /**
   * The flag tells subscribers which kind of load finished: 0 for refresh, 1 for load-more.
   */
  private void notifyChanged(int loadMore) {
    EventBus.getDefault().post(new NewPhotoEventLoadedEvent(loadMore));
  }

  /**
   * 下拉最新的报名吧信息
   */
  final void replaceRecords(List<PhotoEventRecord> result, final int currentPageSize) {
    if (result.size() > 0) {
      // currentPageSize is the count refreshRecords asked for; asking 20 and getting 20 keeps
      // hasMore true, and getting 8 sets it false.
      hasMore = (result.size() >= currentPageSize);
      if (records.size() > 0) {
        records.clear();
      }
      // From here on the manager holds the callback's result list object itself.
      records = result;
      notifyChanged(0);
    } else {
      hasMore = false;
      // An empty refresh empties the list but still posts the event, so views can show the empty
      // state.
      records.clear();
      notifyChanged(0);
    }
  }

  /**
   * 底部加载更多信息
   */
  void appendRecords(List<PhotoEventRecord> result) {
    if (result.size() > 0) {
      // 10 equals the page size loadMore requests.
      hasMore = (result.size() >= 10);
      records.addAll(result);
      notifyChanged(1);
    } else {
      hasMore = false;
      notifyChanged(1);
    }
  }

}
