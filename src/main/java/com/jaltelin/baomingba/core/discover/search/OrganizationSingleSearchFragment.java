/*
 * Lists organizations of one category, chosen by a search type code of 513, 514 or 515 that maps
 * to a type key sent with every request to OrganizationPagingPresenter. The first query comes from
 * the arguments or from addHistory. Later pages are requested from the last item's anchor and the
 * adapter's keyword. Answers arrive in showOrganizations or appendOrganizations, or in the two
 * error methods.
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
import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;
import com.jaltelin.baomingba.network.NetworkResponse;

public class OrganizationSingleSearchFragment extends BMBBaseListFragment implements OrganizationView, SearchInputView {
    /**
     * The defaults for typeKey and searchType match type 513 until onCreate reads the argument.
     */
    private String typeKey = "org_joined";
    SingleSearchListAdapter<SearchOrganizationModel> adapter;
    OrganizationPagingPresenter presenter;
    SearchTagCallback activityListener;
    private int searchType = 513;

    public static OrganizationSingleSearchFragment newInstance(SearchTagCallback listener, int searchType, String hint) {
        OrganizationSingleSearchFragment f = new OrganizationSingleSearchFragment();
        f.setActivityListener(listener);
        Bundle arg = new Bundle();
        arg.putInt("ARGS_SEARCH_TYPE", searchType);
        if (hint != null) {
            arg.putString("ARGS_SEARCH_INPUT", hint);
        }
        f.setArguments(arg);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument keeps the default of 513.
        searchType = getArguments().getInt("ARGS_SEARCH_TYPE", searchType);
        typeKey = typeKeyFor(searchType);
        presenter = new OrganizationPagingPresenter(this);
        setPresenter(presenter);
    }

    /**
     * For example, 514 gives org_followed; any code outside 513–515 gives an empty key.
     */
    private String typeKeyFor(int searchType) {
        String typeKey = "";
        switch (searchType) {
            case 513:
                typeKey = "org_joined";
                break;
            case 514:
                typeKey = "org_followed";
                break;
            case 515:
                typeKey = "org_unfollowed";
                break;
        }
        return typeKey;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setCanPullRefresh(false);
        initEmptyView(R.layout.discover_search_result_empty);
        setInitView(R.layout.discover_search_generic_empty);
        // 显示初始界面
        showInit();
        // show loading
        String input = getArguments().getString("ARGS_SEARCH_INPUT");
        if (input != null) {
            // typeKey was resolved in onCreate, which runs before this.
            presenter.loadOrgs(typeKey, input);
            showInitLoading();
        }
        return v;
    }

    @Override
    protected void initAdapter() {
        adapter = new SingleSearchListAdapter<SearchOrganizationModel>(getActivity(), searchType);
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {
    }

    @Override
    protected void doLoadMore() {
        // An empty list has no last item, so the anchor is sent as an empty string.
        SearchOrganizationModel last = adapter.getLast();
        presenter.loadMoreOrgs(typeKey, adapter.getKeyword(), last == null ? "" : last.getAnchor());
    }

    @Override
    protected void doReload() {
    }

    @Override
    public void addHistory(String searchTerm) {
        // Unlike the multi-search page, a blank term is still sent.
        presenter.loadOrgs(typeKey, searchTerm);
        showInitLoading();
    }

    @Override
    public void clearHistory() {
        // 显示初始界面
        showInit();
    }

    @Override
    public int getHistorySize() {
        // Returns the code read from the arguments, for example 514, which the activity masks to
        // 512.
        return searchType;
    }

    public void setActivityListener(SearchTagCallback listener) {
        this.activityListener = listener;
    }

    @Override
    public void showOrganizations(SearchResultGroup<SearchOrganizationModel> result) {
        adapter.setResult(result);
        adapter.notifyDataSetChanged();
        // A null result counts as having nothing more to load; otherwise the group's isExpanded
        // flag goes to showData.
        showData(result != null ? result.isExpanded() : false);
    }

    @Override
    public void showLoadError(NetworkResponse error) {
        // Ends the loading state before the error toast.
        showData();
        ToastUtil.show(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void appendOrganizations(SearchResultGroup<SearchOrganizationModel> result) {
        if (result != null) {
            adapter.appendResult(result);
            adapter.notifyDataSetChanged();
        }
        // A null page adds nothing but still ends the load-more state.
        notifyLoadMoreComplete(result != null ? result.isExpanded() : false);
    }

    @Override
    public void showLoadMoreError(NetworkResponse error) {
        notifyLoadMoreFail();
        ToastUtil.show(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
    }
}
