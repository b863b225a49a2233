/*
 * List fragment of event records with a header that links to the recommended group list and the
 * expert list. The presenter is built in onCreateView and first loads cached records, while
 * refresh and reload load the first page and load-more loads the next. Like toggles are queued by
 * row position, and each onLikeResult or showLikeError takes the oldest position, so replies must
 * come back in request order. EventBus events received between onCreate and onDestroy reload data
 * or apply like and comment changes made elsewhere, then rebuild only the affected visible row.
 */
package com.jaltelin.baomingba.core.followed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.RelatedSpotManager;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.core.discover.DiscoverEventAdapter;
import com.jaltelin.baomingba.core.discover.LikeListener;
import com.jaltelin.baomingba.core.discover.flash.FlEvtPresenter;
import com.jaltelin.baomingba.core.discover.flash.FlEvtView;
import com.jaltelin.baomingba.core.model.NamedFlag;
import com.jaltelin.baomingba.core.model.NamedSwitch;
import com.jaltelin.baomingba.core.push.handler.PushMessageEvent;
import com.jaltelin.baomingba.model.discover.FlEvtRecord;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayDeque;
import java.util.List;

public class HomeFollowedEventFragment extends BMBBaseListFragment implements FlEvtView, LikeListener {

    DiscoverEventAdapter<FlEvtRecord> eventAdapter;

    FlEvtPresenter presenter;

    View emptyView;

    /**
     * Row positions of likes sent but not yet answered, oldest first, and each reply removes one.
     */
    final ArrayDeque<Integer> pendingLikes = new ArrayDeque<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life so push, like-switch and comment-flag events
        // arrive until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStart(){
        super.onStart();

    }
    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach(){
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Rows are separated by transparent gaps of the divider height dimension.
        this.setDividerAttrs(getResources().getDimensionPixelOffset(R.dimen.discover_item_divier_height),
                new ColorDrawable(Color.TRANSPARENT));
        // Inflated with no parent, then handed to initEmptyView.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_event_fl, null);
        initEmptyView(emptyView);
        presenter = new FlEvtPresenter(this);
        setPresenter(presenter);
        loadData();

        return view;
    }

    /**
     * loadData and loadLocal both read cached records through the presenter and differ only in the
     * flag passed, which is false here and true in loadLocal.
     */
    private void loadData() {
        presenter.loadCached(false);

    }

    /**
     * Only clears the presenter's cache and starts no load itself.
     */
    public void refreshData() {
        presenter.clearCache();

    }

    private void loadLocal() {
        presenter.loadCached(true);
    }

    private void addHeader() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_follow_evt_header, null);
        header.findViewById(R.id.event_discover_recommend_org).setOnClickListener(new OpenRecGroupListListener(this));
        header.findViewById(R.id.event_discover_expert).setOnClickListener(new OpenExpertListListener(this));

        // The header spans the list width and is fixed at 66 dp tall. AbsListView params are
        // needed because the list is its parent.
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getActivity(), 66)));
        mListView.addHeaderView(header);

    }


    @Override
    protected void initAdapter() {
        eventAdapter = new DiscoverEventAdapter<>(getActivity());
        eventAdapter.setLikeListener(this);
        // The header is added before setAdapter, so the list wraps the adapter with its header
        // from the start.
        addHeader();
        setAdapter(eventAdapter);

    }

    @Override
    protected void doRefresh() {
        presenter.loadFirstPage();
    }

    @Override
    protected void doLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    protected void doReload() {
        presenter.loadFirstPage();
    }

    @Override
    public void showLikeError(String msg) {
        // A failed like leaves its row unchanged, but its place in the queue is used up.
        pendingLikes.poll();
    }

    @Override
    public void onLikeChanged(String itemId, boolean shouldLike, int position) {
        // The position is queued; onLikeResult applies the results to the rows in the order the
        // likes were made.
        pendingLikes.add(position);
        presenter.setLiked(itemId, shouldLike);
    }

    @Override
    public void showRecords(List<FlEvtRecord> records, boolean hasMore) {

        // When the spot manager reports status 1, the presenter's cache is cleared, and the given
        // records are still shown.
        if (1 == RelatedSpotManager.getInstance().getStatus() && presenter != null) {
            refreshData();
        }

        eventAdapter.setItems(records);
        eventAdapter.notifyDataSetChanged();
        // Pull-to-refresh is turned off while the list is empty and turned back on once it has
        // rows.
        if (eventAdapter.getCount() <= 0) {
            setCanPullRefresh(false);
        } else {
            setCanPullRefresh(true);
        }
        showData(hasMore);
    }

    @Override
    public void showLoadMoreError(String message) {
        // After a failed next page, the current data is shown with hasMore false.
        showData(false);
    }

    @Override
    public void showRefreshError(String message) {
        showData();
    }

    @Override
    public void onLikeResult(boolean liked) {
        final List<FlEvtRecord> items = eventAdapter.getItems();
        // Takes the oldest queued position, and a reply with nothing queued is ignored.
        Integer position = pendingLikes.poll();
        if (position == null) {
            return;
        }
        FlEvtRecord record = items.get(position);
        record.setLiked(liked);
        // The favor count follows the new state, so 7 becomes 8 on a like and 6 on an unlike.
        record.setFavorCount(liked ? record.getFavorCount() + 1 : record.getFavorCount() - 1);
        // Hands the changed record to the presenter before its row is redrawn.
        presenter.updateRecord(record);
        refreshItem(record);
    }

    /**
     * Finds the record among the visible positions by identity and rebinds that child through the
     * list's own adapter. That adapter counts the header, so positions match the getChildAt
     * offsets.
     */
    private void refreshItem(FlEvtRecord record) {
        if (mListView != null) {
            int first = mListView.getFirstVisiblePosition();
            int last = mListView.getLastVisiblePosition();
            for (int index = first; index <= last; ++index) {
                if (record == mListView.getItemAtPosition(index)) {
                    final View view = mListView.getChildAt(index - first);
                    mListView.getAdapter().getView(index, view, mListView);
                    break;
                }
            }
        }
    }

    public void onEvent(PushMessageEvent event) {
        // Type 2 reloads through loadLocal. Type 1 turns pull-to-refresh back on if the list is
        // empty, then runs loadData. Other types are ignored.
        if (2 == event.getType()) {
            this.loadLocal();
        } else if (1 == event.getType()) {
            if (eventAdapter.getCount() <= 0) {
                setCanPullRefresh(true);
            }
            this.loadData();
        }

    }

    /**
     * The switch's event id is matched against the list, and isLiked becomes the like state. Blank
     * or unmatched ids change nothing.
     */
    public void onEvent(NamedSwitch switcher) {
        if (!StringUtil.isBlank(switcher.getEventId())) {
            final List<FlEvtRecord> items = eventAdapter.getItems();
            int idx = -1;
            for (int i = 0; i < items.size(); ++i) {
                if (switcher.getEventId().equals(items.get(i).getEventId())) {
                    idx = i;
                    break;
                }
            }
            if (-1 == idx) {
                return;
            }
            FlEvtRecord record = items.get(idx);
            if (record != null) {
                record.setLiked(switcher.isLiked());
                // Uses the same favor count rule as onLikeResult, so a like made elsewhere moves 7
                // to 8.
                record.setFavorCount(switcher.isLiked() ? record.getFavorCount() + 1 : record.getFavorCount() - 1);
                presenter.updateRecord(record);
                refreshItem(record);
            }
        }
    }

    /**
     * The flag's event id is matched against the list. isCommentAdded adds one comment, otherwise
     * one is removed, so 3 becomes 4 or 2.
     */
    public void onEvent(NamedFlag flag) {
        if (!StringUtil.isBlank(flag.getEventId())) {
            final List<FlEvtRecord> items = eventAdapter.getItems();
            int idx = -1;
            for (int i = 0; i < items.size(); ++i) {
                if (flag.getEventId().equals(items.get(i).getEventId())) {
                    idx = i;
                    break;
                }
            }
            if (-1 == idx) {
                return;
            }
            FlEvtRecord record = items.get(idx);
            if (record != null) {
                int count = record.getCommentCount();
                if (flag.isCommentAdded()) {
                    ++count;
                } else {
                    --count;
                }
                record.setCommentCount(count);

                // The changed record goes to the presenter, and the row is rebuilt only if it is
                // on screen.
                presenter.updateRecord(record);
                refreshItem(record);
            }
        }
    }
}
