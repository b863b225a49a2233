/*
 * Runs paged event searches for a SearchView and keeps the merged result list that the view
 * displays. doSearch fetches a first page, and loadMore builds the next request from the last
 * loaded event's anchor and message time. Each new request cancels the previous one. Responses
 * arrive through the SearchResultListener methods, where searchMode decides whether a page
 * replaces or extends results. Between onCreate and onDestroy it also listens on EventBus for
 * unread changes, and merges or removes the matching events in the shown list.
 */
package com.jaltelin.baomingba.core.manage.search;

import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.cache.UnreadChangedEvent;
import com.jaltelin.baomingba.core.manage.eventMessage.ManageEventMessage;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.SortableListItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.DebugLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeEventSearchPresenter extends BasePresenter<SearchView> implements SearchResultListener, SearchPresenter {

    /**
     * Holds the latest request. Cancelling it makes its callback report a cancellation instead of
     * delivering data.
     */
    private SearchRequest currentRequest;
    // 1 = new search, 2 = load more
    private int searchMode;
    private String query;

    /**
     * Shared with the view: showResults and updateHistory both receive this same list, so it holds
     * every page loaded since the last new search.
     */
    private List<SortableListItem> results = new ArrayList<>();


    public HomeEventSearchPresenter(SearchView activeView) {
        super(activeView);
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

    /**
     * Acts only when the event is in the current results, the change carries the clear flag, and
     * the change is not an add. An update or upsert merges the new data into the stored item, and
     * any other type removes it. In either case the view is refreshed and a ManageEventMessage(3,
     * 0) is posted.
     */
    public void onEvent(UnreadChangedEvent event) {
        EventItem item = event.getItem();
        if (item == null) {
            return;
        }
        int index = indexOfEvent(item.getEventId());

        if (index != -1) {
            EventItem eventStored = (EventItem) results.get(index);
            if (event.isClearFlag() && event.getType() != EventItemManager.CHANGE_ADD) {
                if (event.getType() == EventItemManager.CHANGE_UPDATE || event.getType() == EventItemManager.CHANGE_UPSERT) {
                    eventStored.mergeObject(item);
                    refreshView();
                } else {
                    removeEvent(eventStored.getEventId());
                    refreshView();
                }
                EventBus.getDefault().post(new ManageEventMessage(3, 0));
            }
        }
    }

    @Override
    public void doSearch(String query, int role) {
        // Mode 1 tells onRequestSuccess to replace results rather than append to them.
        searchMode = 1;
        this.query = query;
        if (currentRequest != null) currentRequest.cancel();
        // The first page is requested with an empty anchor, timestamp -1 and a limit of 10.
        SearchRequestBuilder builder = new SearchRequestBuilder()
                .setAnchor("")
                .setLimit(10)
                .setTimeStamp(-1L)
                .setRole(role)
                .setQuery(query)
                .setListener(this);
        currentRequest = builder.build();
        currentRequest.execute();
        DebugLog.logInfo("DEVLOGTAG", "HomeEventSearchPresenterImpl : doSearch " + currentRequest.toString());
    }

    @Override
    public void loadMore(int role) {
        searchMode = 2;
        if (currentRequest != null) currentRequest.cancel();
        // When nothing is loaded, or the last row is not an event, no request is sent. The earlier
        // request has already been cancelled by this point.
        if(results == null || results.size() == 0){
            return;
        }else{
            SortableListItem item = results.get(results.size() - 1);
            if(item instanceof EventItem){
                EventItem eventItem = (EventItem)  item;
                String anchor = eventItem.getAnchor();
                // The next page starts after the last event: its anchor and its latest message
                // time in milliseconds form the cursor.
                long timeStamp = eventItem.getLatestMsgTime().getTime();
                SearchRequestBuilder builder = new SearchRequestBuilder()
                        .setAnchor(anchor)
                        .setLimit(10)
                        .setTimeStamp(timeStamp)
                        .setRole(role)
                        .setQuery(query)
                        .setListener(this);
                currentRequest = builder.build();
                currentRequest.execute();
                DebugLog.logInfo("DEVLOGTAG", "HomeEventSearchPresenterImpl : doLoadMoreSearch " + currentRequest.toString());
            }else{
                return;
            }

        }
    }

    @Override
    public void onRequestSuccess(SearchRequest request, List<SortableListItem> result) {
        boolean append = searchMode == 2;
        if (append) {
            results.addAll(result);
        } else {
            results.clear();
            results.addAll(result);
        }
        // A full page means more may follow: 10 items gives hasMore true and 7 gives false. The
        // check uses the size of this page, not the total.
        boolean hasMore = result.size() >= 10;
        if (getActiveView() != null) {
            getActiveView().showResults(results, append, hasMore);
        }
    }

    @Override
    public void onRequestFailed(SearchRequest request, NetworkResponse error) {
        if (getActiveView() != null) {
            getActiveView().showRequestError(error);
        }
    }

    @Override
    public void onRequestCancelled(SearchRequest request) {
        if (getActiveView() != null) {
            // Passes along the query of the cancelled request.
            getActiveView().showMessage(request.getQuery());
        }
    }

    /**
     * Linear scan over event rows only, matching by event id; returns -1 when no row matches.
     */
    private int indexOfEvent(String eventId) {
        for (int i = 0; i < results.size(); i++) {
            SortableListItem item = results.get(i);
            if (item instanceof EventItem) {
                if (((EventItem) item).getEventId().equals(eventId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void removeEvent(String eventId) {
        for (int i = 0; i < results.size(); i++) {
            SortableListItem item = results.get(i);
            if (item instanceof EventItem) {
                if (((EventItem) item).getEventId().equals(eventId)) {
                    results.remove(i);
                }
            }
        }
    }

    /**
     * Pushes the edited list through updateHistory, which leaves the paging state alone.
     */
    private void refreshView() {
        if (getActiveView() != null) {
            getActiveView().updateHistory(results);
        }
    }
}
