/*
 * Search fragment that lists one kind of event (published, signed up, liked, followed or public),
 * chosen by a numeric type code in its arguments. The code maps to an event type name that is sent
 * with every query to SearchEventListPresenter. A search starts from the keyword argument or from
 * addHistory. Later pages are fetched with the keyword kept in the adapter and the anchor of the
 * last loaded item, and results come back through the SearchEventView callbacks.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.discover.SearchEventModel;
import com.jaltelin.baomingba.network.NetworkResponse;

public class EventSingleSearchFragment extends BMBBaseListFragment implements SearchEventView, SearchInputView{

    SearchTagCallback searchListener;
    SearchEventListPresenter presenter;
    SingleSearchListAdapter<SearchEventModel> adapter;

    /**
     * Defaults to 257 with its matching name "event_published" when no type is supplied.
     */
    private int searchType = 257;
    private String eventType = "event_published";

    public static EventSingleSearchFragment newInstance(SearchTagCallback listener, int type, String keyword){
        EventSingleSearchFragment fragment = new EventSingleSearchFragment();
        fragment.setSearchListener(listener);

        Bundle args = new Bundle();
        args.putInt("ARGS_SEARCH_TYPE", type);
        if(keyword != null){
            args.putString("ARGS_SEARCH_INPUT", keyword);
        }
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = getArguments().getInt("ARGS_SEARCH_TYPE", searchType);
        // Must follow reading the type, because every query sends this name.
        eventType = eventTypeName(searchType);

        presenter = new SearchEventListPresenter(this);
        setPresenter(presenter);
    }


    /**
     * Maps 257 to 261 to their event type names; any other code yields an empty string.
     */
    private String eventTypeName(int type){
        String eventType = "";
        switch (type){
            case 257:
                eventType = "event_published";
                break;
            case 258:
                eventType = "event_signedup";
                break;
            case 259:
                eventType = "event_liked";
                break;
            case 260:
                eventType = "event_followed";
                break;
            case 261:
                eventType = "event_public";
                break;
        }

        return eventType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setCanPullRefresh(false);
        setInitView(R.layout.discover_search_generic_empty);
        initEmptyView(R.layout.discover_search_result_empty);
        showInit();
        String input = getArguments().getString("ARGS_SEARCH_INPUT");
        if(input != null){
            presenter.searchEvents(eventType, input);
            showInitLoading();
        }

        return v;
    }


    @Override
    protected void initAdapter() {
        // The adapter gets the type code as well, so its rows follow the chosen kind.
        adapter = new SingleSearchListAdapter<>(getActivity(), searchType);
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {

    }

    @Override
    protected void doLoadMore() {
        // Paging continues from the last item's anchor; with no items loaded the anchor stays
        // empty.
        SearchEventModel lastElement = adapter.getLast();
        String anchor = "";
        if(lastElement != null){
            anchor = lastElement.getAnchor();
        }
        presenter.searchEventsPaged(eventType, adapter.getKeyword(), anchor);
    }

    @Override
    protected void doReload() {

    }

    @Override
    public void addHistory(String keyword) {
        // Unlike the multi-search fragment, blank keywords are not filtered here.
        presenter.searchEvents(eventType, keyword);
        showInitLoading();
    }

    @Override
    public void clearHistory() {
        showInit();
    }

    @Override
    public int getHistorySize() {
        return searchType;
    }

    public void setSearchListener(SearchTagCallback listener){
        this.searchListener = listener;
    }

    @Override
    public void showEvents(SearchResultGroup<SearchEventModel> resultGroup) {
        adapter.setResult(resultGroup);
        adapter.notifyDataSetChanged();
        // Whether the group is expanded is passed on, and a null group passes false.
        showData(resultGroup != null && resultGroup.isExpanded());
    }

    @Override
    public void showSearchError(NetworkResponse networkResponse) {
        showData(false);
        ToastUtil.show(getActivity(), networkResponse.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void appendEvents(SearchResultGroup<SearchEventModel> events) {
        // A null page adds nothing, but load-more is still closed with false.
        if(events != null){
            adapter.appendResult(events);
            adapter.notifyDataSetChanged();
        }
        notifyLoadMoreComplete(events != null && events.isExpanded());
    }

    @Override
    public void showLoadMoreError(NetworkResponse networkResponse) {
        ToastUtil.show(getActivity(), networkResponse.getMessage(), Toast.LENGTH_SHORT);
        // Shows the message first, then returns the load-more footer to its failed state.
        notifyLoadMoreFail();
    }
}
