/*
 * Hosts the welfare event list in a fragment that acts as the presenter's view. The fragment asks
 * WelfareEventPresenter for the first page on creation, refresh and reload. On load more it asks
 * for the next page using the adapter's last anchor, and replies come back through the
 * WelfareEventListView methods. Tapping an event opens its detail page, and on return that event's
 * read count is raised in place; the tapped id survives instance-state saving.
 */
package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.model.discover.WelfareEvent;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

public class WelfareEventListActivity extends BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_event_list);
    }

    public static class WelfareEventListFragment extends BMBBaseListFragment implements WelfareEventListView, EventClickListener {
        private static final String KEY_STATE_CLICK_EVENT_ID = "KEY_STATE_CLICK_EVENT_ID";
        private static final int REQUEST_CODE_PREVIEW_EVENT = 101;

        private WelfareEventAdapter adapter;
        private WelfareEventPresenter presenter;
        private String clickedEventId;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // A transparent divider spaces the rows apart without drawing a visible line.
            mListView.setDivider(new ColorDrawable(0));
            mListView.setDividerHeight(getContext().getResources().getDimensionPixelOffset(R.dimen.welfare_item_divider_height));
            presenter = new WelfareEventPresenter(this);
            setPresenter(presenter);
            // The presenter must exist before the first load; its reply later calls
            // showRefreshedEvents or showRefreshError.
            showInitLoading();
            presenter.loadFirstPage();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            if (savedInstanceState != null) {
                // Restores the tapped event id so that a result delivered after recreation still
                // updates the right row.
                clickedEventId = savedInstanceState.getString(KEY_STATE_CLICK_EVENT_ID);
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString(KEY_STATE_CLICK_EVENT_ID, clickedEventId);
        }

        @Override
        protected void initAdapter() {
            adapter = new WelfareEventAdapter(getContext());
            adapter.setOnEventClickListener(this);
            setAdapter(adapter);
        }

        @Override
        protected void doRefresh() {
            presenter.loadFirstPage();
        }

        @Override
        protected void doLoadMore() {
            String anchor = adapter.getLastAnchor();
            presenter.loadNextPage(anchor);
        }

        @Override
        protected void doReload() {
            presenter.loadFirstPage();
        }

        @Override
        public void showRefreshedEvents(String title, List<WelfareEvent> events, boolean hasMore) {
            // A refresh replaces all rows; the title from the reply is used only when it is not
            // blank.
            adapter.resetData(events);
            adapter.notifyDataSetChanged();
            if (!StringUtil.isBlank(title)) {
                getActivity().setTitle(title);
            }
            showData(hasMore);
        }

        @Override
        public void appendEvents(List<WelfareEvent> events, boolean hasMore) {
            adapter.appendData(events);
            adapter.notifyDataSetChanged();
            notifyLoadMoreComplete(hasMore);
        }

        @Override
        public void showRefreshError(String msg) {
            // The message is dropped here, and showData() is called without a has-more flag.
            showData();
        }

        @Override
        public void showLoadMoreError(String msg) {
            notifyLoadMoreFail();
        }

        @Override
        public void onEventClick(String eventId) {
            Intent intent = new Intent(getContext(), EventDetailPageActivity.class);
            intent.putExtra("INTENT_EVENT_ID", eventId);
            clickedEventId = eventId;
            // The id is stored before the detail page starts so that onActivityResult can find the
            // row.
            startActivityForResult(intent, REQUEST_CODE_PREVIEW_EVENT);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Any result code from the detail page counts, so returning in any way raises the read
            // count by one.
            if (requestCode == REQUEST_CODE_PREVIEW_EVENT) {
                if (!StringUtil.isBlank(clickedEventId)) {
                    refreshReadCount(clickedEventId);
                }
            }
        }

        private void refreshReadCount(String clickedId) {
            adapter.updateReadCount(mListView, clickedId);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops every countdown timer the adapter recorded, so none keeps updating rows after
            // the fragment is destroyed.
            if (adapter != null) {
                adapter.cancelAllTimers();
            }
        }
    }
}
