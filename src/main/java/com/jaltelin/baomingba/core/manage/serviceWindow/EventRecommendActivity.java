/*
 * Shows the service-window list of recommended events. The activity attaches one
 * EventRecommendFragment under the tag "content" and reuses it after a restore. The fragment is
 * the view for an EventRecommendPresenter: its refresh, reload and load-more hooks call the
 * presenter, and results come back through showEvents, appendEvents and the two error methods,
 * which update the adapter and the list state. Paging passes the anchor of the last shown item.
 * Tapping an item's overlay opens that event's detail page, and pressing back asks the presenter
 * to clear unread state.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailStat;
import com.jaltelin.baomingba.data.db.schema.ServiceRecommendEventItem;

import java.util.List;

public class EventRecommendActivity extends BMBBaseActivity {

    /**
     * Comes from the fragment manager on restore or is created fresh in onCreate; onBackPressed
     * reads it.
     */
    private EventRecommendFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_recommend_event);

        // Passed into the fragment arguments; it is false when the launching intent lacks the
        // extra.
        boolean needRefresh = getIntent().getBooleanExtra("INTENT_NEED_REFRESH", false);

        if (savedInstanceState != null) {
            // The lookup uses the same tag as the add below, so a restored activity does not stack
            // a second fragment on top of the old one.
            fragment = (EventRecommendFragment) getSupportFragmentManager().findFragmentByTag("content");
        }

        if (null == fragment) {
            // The add below uses commitAllowingStateLoss, which does not throw if state was
            // already saved, though the add may then be lost on a later restore.
            fragment = EventRecommendFragment.newInstance(needRefresh);
            // a restored fragment is already attached; only a new one is added
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "content").commitAllowingStateLoss();
        }

    }

    @Override
    public void onBackPressed() {
        if (null != fragment) {
            // Clears unread state through the presenter before the default back handling leaves
            // the screen.
            fragment.cancelRequest();
        }
        super.onBackPressed();
    }

    public static class EventRecommendFragment extends BMBBaseListFragment implements ItemRemoveListener, RecommendEventView {

        private EventRecommendAdapter adapter;

        private boolean needRefresh = false;

        /**
         * The flag goes into the arguments Bundle rather than a field because arguments survive
         * fragment recreation; onCreate reads it back.
         */
        public static EventRecommendFragment newInstance(boolean needRefresh) {
            EventRecommendFragment fragment = new EventRecommendFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("PARAM_NEED_REFRESH", needRefresh);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (getArguments() != null) {
                needRefresh = getArguments().getBoolean("PARAM_NEED_REFRESH");
            }
        }

        private EventRecommendPresenter presenter;

        @Override
        public void onViewCreated(View v, Bundle savedInstanceState) {
            super.onViewCreated(v, savedInstanceState);

            // A new presenter is made each time the view is created, and the first load then runs
            // with the flag from the arguments.
            presenter = new EventRecommendPresenter(this);
            setPresenter(presenter);

            presenter.loadEvents(needRefresh);
        }

        @Override
        protected void initAdapter() {
            adapter = new EventRecommendAdapter(getContext());
            adapter.setListener(this);
            setAdapter(adapter);
        }

        @Override
        protected void doRefresh() {
            // Refresh and reload both start again from the first page; only load-more pages by
            // anchor.
            presenter.fetchRecommendedEvents();
        }

        @Override
        protected void doLoadMore() {
            // Continues from the anchor of the last item shown (see getLastAnchor).
            presenter.fetchEventsByAnchor(adapter.getLastAnchor());
        }

        @Override
        protected void doReload() {
            presenter.fetchRecommendedEvents();
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        }

        @Override
        public void showEvents(List<ServiceRecommendEventItem> events, boolean hasMore, boolean clean) {
            // The list is replaced in both cases; clean only decides whether the list state also
            // switches to showing data with the given more-pages flag.
            adapter.resetData(events);
            adapter.notifyDataSetChanged();

            if (clean) {
                showData(hasMore);
            }
        }

        @Override
        public void showLoadError(String message) {
            // A failed first load shows the list with no further pages and a short toast.
            showData(false);
            ToastUtil.show(getContext(), "同步失败", Toast.LENGTH_SHORT);
        }

        @Override
        public void appendEvents(List<ServiceRecommendEventItem> events, boolean hasMore) {
            adapter.appendData(events);
            adapter.notifyDataSetChanged();

            // Tells the base list whether more pages exist, so further load-more calls can stop.
            notifyLoadMoreComplete(hasMore);
        }

        @Override
        public void showMoreError(String message) {
            notifyLoadMoreFail();
            ToastUtil.show(getContext(), "加载失败", Toast.LENGTH_SHORT);
        }

        @Override
        public void showEmptyState() {

        }

        public void cancelRequest() {
            presenter.clearUnread();
        }

        @Override
        public void removeItem(int position) {
            // The position comes from the listener attached when the row was bound; the item's
            // event id opens the detail page with the servicewindow source.
            ServiceRecommendEventItem item = adapter.getItem(position);
            EventDetailPageActivity.startWithStat(getContext(), item.getEventId(), EventDetailStat.fromSource("servicewindow"));
        }
    }
}
