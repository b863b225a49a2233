/*
 * Shows an organization's events in a refreshable, pageable list. The activity reads the org id,
 * name and list type from its intent and adds the fragment once. The fragment asks its presenter
 * for the first page in onViewCreated and again on refresh or reload, fetches further pages after
 * the adapter's last anchor, and gets results through the EventListView callbacks. Like taps go to
 * the presenter with the row position, and the answer returns to showEventLiked, which updates
 * that event and redraws its row.
 */
package com.jaltelin.baomingba.core.contacts;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.discover.LikeListener;
import com.jaltelin.baomingba.model.OrgEventModel;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

public class OrgEventListActivity extends BMBBaseActivity {

    OrgEventListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_event_list);
        String orgId = getIntent().getStringExtra("INTENT_ORG_ID");
        String orgName = getIntent().getStringExtra("INTENT_ORG_NAME");
        int listType = getIntent().getIntExtra("INTENT_LIST_TYPE", 0);
        if (StringUtil.isBlank(orgId)) {
            finish();
        }
        setTitle(orgName);
        // After recreation the fragment manager has already restored the fragment, so it is found
        // by its tag; adding a new one would give two.
        if (savedInstanceState != null) {
            fragment = (OrgEventListFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        } else {
            fragment = OrgEventListFragment.newInstance(orgId, listType);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "fragment").commit();
        }
    }

    public static class OrgEventListFragment extends BMBBaseListFragment implements EventListView, LikeListener {

        private static final String ARG_ORG_ID = "ARG_ORG_ID";

        private static final String ARG_LIST_TYPE = "ARG_LIST_TYPE";

        private String orgId;
        private int listType;
        private OrgEventAdapter adapter;
        private OrgEventListPresenter presenter;

        /**
         * The values go into the arguments bundle, which the framework keeps when it recreates the
         * fragment.
         */
        public static OrgEventListFragment newInstance(String orgId, int listType) {
            OrgEventListFragment fragment = new OrgEventListFragment();
            Bundle args = new Bundle();
            args.putString(ARG_ORG_ID, orgId);
            args.putInt(ARG_LIST_TYPE, listType);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments, orgId stays null and listType stays 0.
            if (getArguments() != null) {
                orgId = getArguments().getString(ARG_ORG_ID);
                listType = getArguments().getInt(ARG_LIST_TYPE, 0);
            }
            // The presenter is built here so it exists by the time onViewCreated starts the first
            // load.
            presenter = new OrgEventListPresenter(this, listType);
            setPresenter(presenter);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // A transparent divider of this height leaves empty space between rows.
            setDividerAttrs(getResources().getDimensionPixelOffset(R.dimen.discover_item_divier_height), new ColorDrawable(android.graphics.Color.TRANSPARENT));
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (presenter != null) {
                showInitLoading();
                presenter.loadEvents(orgId);
            }
        }

        @Override
        protected void initAdapter() {
            adapter = new OrgEventAdapter(getContext());
            setAdapter(adapter);
            adapter.setLikeListener(this);
        }

        @Override
        protected void doRefresh() {
            presenter.loadEvents(orgId);
        }

        @Override
        protected void doLoadMore() {
            // Paging continues after the anchor of the last loaded event.
            String anchorId = adapter.getLastAnchor();
            presenter.loadMoreEvents(orgId, anchorId);
        }

        @Override
        protected void doReload() {
            presenter.loadEvents(orgId);
        }

        @Override
        public void showEvents(List<OrgEventModel> events, boolean hasMore) {
            // A fresh page replaces all items, while appendEvents adds to them.
            adapter.setItems(events);
            adapter.notifyDataSetChanged();
            showData(hasMore);
        }

        @Override
        public void showEventsError(String errorMsg) {
            showData();
        }

        @Override
        public void appendEvents(List<OrgEventModel> newEvents, boolean hasMore) {
            adapter.addItems(newEvents);
            adapter.notifyDataSetChanged();
            notifyLoadMoreComplete(hasMore);
        }

        @Override
        public void showLoadMoreError(String errorMsg) {
            notifyLoadMoreFail();
        }

        @Override
        public void showEventLiked(boolean b, int position) {
            OrgEventModel model = adapter.getItems().get(position);
            model.setLiked(b);
            // The counter follows the new state: liking an event with 5 likes makes 6, and
            // unliking it returns the count to 5.
            model.setFavorCount(b ? model.getFavorCount() + 1 : model.getFavorCount() - 1);
            refreshItem(model);
        }

        @Override
        public void showLikeError(String errorMsg) {
            ToastUtil.show(getContext(), errorMsg, Toast.LENGTH_SHORT);
        }

        // Rebinds the visible row showing the given model, if any
        private void refreshItem(OrgEventModel model) {
            if (mListView != null) {
                int first = mListView.getFirstVisiblePosition();
                int last = mListView.getLastVisiblePosition();
                for (int i = first; i <= last; i++) {
                    // Rows are matched by object identity, so only the row showing this exact
                    // model is redrawn.
                    if (model == mListView.getItemAtPosition(i)) {
                        // Child views are numbered from the first visible row: with first at 10
                        // and i at 12, the child index is 2.
                        View view = mListView.getChildAt(i - first);
                        // Passing the existing row view makes the adapter rebind it in place
                        // without a full list refresh.
                        mListView.getAdapter().getView(i, view, mListView);
                        return;
                    }
                }
            }
        }

        @Override
        public void onLikeChanged(String eventId, boolean like, int position) {
            // The position is passed through so the result can update the matching item in
            // showEventLiked.
            presenter.changeFollowState(eventId, like, position);
        }
    }
}
