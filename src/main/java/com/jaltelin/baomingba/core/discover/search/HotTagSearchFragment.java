/*
 * Shows the events under one hot tag as a list, fetched through TagSearchPresenter in pages of 10
 * and drawn by DiscoverEventAdapter. Presenter answers arrive in showRecords or showMessage for
 * the first page, appendRecords or showLoadMoreError for later pages, and showVoted or
 * showVoteError for likes. Likes are matched to rows through the pendingLikes queue. As the
 * activity's SearchInputView, it reports type 262 and turns a typed query into an event search
 * page through activityListener.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.discover.DiscoverEventAdapter;
import com.jaltelin.baomingba.core.discover.LikeListener;
import com.jaltelin.baomingba.model.HotTagEventRecord;
import com.jaltelin.baomingba.model.TagModel;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.ArrayDeque;
import java.util.List;

/**
 * 热门话题
 */
public class HotTagSearchFragment extends BMBBaseListFragment implements LikeListener, HotTagView, SearchInputView {

    /**
     * Created in onCreateView, so it is null until the view exists.
     */
    private TagSearchPresenter presenter;

    private DiscoverEventAdapter<HotTagEventRecord> adapter;
    private TagModel searchTag;
    private int nextPage;
    private SearchTagCallback activityListener;
    private final ArrayDeque<Integer> pendingLikes = new ArrayDeque<>();

    /**
     * A null tag puts nothing in the bundle, so getParcelable later yields null and the first
     * search is made with a null tag.
     */
    public static HotTagSearchFragment newInstance(SearchTagCallback activityListener, TagModel searchTag) {
        HotTagSearchFragment f = new HotTagSearchFragment();
        f.setActivityListener(activityListener);
        Bundle arg = new Bundle();
        if (searchTag != null) {
            arg.putParcelable("ARG_SEARCH_TAG", searchTag);
        }
        f.setArguments(arg);
        return f;
    }

    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setDividerAttrs(getResources().getDimensionPixelOffset(R.dimen.discover_item_divier_height), new ColorDrawable(Color.TRANSPARENT));

        // The presenter is created with the view, so each new view gets one bound to this fragment
        // before searchEvents runs below.
        presenter = new TagSearchPresenter(this);
        setPresenter(presenter);
        setSupportLoadMore(false);
        setCanPullRefresh(false);
        // Dismissed by whichever of showRecords or showMessage answers the first request.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.show();
        initEmptyView(R.layout.empty_event_hot);
        searchTag = getArguments().getParcelable("ARG_SEARCH_TAG");
        // First page: no anchor, page size 10.
        presenter.searchEvents(searchTag, null, 10);
        showInit();
        return v;
    }

    @Override
    protected void initAdapter() {
        adapter = new DiscoverEventAdapter<>(getContext());
        adapter.setLikeListener(this);
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {
    }

    @Override
    protected void doLoadMore() {
        // Continues from the adapter's last anchor with the same page size of 10; the answer
        // arrives in appendRecords or showLoadMoreError.
        presenter.searchEventsPaged(searchTag, adapter.getLastAnchor(), 10);
    }

    @Override
    protected void doReload() {
    }

    @Override
    public void addHistory(String searchTerm) {
        // A typed query leaves the tag page: the activity opens an event search page of type 256
        // for the text.
        activityListener.onTagEdited(256, searchTerm);
    }

    @Override
    public void clearHistory() {
        // Clearing the input backs out of this page instead of resetting it.
        getActivity().onBackPressed();
    }

    @Override
    public int getHistorySize() {
        // 262 is in the event group, because 262 & 0xf00 = 256.
        return 262;
    }


    public void setActivityListener(SearchTagCallback activityListener) {
        this.activityListener = activityListener;
    }

    @Override
    public void showRecords(List<HotTagEventRecord> hotTagEventRecord) {
        adapter.setItems(hotTagEventRecord);
        adapter.notifyDataSetChanged();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A page of 10 or more records means more may follow; 7 records, for example, passes
        // false.
        showData(hotTagEventRecord.size() >= 10);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(getContext(), message, Toast.LENGTH_SHORT);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A failed or empty answer shows the list with no further loading.
        showData(false);
    }

    @Override
    public void onLikeChanged(String id, boolean favored, int position) {
        // Queues the row whose like is pending, and showVoted updates the rows in the order
        // the likes were made.
        pendingLikes.add(position);
        presenter.updateVote(id, favored);
    }

    @Override
    public void appendRecords(List<HotTagEventRecord> list) {
        adapter.addItems(list);
        adapter.notifyDataSetChanged();
        // Same rule for later pages: fewer than 10 new records ends loading more.
        notifyLoadMoreComplete(list.size() >= 10);
    }

    @Override
    public void showLoadMoreError(NetworkResponse error) {
        ToastUtil.show(getContext(), error.getMessage(), Toast.LENGTH_SHORT);
        notifyLoadMoreFail();
    }

    @Override
    public void showVoted(boolean favored) {
        // Each answer takes the oldest queued position, so answers are matched to likes in the
        // order the likes were sent. An answer with no pending position is ignored.
        Integer position = pendingLikes.poll();
        if (position == null) {
            return;
        }
        HotTagEventRecord item = adapter.getItems().get(position);
        item.setLiked(favored);
        // A like raises the count by one and an unlike lowers it; for example, 12 becomes 13 or
        // 11.
        item.setFavorCount(favored ? item.getFavorCount() + 1 : item.getFavorCount() - 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showVoteError(String message) {
        // A failed like leaves its row unchanged, but its place in the queue is used up.
        pendingLikes.poll();
    }
}
