/*
 * Lets the user pick fans from a paged list that can be filtered by search text, using the same
 * fragment-in-container setup as the event picker. Fan IDs the caller has already chosen are shown
 * as disabled and are taken off the selection limit. The adapter holds two lists, the full fans
 * list and the filtered one, and switches which one is shown. Closing a search only switches back
 * to the full list and restores position and load-more state from PagingState, without fetching
 * again. Pages hold 30 fans, and a full page keeps load-more on.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.os.Bundle;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.listpicker.GenericListSearchPickerActivity;
import com.jaltelin.baomingba.component.listpicker.SearchHost;
import com.jaltelin.baomingba.core.contacts.namelist.models.FansInfoModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.listpicker.ListPickerCallback;
import com.jaltelin.baomingba.component.listpicker.PagedListView;
import com.jaltelin.baomingba.network.NetworkResponse;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FansPickerActivity extends GenericListSearchPickerActivity<FansInfoModel>
        implements SearchHost {

    private FansPickerActivity.FansListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing fragment is looked up first, so on recreation the restored fragment, with
        // its original arguments, is reused rather than added a second time.
        listFragment = (FansPickerActivity.FansListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (listFragment == null) {
            // INTENT_SELECTED may be absent, and then no fans are disabled.
            listFragment = FansPickerActivity.FansListFragment.newInstance(getIntent().getIntExtra("INTENT_SELECTED_LIMIT", 500),
                    getIntent().getStringArrayListExtra("INTENT_SELECTED"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, listFragment)
                    .commit();
        }
        listFragment.setPicker(this);
        setCallback(listFragment);
    }

    public static class FansListFragment extends BMBBaseListFragment
            implements ListPickerCallback, PagedListView<FansInfoModel> {
        SearchHost picker;
        FansPickerPresenter presenter;
        FansPickerAdapter adapter;
        PagingState pageState;
        int memberLimit;

        public static FansListFragment newInstance(int memberLimit, ArrayList<String> selectedFans) {
            Bundle bundle = new Bundle();
            FansListFragment fragment = new FansListFragment();
            bundle.putInt("ARG_MEMBER_LIMIT", memberLimit);
            if (selectedFans != null) {
                // The ID list is stored only when present; initAdapter reads it back from the
                // arguments.
                bundle.putStringArrayList("ARG_SELECTED_FANS", selectedFans);
                ArrayList fans = new ArrayList<>();
                for (String id : selectedFans) {
                    FansInfoModel fansInfoModel = new FansInfoModel();
                    fansInfoModel.setId(id);
                    fans.add(fansInfoModel);
                }
            }

            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Starts from the caller's limit, 500 by default, which initAdapter then reduces by
            // the number of preselected fans.
            this.memberLimit = this.getArguments().getInt("ARG_MEMBER_LIMIT", 500);
            this.presenter = new FansPickerPresenter(this);
            this.setPresenter(this.presenter);
            this.pageState = new PagingState(this);
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = super.onCreateView(inflater, container, savedInstanceState);
            this.initEmptyView(R.layout.add_name_list_empty);
            this.showInitLoading();
            this.presenter.loadFans(30);
            return v;
        }

        public void setPicker(SearchHost picker) {
            this.picker = picker;
        }

        @Override
        protected void initAdapter() {
            this.adapter = new FansPickerAdapter(this, this.getActivity());
            // Disabled fans are built from their IDs alone, with no other fields set.
            ArrayList<String> fansIds = this.getArguments().getStringArrayList("ARG_SELECTED_FANS");
            if (fansIds != null) {
                // 已选的粉丝不可再选，并从可选上限中扣除
                Set<FansInfoModel> fans = new HashSet<>();
                for (String id : fansIds) {
                    FansInfoModel fansInfoModel = new FansInfoModel();
                    fansInfoModel.setId(id);
                    fans.add(fansInfoModel);
                }

                this.adapter.setDisabledFans(fans);
                // For example, a limit of 500 with 20 preselected IDs leaves 480 selectable fans.
                this.memberLimit -= fansIds.size();
            }

            this.setAdapter(this.adapter);
        }

        @Override
        protected void doRefresh() {
        }

        @Override
        protected void doLoadMore() {
            if (this.picker == null) {
                this.notifyLoadMoreComplete(false);
            } else if (!this.picker.isSearching()) {
                // Both plain and search paging continue from the adapter's last anchor; only the
                // search text tells them apart.
                this.presenter.loadMoreFans(this.adapter.getLastAnchor(), 30);
            } else if (this.picker != null) {
                this.presenter.loadMoreFansByFilter(this.adapter.getLastAnchor(), 30, this.picker.getSearchText());
            }

        }

        @Override
        protected void doReload() {
            this.presenter.loadFans(30);
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return false;
        }

        @Override
        public void loadSearchResults(int page, String text) {
            this.mListView.getFirstVisiblePosition();
            // A new search always starts from the given page and replaces the filtered list when
            // results arrive.
            this.presenter.loadFansByFilter(page, text);
        }

        @Override
        public void onSearchClosed() {
            // Shows the full list again, moves to the position kept in pageState, and restores
            // load-more from its hasMore flag.
            this.adapter.showFansList();
            this.mListView.setSelection(this.pageState.getPage());
            this.showData(this.pageState.isHasMore());
        }

        @Override
        public ArrayList getSelectedItems() {
            // Copies the adapter's selection into a new list for the host to return.
            ArrayList list = new ArrayList<>();
            for (FansInfoModel infoModel : this.adapter.getSelectedFans()) {
                list.add(infoModel);
            }

            return list;
        }

        @Override
        public String getResultKey() {
            return "INTENT_SELECTED_FANS_FOR_RESULT";
        }

        @Override
        public void onRefreshed(List<FansInfoModel> fans) {
            // A first page replaces the full list; a page of 30 or more keeps load-more on.
            this.adapter.setFansList(fans);
            this.adapter.showFansList();
            this.showData(fans.size() >= 30);
        }

        @Override
        public void onRefreshFailed(NetworkResponse networkResponse) {
            // The no-argument showData leaves the list as it is after the toast.
            this.showLoadFailedToast();
            this.showData();
        }

        @Override
        public void onLoadedMore(List<FansInfoModel> fans) {
            // Appends to the full list and shows it again; a short page ends load-more.
            this.adapter.getFansList().addAll(fans);
            this.adapter.showFansList();
            this.notifyLoadMoreComplete(fans.size() >= 30);
        }

        @Override
        public void onLoadMoreFailed(NetworkResponse networkResponse) {
            // Unlike a failed search page, a failed plain page shows no toast.
            this.notifyLoadMoreFail();
        }

        @Override
        public void onSearchResults(List<FansInfoModel> result) {
            // A new search replaces the filtered list, while onSearchLoadedMore appends to it.
            this.adapter.setFilteredFans(result);
            this.adapter.showFilteredFans();
            this.showData(result.size() >= 30);
        }

        @Override
        public void onSearchFailed(NetworkResponse networkResponse) {
            this.showLoadFailedToast();
            this.showData();
        }

        @Override
        public void onSearchLoadedMore(List<FansInfoModel> result) {
            // Search pages are appended to the filtered list, which stays on screen.
            this.adapter.getFilteredFans().addAll(result);
            this.adapter.showFilteredFans();
            this.notifyLoadMoreComplete(result.size() >= 30);
        }

        @Override
        public void onSearchLoadMoreFailed(NetworkResponse networkResponse) {
            this.showLoadFailedToast();
            this.notifyLoadMoreFail();
        }

        private void showLoadFailedToast() {
            ToastUtil.show(this.getActivity(), "加载失败,请稍后重试", 0);
        }
    }
}
