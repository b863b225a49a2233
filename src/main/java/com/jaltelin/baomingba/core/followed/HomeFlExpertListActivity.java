/*
 * Screen that only sets its layout, while the nested fragment does the listing. Once its view
 * exists, the fragment creates a presenter, shows the loading state and requests the first page.
 * Pages reset or extend the adapter, follow clicks go to the presenter, and a follow success or a
 * follow change returned from an expert's home page updates that row.
 */
package com.jaltelin.baomingba.core.followed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.discover.OrganizerModel;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.util.List;

public class HomeFlExpertListActivity extends BMBBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_expert_list);
    }

    /**
     * Shows the expert list and receives both row follow clicks and the presenter's results.
     */
    public static class EventExpertListFragment extends BMBBaseListFragment implements ExpertFollowListener, ExpertListView {

        private EvtExpertListAdapter adapter;
        private ExpertListPresenter presenter;
        /**
         * Remembered on item click so onActivityResult knows which organizer the returned follow
         * status belongs to.
         */
        private OrganizerModel selectedOrganizer;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            presenter = new ExpertListPresenter(this);

            setPresenter(presenter);

            // The loading state stays until the first page arrives or showError replaces it.
            showInitLoading();

            presenter.refresh();
        }

        @Override
        protected void initAdapter() {
            adapter = new EvtExpertListAdapter(getContext());
            adapter.setListener(this);

            setAdapter(adapter);
        }

        @Override
        protected void doRefresh() {
            presenter.refresh();
        }

        @Override
        protected void doLoadMore() {
            // The next page starts after the anchor of the last item already loaded.
            String anchor = adapter.getLastAnchor();
            presenter.loadMore(anchor);
        }

        @Override
        protected void doReload() {
            presenter.refresh();
        }

        @Override
        public void onFollowClick(String organizerId) {

            if (!UserPrefs.getInstance().isLoggedIn()) {
                LoginActivity.start(getActivity());
            }

            presenter.followExpert(organizerId);

        }

        @Override
        public void onExpertsLoaded(List<OrganizerModel> talentList, boolean hasMore) {
            // A first page replaces all rows, and hasMore is passed on to the base list.
            adapter.resetData(talentList);
            adapter.notifyDataSetChanged();
            showData(hasMore);
        }

        @Override
        public void onMoreExpertsLoaded(List<OrganizerModel> talentList, boolean hasMore) {
            // Later pages are added after the existing rows.
            adapter.appendData(talentList);
            adapter.notifyDataSetChanged();
            showData(hasMore);
        }

        /**
         * Reached only for failed next-page loads. First-page failures go to showError.
         */
        @Override
        public void onLoadFailed() {
            notifyLoadMoreFail();
        }

        @Override
        public void onFollowSuccess(String organizerId) {
            // Only the matching row's follow state changes, and only that row is redrawn.
            adapter.updateFollowStatus(mListView, organizerId, true);
        }

        @Override
        public void onFollowFailed() {
            ToastUtil.showToast(getActivity(), "添加关注失败", Toast.LENGTH_SHORT);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectedOrganizer = adapter.getItem(position);
            // Request code 101 ties the home page's result back to this list.
            startActivityForResult(NavigationUtils.createHomePageIntent(getActivity(), selectedOrganizer.getId()), 101);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Acts only on an OK result that carries the follow status extra, and applies it to
            // the organizer chosen in onItemClick.
            if (requestCode == 101 && resultCode == Activity.RESULT_OK && data.hasExtra("INTENT_DATA_FOLLOW_STATUS")) {
                boolean b = data.getBooleanExtra("INTENT_DATA_FOLLOW_STATUS", false);
                adapter.updateFollowStatus(mListView, selectedOrganizer.getId(), b);
            }

        }
    }
}
