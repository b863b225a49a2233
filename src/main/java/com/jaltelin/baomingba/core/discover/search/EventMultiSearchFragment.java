/*
 * Search fragment for the multi-category mode, which searches events, organizations and people
 * together, either right away from a keyword passed in its arguments or later through addHistory.
 * Before any results arrive it shows an initial page holding hot tags: either the full tag list
 * (type 256) or a universal page with three category shortcuts and a short tag list. Results and
 * failures come back through the MultiSearchView callbacks from SearchPresenter and are shown
 * through MultiSearchListAdapter. Tag taps and category taps go up to the SearchTagCallback as
 * numeric type codes. The presenter is built in onCreate, which runs before onCreateView uses it.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.TagModel;
import com.jaltelin.baomingba.model.discover.ISearchItemEntry;
import com.jaltelin.baomingba.model.discover.SearchEventModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.search.HotTags;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EventMultiSearchFragment extends BMBBaseListFragment implements
        View.OnClickListener, MultiSearchView, SearchInputView, TagClickCallback {

    SearchTagCallback searchListener;
    SearchPresenter presenter;
    MultiSearchListAdapter adapter;
    View eventWrapper;
    View organizationWrapper;
    View personWrapper;
    BmbListView hotTagsList;

    private int searchType = 0;
    private HotTagsAdapter hotTagsAdapter;

    /**
     * The listener is set as a field, while the type and optional keyword go into the arguments
     * bundle. A null keyword leaves the key absent, which onCreateView reads as "no initial
     * search".
     */
    public static EventMultiSearchFragment newInstance(SearchTagCallback listener, int type, String keyword){
        EventMultiSearchFragment fragment = new EventMultiSearchFragment();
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
        DebugLog.logInfo("ALEXLOGTAG","EventMultiSearchFragment onCreate");
        // Falls back to the field default 0 when the argument is absent.
        searchType = getArguments().getInt("ARGS_SEARCH_TYPE", searchType);

        presenter = new SearchPresenter(this);
        setPresenter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is built first; the refresh and load-more switches and the init and empty
        // views are then set on it.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setCanPullRefresh(false);
        setSupportLoadMore(false);
        setupContent(inflater, container);
        showInit();
        String input = getArguments().getString("ARGS_SEARCH_INPUT");
        if(input != null){
            // An initial keyword starts the search at once and replaces the init page with a
            // loading state.
            presenter.searchMultiEvents(input);
            showInitLoading();
        }

        return v;
    }

    private void setupContent(LayoutInflater inflater, ViewGroup container) {
        View content;
        // Type 256 shows the full hot tag list; every other type shows the universal page with
        // category shortcuts. Both paths create the hot tags adapter with this fragment as tag
        // listener and request hot tags.
        if(searchType == 256) {
            //热门标签
            content = inflater.inflate(R.layout.discover_search_generic_empty, container, false);
            hotTagsList = (BmbListView) content.findViewById(R.id.hot_tags_all);
            hotTagsList.setEnabled(false);

            hotTagsAdapter = new HotTagsAdapter(getActivity(), true);
            hotTagsAdapter.setListener(this);
            hotTagsList.setAdapter(hotTagsAdapter);
            presenter.loadHotTags();
        } else {
            //热门活动,组织,个人
            content = inflater.inflate(R.layout.discover_search_empty_universal, container, false);
            eventWrapper = content.findViewById(R.id.event_wrapper);
            organizationWrapper = content.findViewById(R.id.organization_wrapper);
            personWrapper = content.findViewById(R.id.person_wrapper);
            eventWrapper.setOnClickListener(this);
            organizationWrapper.setOnClickListener(this);
            personWrapper.setOnClickListener(this);

            hotTagsList = (BmbListView) content.findViewById(R.id.hot_tags);
            hotTagsList.setEnabled(false);

            hotTagsAdapter = new HotTagsAdapter(getActivity(), false);
            hotTagsAdapter.setListener(this);
            hotTagsList.setAdapter(hotTagsAdapter);
            presenter.loadHotTags();
        }

        initEmptyView(R.layout.discover_search_result_empty);
        setInitView(content);
    }

    @Override
    protected void initAdapter() {
        adapter = new MultiSearchListAdapter(getActivity());
        // Gives the list adapter the same callback that receives this fragment's tag events.
        adapter.setListener(searchListener);
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {
        //do nothing
    }

    @Override
    protected void doLoadMore() {
        //do nothing
    }

    @Override
    protected void doReload() {
        //do nothing
    }

    /**
     * Blank keywords are ignored, so the current page stays as it is.
     */
    @Override
    public void addHistory(String keyword) {
        if(!StringUtil.isBlank(keyword)){
            presenter.searchMultiEvents(keyword);
            showInitLoading();
        }
    }

    @Override
    public void clearHistory() {
        showInit();
    }

    @Override
    public int getHistorySize() {
        // Returns the search type code, not a count.
        return searchType;
    }

    public void setSearchListener(SearchTagCallback listener){
        this.searchListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each category shortcut reports a removal with its type code and no tag: 256 for events,
        // 512 for organizations, 768 for people.
        switch (v.getId()){
            case R.id.event_wrapper:
                searchListener.onTagRemoved(256, (String) null);
                break;
            case R.id.organization_wrapper:
                searchListener.onTagRemoved(512, (String) null);
                break;
            case R.id.person_wrapper:
                searchListener.onTagRemoved(768, (String) null);
                break;
        }
    }

    @Override
    public void onEventMultiSearchSuccess(List<SearchResultGroup<SearchEventModel>> result) {
        // Copied into a wildcard list because Java generics are invariant: a List of
        // SearchEventModel groups cannot be passed where a List of groups of any ISearchItemEntry
        // subtype is expected.
        List<SearchResultGroup<? extends ISearchItemEntry>> elements = new ArrayList<>();
        for (SearchResultGroup<SearchEventModel> se : result
                ) {
            elements.add(se);
        }
        adapter.setGroups(elements);
        adapter.notifyDataSetChanged();
        showData();
    }

    @Override
    public void onEventMultiSearchFailure(NetworkResponse response) {
        // Leaves the loading state before showing the server message.
        showData();
        ToastUtil.show(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void showHotTags(List<HotTags> hotTagses) {
        // Fills the tag adapter that setupContent created; either layout uses the same adapter
        // field.
        hotTagsAdapter.setTags(hotTagses);
        hotTagsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHotTagsError(NetworkResponse response) {
        ToastUtil.show(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onTagClick(TagModel model) {
        NavigationUtils.hideKeyboard(getActivity());
        // Reported with type code 262 after the keyboard is hidden.
        searchListener.onTagSelected(262, model);
    }
}
