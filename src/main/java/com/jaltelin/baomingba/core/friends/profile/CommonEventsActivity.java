/*
 * Shows a paged list of the events a user shares with one friend. The activity reads the friend id
 * from its launching intent and, on a fresh start, attaches a list fragment that carries that id
 * in its arguments. The fragment requests the first page of up to 10 events when its view is
 * built, and again on refresh or reload, while load-more asks for the next 10 after the adapter's
 * last anchor. Responses are observed on the main thread through page callbacks, and tapping a row
 * opens the event detail page tagged as coming from this friend.
 */
package com.jaltelin.baomingba.core.friends.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;
import com.jaltelin.baomingba.core.event.EventDetailStat;
import com.jaltelin.baomingba.core.event.eventSquare.EventListAdapter;
import com.jaltelin.baomingba.model.EventIntroModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonEventsActivity extends BMBBaseActivity {

    public static class CommonEventsFragment extends BMBBaseListFragment {

        /**
         * Key under which newInstance stores the friend id and onCreate reads it back, so the id
         * comes back when the system re-creates the fragment.
         */
        private static final String ARGUMENT_FRIEND_ID = "ARGUMENT_FRIEND_ID";
        EventListAdapter adapter;
        /**
         * Anchor used by the most recent next-page request, copied from the adapter.
         */
        private String lastEventId;
        private String friendId;

        public static CommonEventsFragment newInstance(String friendId) {
            CommonEventsFragment commonEventsFragment = new CommonEventsFragment();
            Bundle args = new Bundle();
            args.putString(ARGUMENT_FRIEND_ID, friendId);
            commonEventsFragment.setArguments(args);
            return commonEventsFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without newInstance there are no arguments, and friendId stays null.
            if (getArguments() != null) {
                friendId = getArguments().getString(ARGUMENT_FRIEND_ID);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = super.onCreateView(inflater, container, savedInstanceState);

            initEmptyView(R.layout.empty_common_events);

            // load data for the first time
            showInitLoading();
            loadFirstPage(friendId);
            return rootView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            super.onItemClick(parent, view, position, id);
            final EventIntroModel event = adapter.getEvent(position);

            // Only navigates while attached, because the detail page is started from
            // getActivity().
            if (isAdded()) {
                EventDetailStat stat = new EventDetailParams()
                        .setFrom("friend")
                        .setFromId(friendId).build();
                EventDetailPageActivity.startWithStat(getActivity(), event.getId(), stat);
            }
        }

        private void loadFirstPage(String friendId) {
            // An empty anchor asks for the first page; 10 is the page size shared with
            // loadNextPage.
            HttpClient.getService().getPersonCommonActivity(friendId, "", 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FirstPageCallback(this));
        }

        private void loadNextPage(String friendId) {
            // The adapter's last anchor marks where the next page starts, so pages chain without
            // overlap only if the adapter updates it after each load.
            lastEventId = adapter.getLastAnchor();
            HttpClient.getService().getPersonCommonActivity(friendId, lastEventId, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NextPageCallback(this));
        }

        @Override
        protected void initAdapter() {
            // The adapter needs an activity context, so it is built only while the fragment is
            // attached.
            if (isAdded()) {
                adapter = new EventListAdapter(getActivity());
            }
            setAdapter(adapter);
        }

        @Override
        protected void doRefresh() {
            // Refresh restarts from the first page instead of continuing after the anchor.
            loadFirstPage(friendId);
        }

        @Override
        protected void doLoadMore() {
            loadNextPage(friendId);
        }

        @Override
        protected void doReload() {
            // Reload also restarts from the first page, like refresh.
            loadFirstPage(friendId);
        }
    }

    private CommonEventsFragment eventsFragment;

    private String friendId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_events);

        Intent intent = getIntent();
        // The friend id comes from the "INTENT_FRIEND_ID" extra and is null if the caller left it
        // out.
        friendId = intent.getStringExtra("INTENT_FRIEND_ID");

        // After re-creation the fragment manager restores the earlier fragment, so adding another
        // would show two lists; eventsFragment then stays null.
        if (savedInstanceState == null) {
            eventsFragment = CommonEventsFragment.newInstance(friendId);
            getSupportFragmentManager().beginTransaction().add(R.id.container, eventsFragment).commit();
        }
    }
}
