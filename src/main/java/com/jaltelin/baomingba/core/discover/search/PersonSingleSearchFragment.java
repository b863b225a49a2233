/*
 * Lists people matching a query through PersonSearchPresenter. It follows the same init, loading
 * and paging flow as the single organization page, but uses the fixed type code 768 and no type
 * key.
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
import com.jaltelin.baomingba.model.discover.SearchPersonModel;
import com.jaltelin.baomingba.network.NetworkResponse;

public class PersonSingleSearchFragment extends BMBBaseListFragment implements PersonView, SearchInputView {

    SingleSearchListAdapter<SearchPersonModel> adapter;

    PersonSearchPresenter presenter;

    SearchTagCallback activityListener;

    /**
     * Never read from the arguments; newInstance takes no type code.
     */
    private int searchType = 768;

    public static PersonSingleSearchFragment newInstance(SearchTagCallback activityListener, String hint) {
        PersonSingleSearchFragment f = new PersonSingleSearchFragment();
        f.setActivityListener(activityListener);
        Bundle arg = new Bundle();
        if (hint != null) {
            arg.putString("ARGS_SEARCH_INPUT", hint);
        }
        f.setArguments(arg);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate so the presenter exists before onCreateView may search with it.
        presenter = new PersonSearchPresenter(this);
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
        if (input != null) {
            presenter.search(input);
            showInitLoading();
        }
        return v;
    }

    @Override
    protected void initAdapter() {
        adapter = new SingleSearchListAdapter<SearchPersonModel>(getActivity(), searchType);
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {
    }

    @Override
    protected void doLoadMore() {
        SearchPersonModel last = adapter.getLast();
        // An empty list has no last item, so the anchor is sent as an empty string.
        presenter.loadMore(adapter.getKeyword(), last == null ? "" : last.getAnchor());
    }

    @Override
    protected void doReload() {
    }

    @Override
    public void addHistory(String searchTerm) {
        // No blank check: any term, blank included, is sent to the presenter.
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
        // 768 & 0xf00 = 768, which the activity shows with icon level 35.
        return searchType;
    }

    public void setActivityListener(SearchTagCallback listener) {
        this.activityListener = listener;
    }

    @Override
    public void showPersons(SearchResultGroup<SearchPersonModel> result) {
        adapter.setResult(result);
        adapter.notifyDataSetChanged();
        // A null result counts as having nothing more to load.
        showData(result != null ? result.isExpanded() : false);
    }

    @Override
    public void showLoadError(NetworkResponse error) {
        showData();
        ToastUtil.show(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void appendPersons(SearchResultGroup<SearchPersonModel> result) {
        if (result != null) {
            adapter.appendResult(result);
            adapter.notifyDataSetChanged();
        }
        // A null page adds nothing but still ends the load-more state.
        notifyLoadMoreComplete(result != null ? result.isExpanded() : false);
    }
}
