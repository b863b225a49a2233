/*
 * Lets the user pick events from a paged list that can also be filtered by search text. The
 * activity hosts an EventListFragment in R.id.container; the fragment asks the presenter for pages
 * of 30, and the presenter answers through the EventPickerView callbacks. The activity passes
 * itself to the fragment as the SearchHost, which decides whether load-more pages the plain list
 * or the search results. Unfiltered pages gather in the adapter's event list, while search results
 * gather in the fragment's own events list. When search closes, mergeEvents rebuilds the adapter
 * data from the selected events plus the loaded pages, without duplicate event ids.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.os.Bundle;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.listpicker.GenericListSearchPickerActivity;
import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.listpicker.ListPickerCallback;
import com.jaltelin.baomingba.component.listpicker.SearchHost;
import com.jaltelin.baomingba.network.ErrorMessages;
import com.jaltelin.baomingba.network.NetworkResponse;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
/**
 * 挑选活动
 */
public class EventPickerActivity extends GenericListSearchPickerActivity<EventModel> {

    private EventPickerActivity.EventListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the fragment is built and added. After recreation the fragment manager
        // has restored it, so it is only looked up. setPicker and setCallback run in both cases
        // because the picker link is a plain field that does not survive recreation.
        if (savedInstanceState == null) {
            // The selection limit falls back to 500 when the caller passes none.
            listFragment = EventPickerActivity.EventListFragment.newInstance(getIntent().getIntExtra("INTENT_SELECTED_LIMIT", 500));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, listFragment)
                    .commit();
        } else {
            listFragment = (EventPickerActivity.EventListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        listFragment.setPicker(this);
        setCallback(listFragment);
    }

    /**
     * 获取活动EventModel的列表
     */
    public static class EventListFragment extends BMBBaseListFragment implements AdapterView.OnItemClickListener, ListPickerCallback<EventModel>, EventPickerView {

        private EventPickerPresenter presenter;
        SearchHost picker;
        private EventListAdapter adapter;
        /**
         * Cursor for search load-more, taken from the last search result. Plain paging uses the
         * adapter's last anchor instead.
         */
        private long anchor;
        /**
         * Search results only, kept sorted by EventAnchorComparator and shown through
         * adapter.resetData while a search is active.
         */
        List<EventModel> events = new ArrayList<EventModel>();

        private SelectAllState dataLoader;
        /**
         * 最大人数
         */
        int memberLimit;

        public void setPicker(SearchHost picker) {
            this.picker = picker;
        }

        public static EventListFragment newInstance(int memberLimit) {
            Bundle bundle = new Bundle();
            EventListFragment fragment = new EventListFragment();
            bundle.putInt("ARG_MEMBER_LIMIT", memberLimit);
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // memberLimit, the presenter and dataLoader are all set up before super.onCreate runs.
            memberLimit = getArguments().getInt("ARG_MEMBER_LIMIT", 500);

            presenter = new EventPickerPresenter(this);
            setPresenter(presenter);

            dataLoader = new SelectAllState(this);

            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = super.onCreateView(inflater, container, savedInstanceState);
            initEmptyView(R.layout.add_name_list_empty);
            showInitLoading();
            // The first page of 30 is requested every time the view is created, with the initial
            // loading state shown until a callback arrives.
            presenter.fetchEvents(30);
            return v;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            super.onItemClick(parent, view, position, id);
        }

        private void resetSelection() {
        }

        /**
         * Restores the unfiltered view: it rebuilds the adapter data from the selected events and
         * the loaded list, then lets dataLoader.isSelected() decide whether load-more is shown.
         */
        private void refreshEventList() {
            // 移动从后台加载过来的数据到结果adapter中
            mergeEvents(adapter.getData(), adapter.getEventList(), adapter.getSelectedEvents());
            adapter.notifyDataSetChanged();
            showData(dataLoader.isSelected());
        }

        // 将每次loadmore得到的数据，与现在选择的数据进行合并,合并时需要去重
        private void mergeEvents(List<EventModel> result, List<EventModel> newEventList, List<EventModel> selectedList) {
            // Rebuilds result as the selected events that are not in the loaded list, followed by
            // the whole loaded list. With selected [A, B] and loaded [B, C, D], B is dropped from
            // the selected copy, leaving [A], and the result becomes [A, B, C, D]. Event ids are
            // compared with equals.
            if (result == null) {
                result = new ArrayList<EventModel>();
            } else {
                result.clear();
            }

            // The selected events are copied first, so selections made during a search stay
            // visible even if their page was never loaded.
            result.addAll(selectedList);

            // 添加前先去重
            Iterator<EventModel> iterator = result.iterator();
            // Each selected event is checked against every loaded event, so the cost grows with
            // selected count times loaded count.
            while (iterator.hasNext()) {
                EventModel temp_one = iterator.next();
                boolean is_same = false;
                for (EventModel select_one : newEventList) {
                    if (select_one.getEventId().equals(temp_one.getEventId())) {
                        is_same = true;
                        break;
                    }
                }
                if (is_same) {
                    iterator.remove();
                }
            }

            // The loaded list is appended after the filtering, so each event id appears once, in
            // its loaded position.
            result.addAll(newEventList);
        }

        @Override
        protected void initAdapter() {
            adapter = new EventListAdapter(this, getActivity());
            setAdapter(adapter);
        }

        @Override
        protected void doRefresh() {
        }

        @Override
        protected void doLoadMore() {
            // Without a search host there is nothing to page, so load-more is ended and marked as
            // having no further pages.
            if (picker == null) {
                notifyLoadMoreComplete(false);
                return;
            } else if (!picker.isSearching()) {
                // 非搜索状态下的load more
                presenter.fetchMoreEvents(adapter.getLastAnchor(), 30);
            } else {
                // 过滤活动搜索的load more
                if (picker != null) {
                    // Search paging continues from the anchor of the last search result, sent as a
                    // string.
                    presenter.fetchMoreEventsByName(String.valueOf(anchor), 30, picker.getSearchText());
                }
            }

        }

        @Override
        protected void doReload() {
            presenter.fetchEvents(30);
        }

        /**
         * 以下是刷新组件的方法
         */
        @Override
        public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
            // Pull-to-refresh is always refused, which is why doRefresh can stay empty.
            return false;
        }

        @Override
        public void onRefreshed(List<EventModel> events) {
            // The adapter's event list and its shown data are both replaced by the first page, so
            // earlier pages are discarded.
            adapter.getEventList().clear();
            adapter.getEventList().addAll(events);
            adapter.resetData(events);
            adapter.notifyDataSetChanged();
            // A full page of 30 or more means more may follow, so load-more stays on; for example
            // a page of 12 turns it off.
            showData(events.size() >= 30);
        }

        @Override
        public void onRefreshFailed(NetworkResponse networkResponse) {
            showError();
            ToastUtil.show(getActivity(), ErrorMessages.getMessage(networkResponse.getCode()), 0);
        }

        @Override
        public void onLoadedMore(List<EventModel> events) {
            // New pages are appended to the loaded list and then merged with the selected events,
            // so the shown data never holds duplicate event ids.
            adapter.getEventList().addAll(events);
            // 将新获取的信息，和选中的活动信息进行合并时需要去重
            mergeEvents(adapter.getData(), adapter.getEventList(), adapter.getSelectedEvents());
            adapter.notifyDataSetChanged();
            notifyLoadMoreComplete(events.size() >= 30);
        }

        @Override
        public void onLoadMoreFailed(NetworkResponse networkResponse) {
            notifyLoadMoreFail();
            ToastUtil.show(getActivity(), ErrorMessages.getMessage(networkResponse.getCode()), 0);
        }

        @Override
        public void onSearchResults(List<EventModel> result) {
            if (result.size() > 0) {
                // The anchor is only moved when results arrive, so an empty result keeps the
                // previous cursor.
                anchor = result.get(result.size() - 1).getAnchor();
            }

            // A new search replaces earlier results, while onSearchLoadedMore appends to them.
            events.clear();
            events.addAll(result);
            // The list is sorted again after every change, so search results stay ordered however
            // the pages arrive.
            Collections.sort(events, new EventAnchorComparator(this));

            adapter.resetData(events);
            adapter.notifyDataSetChanged();
            showData(result.size() >= 30);
        }

        @Override
        public void onSearchFailed(NetworkResponse networkResponse) {
            showData(false);
            ToastUtil.show(getActivity(), ErrorMessages.getMessage(networkResponse.getCode()), 0);
        }

        @Override
        public void onSearchLoadedMore(List<EventModel> result) {
            if (result.size() > 0) {
                anchor = result.get(result.size() - 1).getAnchor();
            }

            events.addAll(result);
            Collections.sort(events, new EventAnchorComparator(this));

            adapter.resetData(events);
            adapter.notifyDataSetChanged();

            notifyLoadMoreComplete(result.size() >= 30);
        }

        @Override
        public void onSearchLoadMoreFailed(NetworkResponse networkResponse) {
            notifyLoadMoreFail();
            ToastUtil.show(getActivity(), ErrorMessages.getMessage(networkResponse.getCode()), 0);
        }

        @Override
        public void loadSearchResults(int page, String text) {
            // The first search page is asked for by page number; later search pages continue from
            // the anchor.
            presenter.fetchEventsByName(page, text);

            resetSelection();
        }

        @Override
        public void onSearchClosed() {
            // Leaving search puts the merged unfiltered data back into the adapter.
            refreshEventList();

            // This runs after refreshEventList, so load-more stays on; a short page then ends it.
            showData(true);
        }


        @Override
        public ArrayList<EventModel> getSelectedItems() {
            // The adapter owns the selection, so the result is read from it at the moment of
            // return.
            return adapter.getSelectedEvents();
        }

        @Override
        public String getResultKey() {
            // The key under which the host returns the selected events.
            return "INTENT_SELECTED_EVENTS";
        }
    }
}
