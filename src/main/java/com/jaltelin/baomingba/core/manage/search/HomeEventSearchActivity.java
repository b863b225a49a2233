/*
 * Screen that searches the user's managed events by a typed query, lists the matches page by page
 * and keeps a short search history. Each query or load-more goes to the SearchPresenter built in
 * onCreate, together with the role read from the launch intent, and results come back through the
 * SearchView callbacks. The loadingMore flag records whether the last request was a page append,
 * so a failure can be handled without wiping the list already shown. Tapping an event row opens a
 * screen chosen by that event's role.
 */
package com.jaltelin.baomingba.core.manage.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.search.GenericSearchActivity;
import com.jaltelin.baomingba.component.search.HistoryListener;
import com.jaltelin.baomingba.component.search.SearchHistoryViewHolder;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.manage.eventMessage.HomeEventListAdapter;
import com.jaltelin.baomingba.core.manage.invited.InvitedEventActivity;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.SearchRecordItem;
import com.jaltelin.baomingba.data.db.schema.SortableListItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeEventSearchActivity extends GenericSearchActivity implements
        AdapterView.OnItemClickListener, HistoryListener, SearchView {

    SearchHistoryViewHolder historyViewHolder;
    HomeEventListAdapter adapter;

    SearchPresenter presenter;

    private int role;

    private boolean loadingMore;

    /**
     * Launches the screen. The role is carried under EXTRA_ROLE, read back in onCreate with a
     * default of 0 when absent, and then sent with every search request.
     */
    public static void start(Activity activity, int role) {
        Intent i = new Intent(activity, HomeEventSearchActivity.class);
        i.putExtra("EXTRA_ROLE", role);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View initialView = inflateInitialView(R.layout.init_square_search);
        historyViewHolder = new SearchHistoryViewHolder(this, initialView);
        historyViewHolder.setListener(this);
        inflateEmptyView(R.layout.empty_square_search_result);
        getResultList().setOnItemClickListener(this);
        // The presenter must exist before any search runs, because doSearch and loadMore call it
        // directly.
        presenter = new HomeEventSearchPresenter(this);
        setPresenter(presenter);
        loadSearchHistory();
        role = getIntent().getIntExtra("EXTRA_ROLE", 0);
        setSearchHint(getResources().getString(R.string.search_hint_event_title));
    }

    // search record type 1 holds the event searches
    private void loadSearchHistory() {
        List<SearchRecordItem> history = SearchRecordItem.loadSearchRecord(5, SearchRecordItem.TYPE_HOME_EVENT);
        historyViewHolder.setHistory(history);
    }

    @Override
    protected void onInitialShown() {
        // The saved records are reloaded each time the initial view is shown, so a query saved by
        // doSearch appears when the user returns to it.
        loadSearchHistory();
    }


    @Override
    public void loadMore() {
        // Marks the request as a page append, so that showRequestError keeps the current list if
        // this request fails.
        loadingMore = true;
        presenter.loadMore(role);
    }

    @Override
    public BaseAdapter createAdapter() {
        adapter = new HomeEventListAdapter(this);
        return adapter;
    }

    @Override
    public void doSearch(String query, boolean fromHistory) {
        // When fromHistory is true the query is not saved again. A typed query is saved trimmed,
        // while the untrimmed query is the one sent to the presenter.
        if (!fromHistory) {
            SearchRecordItem.saveSearchRecord(query.trim(), SearchRecordItem.TYPE_HOME_EVENT);
        }
        // A new search resets the flag, so a failure clears the list instead of leaving stale
        // results on screen.
        loadingMore = false;
        presenter.doSearch(query, role);
        NavigationUtils.hideKeyboard(this);
    }

    @Override
    public void onRecordClick(SearchRecordItem history) {
        setQueryAndSearch(history.getName());
    }

    @Override
    public void onClearClick() {
        SearchRecordItem.clearHistory(SearchRecordItem.TYPE_HOME_EVENT);
        // Empties the visible history at once instead of reloading it from storage.
        historyViewHolder.setHistory(new ArrayList<SearchRecordItem>());
    }

    @Override
    public void showMessage(String msg) {
        // a cancelled search shows nothing
    }

    @Override
    public void showResults(List<SortableListItem> results, boolean append, boolean hasMore) {
        // results is the presenter's whole accumulated list, not only the new page, so the adapter
        // is reset with the full list even when appending.
        loadingMore = false;
        handleResults(results, append, hasMore);
    }

    @Override
    public void showRequestError(NetworkResponse error) {
        // An error is shown as an empty result for a new search. The list is cleared and the empty
        // view appears, with no load-more. A failed load-more keeps the shown results.
        if (loadingMore) {
            loadingMore = false;
            setLoadComplete(true);
            return;
        }
        handleResults(new ArrayList<SortableListItem>(), false, false);
    }

    @Override
    public void updateHistory(List<SortableListItem> result) {
        // Applies in-place changes from the presenter, such as merged or removed events, without
        // touching the load-more or empty-view state.
        this.adapter.updateGuides(new ArrayList<>(), 0);
        this.adapter.resetData(result);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows of view type 1 are events, and other rows ignore taps. Role 1 opens management
        // with organizer rights, role 4 opens the invited-events list instead of the event, and
        // any other role opens management without organizer rights.
        if (adapter.getItemViewType(position) == 1) {
            EventItem item = (EventItem) adapter.getItemAt(position);
            switch (item.getActivityRole()) {
                case 1:
                    openEventManage(item, true);
                    break;
                case 4:
                    startActivity(new Intent(this, InvitedEventActivity.class));
                    break;
                default:
                    openEventManage(item, false);
                    break;
            }
        }
    }

    private void openEventManage(EventItem item, boolean permission) {
        Intent intent = new Intent(this, EventManageActivity.class);
        intent.putExtra("INTENT_ORGRANIZER", permission);
        intent.putExtra("INTENT_EVENT_ID", item.getEventId());
        // The last message text is passed only when both the message and its text are present.
        if (item.getLatestMsg() != null && item.getLatestMsg().getMessage() != null) {
            intent.putExtra("INTENT_LAST_MSG", item.getLatestMsg().getMessage());
        }
        startActivity(intent);
    }

    /**
     * Clears the guides and replaces the adapter data with the full list. For an append only the
     * footer state changes, through setLoadComplete. For a new search showResult is told whether
     * the list is empty, so zero items brings up the empty view.
     */
    private void handleResults(List<SortableListItem> results, boolean loadMore, boolean hasMore) {
        this.adapter.updateGuides(new ArrayList<>(), 0);
        this.adapter.resetData(results);
        this.adapter.notifyDataSetChanged();
        if (loadMore) {
            setLoadComplete(hasMore);
        } else {
            showResult(results.size() == 0, hasMore);
        }
    }

}
