/*
 * Shows the ballot list of one event with paged loading. onCreate reads the id from the arguments
 * and creates the presenter, and onViewCreated starts the first load. The presenter answers
 * through the BallotListView methods, which reset or append the adapter's data and pass on whether
 * more pages exist. A host-set BallotListener hears empty-state changes and invite button taps.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.manage.review.ReviewRefreshEvent;
import com.jaltelin.baomingba.model.BallotItem;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class BallotListFragment extends BMBBaseListFragment implements View.OnClickListener, BallotListView{

    private static final String ARG_ID = "ARG_ID";
    String eventId;
    private BallotListener listener;

    public void setListener(BallotListener listener) {
        this.listener = listener;
    }

    /**
     * The id is stored under ARG_ID, so it survives the fragment being recreated from its
     * arguments.
     */
    public static BallotListFragment newInstance(String deviceId) {
        BallotListFragment fragment = new BallotListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    BallotListPresenter presenter;
    BallotListAdapter ballotAdapter;

    public BallotListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventId = getArguments().getString(ARG_ID);
        }

        // The presenter is made here, before onViewCreated, which needs it to start the first
        // load.
        presenter = new BallotListPresenter(this);
        setPresenter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initEmptyView(R.layout.empty_review_signup);
        // Taps on invite_btn go to onClick, which forwards them to the listener if one is set.
        view.findViewById(R.id.invite_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showInitLoading();
        if (presenter != null) {
            presenter.loadFirstPage(eventId);
        }
    }

    @Override
    protected void initAdapter() {
        ballotAdapter = new BallotListAdapter(getActivity());
        setAdapter(ballotAdapter);
    }

    @Override
    protected void doRefresh() {
        if (presenter != null) {
            presenter.loadFirstPage(eventId);
        }

    }

    @Override
    protected void doLoadMore() {
        // The anchor of the last loaded item tells the server where the next page starts. The
        // presenter sends it as the page token.
        String anchor = ballotAdapter.getLastAnchor();
        if (presenter != null){
            presenter.loadNextPage(eventId, anchor);
        }
    }

    @Override
    protected void doReload() {

    }

    @Override
    public void showFirstPage(List<BallotItem> models, boolean hasMore) {
        // A first page replaces all rows, so a refresh leaves no rows from an older load.
        ballotAdapter.resetData(models);
        ballotAdapter.notifyDataSetChanged();
        showData(hasMore);

        // Posts a ReviewRefreshEvent to subscribers of the default EventBus. It carries the loaded
        // item count and the current account's email.
        EventBus.getDefault().post(new ReviewRefreshEvent(0, false, models.size(), models.size(), 0, 0, AccountManager.getInstance().toUserInfo().getEmail()));

        if (listener != null) {
            // The listener hears true when the first page holds no items. For example, zero items
            // gives true and three gives false.
            listener.onEmptyStateChanged(models == null || models.size() == 0);
        }
    }

    @Override
    public void showFirstPageError(String message) {
        showData();
    }

    @Override
    public void showNextPage(List<BallotItem> models, boolean hasMore) {
        // Later pages are appended after the rows already shown, unlike showFirstPage, which
        // replaces them.
        ballotAdapter.appendData(models);
        ballotAdapter.notifyDataSetChanged();
        showData(hasMore);
    }

    @Override
    public void showNextPageError(String message) {
        showData();
        ToastUtil.show(getActivity(), "数据加载出错 " + message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.invite_btn) {
            notifyInvite();
        }
    }

    private void notifyInvite() {
        if (listener != null) {
            listener.onInviteClicked();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Returning false tells the pull-to-refresh frame not to start a refresh from a pull
        // gesture.
        return false;
    }
}
