/*
 * Hosts RecGroupListFragment, a paged list driven by RecGroupPresenter. The presenter answers
 * through onRefreshSuccess/Fail and onLoadMoreSuccess/Fail, which fill the adapter and set the
 * base list fragment's loading states. Each further page starts from the adapter's last anchor,
 * and canLoadMore decides whether the list shows its end. Follow taps from rows arrive through
 * FollowListener and go either to login or to the presenter, depending on the session.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.discover.RecGroupModel;

import java.util.List;

/**
 * Pages through the recommended groups of the current city; a group can be followed from its row.
 * The result is RESULT_OK once any group was followed, so the caller reloads its groups.
 */
public class RecGroupListActivity extends BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        setTitle("推荐组织");
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new RecGroupListFragment()).commit();
        }
    }

    public static class RecGroupListFragment extends BMBBaseListFragment implements RecGroupView, FollowListener {
        RecGroupListAdapter adapter;
        RecGroupPresenter presenter;

        @Override
        protected void initAdapter() {
            adapter = new RecGroupListAdapter(getActivity());
            adapter.setListener(this);
            setAdapter(adapter);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // A new presenter is made each time the view is created, and the first page starts
            // loading right away behind the initial loading state.
            presenter = new RecGroupPresenter(this);
            setPresenter(presenter);
            showInitLoading();
            presenter.loadFirstPage();
            return view;
        }

        @Override
        protected void doRefresh() {
            presenter.refresh();
        }

        @Override
        protected void doLoadMore() {
            // The adapter's last anchor is passed so the presenter can ask for the page after the
            // items already shown.
            presenter.loadMore(adapter.getLastAnchor());
        }

        @Override
        protected void doReload() {
            presenter.loadFirstPage();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // List positions include header views, so subtracting them gives the adapter index;
            // with one header, position 1 is item 0.
            RecGroupModel group = adapter.getItem(position - mListView.getHeaderViewsCount());
            if (group != null) {
                Intent intent = new Intent(getActivity(), OrganizationProfileActivity.class);
                intent.putExtra("INTENT_ORG_ID", group.getId());
                startActivity(intent);
            }
        }

        @Override
        public void onFollowClick(String groupId) {
            // A logged-out user is sent to login and no follow request is made; nothing here
            // repeats the tap after login.
            if (!UserPrefs.getInstance().isLoggedIn()) {
                LoginActivity.start(getActivity());
            } else {
                presenter.followGroup(groupId);
            }
        }

        @Override
        public void onRefreshSuccess(List<RecGroupModel> data, boolean canLoadMore) {
            // A refresh replaces the data, while load-more below appends to it.
            adapter.resetData(data);
            adapter.notifyDataSetChanged();
            // showData and notifyLoadMoreComplete take the inverse of canLoadMore, meaning whether
            // the end has been reached.
            showData(!canLoadMore);
        }

        @Override
        public void onRefreshFail() {
            showError();
        }

        @Override
        public void onLoadMoreSuccess(List<RecGroupModel> data, boolean canLoadMore) {
            adapter.appendData(data);
            adapter.notifyDataSetChanged();
            notifyLoadMoreComplete(!canLoadMore);
        }

        @Override
        public void onLoadMoreFail() {
            notifyLoadMoreFail();
        }

        @Override
        public void onFollowSuccess(String key) {
            // The adapter marks the group with this key as followed and is given mListView to
            // reach its row.
            adapter.updateFollowState(mListView, key, true);
            if (getActivity() != null) {
                // RESULT_OK is set on every success and never reset, so a single follow decides
                // the caller's result.
                getActivity().setResult(Activity.RESULT_OK);
            }
        }

        @Override
        public void onFollowFail() {
            ToastUtil.show(getActivity(), "关注失败", Toast.LENGTH_SHORT);
        }
    }
}
