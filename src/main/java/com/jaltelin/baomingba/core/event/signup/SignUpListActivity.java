/*
 * Shows the paged list of people signed up for one event. The activity reads the event id, sign-up
 * count and an optional title from its intent, sets the title, and on first creation adds a
 * SignUpListFragment for the event. The fragment asks HttpClient for pages of 10 on the io
 * scheduler. Results arrive on the main thread at SignupListRefreshCallback, which replaces the
 * adapter contents, or at SignupListLoadMoreCallback, which appends to them. Each next page is
 * requested with the anchor of the last loaded row, and tapping a row opens that user's home page.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.model.SignupModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpListActivity extends BMBBaseActivity {

    private String eventId;

    private int signupCount;

    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_up_list);

        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        signupCount = getIntent().getIntExtra("INTENT_SIGNUP_CNT", 0);
        pageTitle = getIntent().getStringExtra("INTENT_PAGE_TITLE");

        // A non-blank title wins. Otherwise the count is added to the base title: a count of 5
        // appends (5), while a missing extra defaults to 0 and leaves the base title alone.
        if (!StringUtil.isBlank(pageTitle)) {
            setTitle(pageTitle);
        } else {
            if (signupCount == 0) {
                setTitle("报名");
            } else {
                setTitle("报名(" + signupCount + ")");
            }
        }

        // Skipped on recreation because the fragment manager restores the existing fragment;
        // adding again would stack a second copy.
        if (savedInstanceState == null) {
            SignUpListFragment fragment = SignUpListFragment.newInstance(eventId);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    public static class SignUpListFragment extends BMBBaseListFragment {

        private String eventId;

        SignupListAdapter adapter;

        public static SignUpListFragment newInstance(String eventId) {
            SignUpListFragment fragment = new SignUpListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARGUMENT_EVENT_ID", eventId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (getArguments() != null) {
                eventId = getArguments().getString("ARGUMENT_EVENT_ID");
            }
        }

        @Override
        protected void initAdapter() {
            adapter = new SignupListAdapter(getActivity(), new ArrayList<SignupModel>());
            setAdapter(adapter);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = super.onCreateView(inflater, container, savedInstanceState);

            // Every new view shows the loading state and fetches the first page again.
            showInitLoading();
            loadData();

            return v;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SignupModel model = adapter.getItem(position);
            startActivity(NavigationUtils.createHomePageIntent(getContext(), model.getEnUserId()));
        }

        @Override
        protected void doRefresh() {
            loadData();
        }

        @Override
        protected void doLoadMore() {
            loadMore();
        }

        @Override
        protected void doReload() {
            loadData();
        }

        /**
         * An empty anchor asks for the first page, and the callback replaces the adapter contents
         * with it.
         */
        protected void loadData() {
            HttpClient.getService()
                    .getEventSignups(eventId, "", 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SignupListRefreshCallback(this));
        }

        protected void loadMore() {
            // Empty when no rows are loaded; the first page is then fetched again and appended.
            String anchor = adapter.getLastAnchor();
            HttpClient.getService()
                    .getEventSignups(eventId, anchor, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SignupListLoadMoreCallback(this));
        }
    }
}
