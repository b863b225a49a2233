/*
 * Shows the hot-events list, and starts loading through a delayed task only once its view exists
 * and it is visible to the user. It owns a HotEvtPresenter created together with the view, routes
 * refresh, reload and load-more to it, and gets results back through the HotEventsView methods.
 * Likes are sent through the presenter while their row positions wait in a queue for the reply.
 * EventBus login, like and comment events from elsewhere update matching rows in place and save
 * them.
 */
package com.jaltelin.baomingba.core.discover.hot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.core.discover.DiscoverEventAdapter;
import com.jaltelin.baomingba.core.discover.LikeListener;
import com.jaltelin.baomingba.core.model.LoginEvent;
import com.jaltelin.baomingba.core.model.NamedFlag;
import com.jaltelin.baomingba.core.model.NamedSwitch;
import com.jaltelin.baomingba.model.discover.HotEvtRecord;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayDeque;
import java.util.List;

import de.greenrobot.event.EventBus;

public class HotEvtFragment extends BMBBaseListFragment implements LikeListener, HotEventsView {

    public static HotEvtFragment newInstance() {
        HotEvtFragment f = new HotEvtFragment();
        return f;
    }

    /**
     * Set by HotLoadTask when it finishes, so that later visibility changes do not start another
     * load.
     */
    boolean dataLoaded;
    private boolean viewCreated;
    private boolean visibleToUser;

    /**
     * Visibility can be reported before or after the view is made, so both this method and
     * onCreateView try loadIfReady.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }
    
    /**
     * All three conditions are needed, and the task reaches the presenter, which exists only after
     * onCreateView.
     */
    protected void loadIfReady() {
        if (viewCreated && visibleToUser && !dataLoaded) {
            new HotLoadTask(this).execute();
        }
    }
    
    DiscoverEventAdapter<HotEvtRecord> adapter;
    HotEvtPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for LoginEvent, NamedSwitch and NamedFlag posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        int itemDividerHeight = getResources().getDimensionPixelOffset(R.dimen.discover_item_divier_height);
        setDividerAttrs(itemDividerHeight, new ColorDrawable(Color.TRANSPARENT));
        initEmptyView(R.layout.empty_event_hot);
        // Every path that uses the presenter depends on this assignment having run.
        presenter = new HotEvtPresenter(this);
        setPresenter(presenter);
        viewCreated = true;
        loadIfReady();
        return v;
    }

    /**
     * Passing false makes the cached load go on to fetch the network first page.
     */
    final void reloadCached() {
        presenter.loadCached(false);
    }
    
    @Override
    protected void initAdapter() {
        adapter = new DiscoverEventAdapter<HotEvtRecord>(getActivity());
        adapter.setLikeListener(this);
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {
        presenter.refresh();
    }

    @Override
    protected void doLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    protected void doReload() {
        presenter.refresh();
    }
    
    /**
     * Positions of likes still waiting for a reply, oldest first. Each reply handled by setHasMore
     * or showWarning removes one.
     */
    final ArrayDeque<Integer> pendingLikes = new ArrayDeque<>();

    @Override
    public void onLikeChanged(String eid, boolean newLiked, int position) {
        // The position is queued for setHasMore, which applies the results to the rows in the
        // order the likes were made.
        pendingLikes.add(position);
        presenter.setLiked(eid, newLiked);
    }

    @Override
    public void showEvents(List<HotEvtRecord> records, boolean more) {
        adapter.setItems(records);
        adapter.notifyDataSetChanged();
        showData(more);
    }

    @Override
    public void showLoadMoreError(String msg) {
        notifyLoadMoreFail();
    }

    @Override
    public void showMessage(String msg) {
        showData();
    }

    @Override
    public void showWarning(String message) {
        // A failed like leaves its row unchanged, but its place in the queue is used up.
        pendingLikes.poll();
    }

    @Override
    public void setHasMore(boolean like) {
        // Applies a finished like or unlike to the row queued in onLikeChanged. A count of 5
        // becomes 6 on like and 4 on unlike.
        Integer position = pendingLikes.poll();
        if (position == null) {
            return;
        }
        // The position was recorded when the like was made, so it indexes the items list as it
        // stood then.
        HotEvtRecord rec = adapter.getItems().get(position);
        rec.setLiked(like);
        rec.setFavorCount(like ? rec.getFavorCount() + 1 : rec.getFavorCount() - 1);
        presenter.updateRecord(rec);
        refreshItem(rec);
    }
    
    // Rebinds the visible row that shows the given record
    private void refreshItem(HotEvtRecord record) {
        // Only visible rows are searched, and a row matches by identity rather than equals.
        if (mListView != null) {
            int vis = mListView.getFirstVisiblePosition();
            int lastVis = mListView.getLastVisiblePosition();
            for (int i = vis; i <= lastVis; i++) {
                Object viewRec = mListView.getItemAtPosition(i);
                if (record == viewRec) {
                    // Children are indexed from the first visible row: a first visible position of
                    // 4 and a match at 6 give child 2. Passing that child to getView lets the
                    // adapter rebind it in place.
                    View view = mListView.getChildAt(i - vis);
                    adapter.getView(i, view, mListView);
                    break;
                }
            }
        }
    }

    public void onEvent(LoginEvent dummy) {
        // After a login the cached list is reloaded, and because reloadCached passes false, the
        // first page is then fetched again.
        showInitLoading();
        reloadCached();
    }
    
    public void onEvent(NamedSwitch named) {
        // The event id is matched against the list, and isLiked gives the new liked state. A blank
        // id or no match changes nothing.
        if (!StringUtil.isBlank(named.getEventId())) {
            List<HotEvtRecord> list = adapter.getItems();
            int position = -1;
            for (int i = 0; i < list.size(); i++) {
                if (named.getEventId().equals(list.get(i).getEventId())) {
                    position = i;
                    break;
                }
            }
            if(-1==position){
                return;
            }
            // The changed record is saved through the presenter, and its row is rebound if it is
            // visible.
            HotEvtRecord dm = list.get(position);
            if (dm != null) {
                dm.setLiked(named.isLiked());
                dm.setFavorCount(named.isLiked() ? dm.getFavorCount() + 1 : dm.getFavorCount() - 1);
                presenter.updateRecord(dm);
                refreshItem(dm);
            }
        }
    }
    
    public void onEvent(NamedFlag named) {
        // The event id is matched against the list. When isCommentAdded is true one comment is
        // added, otherwise one is taken away.
        if (!StringUtil.isBlank(named.getEventId())) {
            List<HotEvtRecord> list = adapter.getItems();
            int position = -1;
            for (int i = 0; i < list.size(); i++) {
                if (named.getEventId().equals(list.get(i).getEventId())) {
                    position = i;
                    break;
                }
            }
            if(-1==position){
                return;
            }
            HotEvtRecord dm = list.get(position);
            if (dm != null) {
                // A count of 3 becomes 4 when a comment is added and 2 when one is removed.
                int commentCount = dm.getCommentCount();
                if (named.isCommentAdded()) {
                    commentCount++;
                } else {
                    commentCount--;
                }
                dm.setCommentCount(commentCount);
                presenter.updateRecord(dm);
                refreshItem(dm);
            }
        }
    }
}
