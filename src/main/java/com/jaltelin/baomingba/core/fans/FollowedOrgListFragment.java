/*
 * Shows the organizations a user follows as a paged list and keeps it in step with follow changes
 * made on an organization's profile. The user id comes in through the newInstance arguments, and
 * every load goes through FollowedOrgListPresenter with a page size of 10. Results return via
 * showOrgs or showOrgListError, where refresh decides between replacing and appending adapter
 * data. Tapping a row opens OrganizationProfileActivity with request code 100; when it returns OK
 * with the organization unfollowed, that row is removed locally without a new request.
 */
package com.jaltelin.baomingba.core.fans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.model.FollowedOrgModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class FollowedOrgListFragment extends BMBBaseListFragment implements FollowedOrgListView {
    private FollowedOrgListAdapter adapter;
    private FollowedOrgListPresenter presenter;
    private String userId;

    public static FollowedOrgListFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("USER_ID", userId);
        FollowedOrgListFragment fragment = new FollowedOrgListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments userId stays null, and that null is what every load sends.
        if (getArguments() != null) {
            userId = getArguments().getString("USER_ID");
        }

        presenter = new FollowedOrgListPresenter(this);
        setPresenter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View parentView = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent and handed to the base list fragment as its empty-state view.
        final View emptyView = inflater.inflate(R.layout.empty_follow_list, null);
        initEmptyView(emptyView);
        return parentView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showInitLoading();
        // The first page uses an empty anchor and refresh true, so the adapter is reset rather
        // than appended to.
        presenter.loadFollowedOrgs(userId, "", 10, true);
    }

    @Override
    protected void initAdapter() {
        adapter = new FollowedOrgListAdapter(getActivity());
        setAdapter(adapter);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View v, View header) {
        // Returning false keeps pull-to-refresh from starting on this list.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FollowedOrgModel item = adapter.getItem(position);
        if (item != null) {
            final Intent intent = new Intent(getContext(), OrganizationProfileActivity.class);
            intent.putExtra("INTENT_ORG_ID", item.getId());
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void doRefresh() {
        presenter.loadFollowedOrgs(userId, "", 10, true);
    }

    @Override
    protected void doLoadMore() {
        if (adapter != null) {
            // The anchor of the last loaded item marks where the next page starts, and refresh
            // false makes showOrgs append that page.
            presenter.loadFollowedOrgs(userId, adapter.getLastAnchor(), 10, false);
        }
    }

    @Override
    protected void doReload() {
        presenter.loadFollowedOrgs(userId, "", 10, true);
    }

    @Override
    public void showOrgs(List<FollowedOrgModel> orgList, boolean refresh) {
        if (orgList != null) {
            if (refresh) {
                adapter.resetData(orgList);
            } else {
                adapter.appendData(orgList);
            }

            adapter.notifyDataSetChanged();
        }
        // True only for a full page of 10 or more, the same size every load asks for; a null or
        // shorter page passes false.
        showData(orgList != null && (orgList.size() >= 10));
    }

    @Override
    public void showOrgListError(String errorMsg, boolean refresh) {
        showData(false);
        ToastUtil.show(getContext(), errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Request code 100 matches the profile launch in onItemClick. A missing INTENT_IS_FOLLOW
        // extra counts as still followed, so only an explicit false removes the row.
        if (requestCode == 100) {
            final String orgId = data.getStringExtra("INTENT_ORG_ID");
            final boolean isFollow = data.getBooleanExtra("INTENT_IS_FOLLOW", true);
            if (!isFollow) {
                //unfollow org
                adapter.removeOrg(orgId);
                adapter.notifyDataSetChanged();
                showData();
            }
        }
    }
}
