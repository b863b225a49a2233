/*
 * Shows organization search results grouped by category, searching through
 * OrganizationSearchPresenter with a term from the arguments or from the activity's input bar.
 * Until a search is made it shows the init view. A search switches to a loading state, and the
 * presenter's answer arrives in onOrgMultiSearchSuccess or onOrgMultiSearchFailure. The adapter
 * gets activityListener so list rows can call back into the activity.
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
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrganizationMultiSearchFragment extends BMBBaseListFragment implements SearchOrganizationView, SearchInputView {

    MultiSearchListAdapter adapter;

    OrganizationSearchPresenter presenter;

    SearchTagCallback activityListener;

    public static OrganizationMultiSearchFragment newInstance(SearchTagCallback activityListener, String searchInput) {
        OrganizationMultiSearchFragment f = new OrganizationMultiSearchFragment();
        f.setActivityListener(activityListener);
        Bundle arg = new Bundle();
        if (searchInput != null) {
            arg.putString("ARGS_SEARCH_INPUT", searchInput);
        }
        f.setArguments(arg);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate so the presenter exists before onCreateView starts a search with it.
        presenter = new OrganizationSearchPresenter(this);
        setPresenter(presenter);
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
        // Only a term that newInstance actually stored starts a search; without one the page stays
        // on the init view.
        if (input != null) {
            presenter.search(input);
            showInitLoading();
        }
        return v;
    }

    @Override
    protected void initAdapter() {
        adapter = new MultiSearchListAdapter(getActivity());
        // activityListener comes from newInstance or, after recreation, from the activity's
        // onAttachFragment; the adapter receives whatever value is set at this point.
        adapter.setListener(activityListener);
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {
    }

    @Override
    protected void doLoadMore() {
    }

    @Override
    protected void doReload() {
    }

    @Override
    public void addHistory(String searchTerm) {
        // Blank terms are ignored and leave the current results on screen.
        if (StringUtil.isBlank(searchTerm))
            return;
        presenter.search(searchTerm);
        showInitLoading();
    }

    @Override
    public void clearHistory() {
        // 显示初始界面
        showInit();
    }

    @Override
    public int getHistorySize() {
        // 512 is the organization group code that the activity maps to its organization icon and
        // hint.
        return 512;
    }

    public void setActivityListener(SearchTagCallback listener) {
        this.activityListener = listener;
    }

    @Override
    public void onOrgMultiSearchSuccess(List<SearchResultGroup<SearchOrganizationModel>> groupResults) {
        // The groups are copied into an untyped list before being handed to setGroups.
        List typedResults = new ArrayList<>();
        for (SearchResultGroup<SearchOrganizationModel> elem : groupResults) {
            typedResults.add(elem);
        }
        adapter.setGroups(typedResults);
        adapter.notifyDataSetChanged();
        showData();
    }

    @Override
    public void onOrgMultiSearchFailure(NetworkResponse error) {
        // The list is shown again to end the loading state before the toast. The concatenation
        // yields a String even when getMessage returns null.
        showData();
        ToastUtil.show(getActivity(), "" + error.getMessage(), Toast.LENGTH_SHORT);
    }
}
