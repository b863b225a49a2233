/*
 * Shows one event's details in a list, filled by EventDetailContentPresenter or, in preview mode,
 * directly from a model passed in the arguments. Each loaded model is handed to the attached
 * EventDetailHost as well as to the adapter. Scroll callbacks turn the visible row range into a
 * header offset and a setLoading flag on the host. EventBus events reload the detail with
 * renewMode true, and pull-to-refresh and load-more map to presenter calls.
 */
package com.jaltelin.baomingba.core.event;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.event.component.WidgetListAdapter;
import com.jaltelin.baomingba.core.model.LoginEvent;
import com.jaltelin.baomingba.core.model.VoucherStatusEvent;
import com.jaltelin.baomingba.core.model.NamedFlag;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.DebugLog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EventDetailContentFragment extends WidgetListBaseFragment implements AbsListView.OnScrollListener, CommentInputProvider, EventDetailView {

    private String eventId;
    private boolean previewMode;
    private EventDetailModel eventDetail;
    private EventDetailStat stat;
    private EventDetailAdapter adapter;
    private EventDetailContentPresenter presenter;
    /**
     * 513 scrolls to comments, 514 to sign-ups and 515 to the tip. Any other value scrolls
     * nowhere.
     */
    private int anchor;
    private EventDetailHost host;
    /**
     * Last value passed to host.setLoading, so the host is called only when it changes. It starts
     * as true.
     */
    private boolean inputBarVisible = true;

    @Override
    public BMBCommentInputBar getInputBar() {
        // Null until onAttach has set the host.
        return host == null ? null : host.getCommentInputBar();
    }

    @Override
    public void onDataChanged() {
        // Posts VisibleRangeRunnable on the list with a 100 ms delay rather than measuring inline.
        mListView.postDelayed(new VisibleRangeRunnable(this) , 100);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws ClassCastException if the activity does not implement EventDetailHost.
        host = (EventDetailHost)activity;
    }

    /**
     * The argument keys must match the ones read back in onCreate.
     */
    public static EventDetailContentFragment newInstance(String eventId, boolean previewMode, int anchor, EventDetailModel eventDetailModel, EventDetailStat stat) {
        EventDetailContentFragment fragment = new EventDetailContentFragment();
        Bundle args = new Bundle();
        args.putString("ARG_EVENT_ID", eventId);
        args.putBoolean("ARG_PREVIEW", previewMode);
        args.putParcelable("ARG_MODEL", eventDetailModel);
        args.putInt("ARG_ANCHOR", anchor);
        args.putParcelable("ARG_SRC_STAT", stat);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses this fragment for another event. It needs the view to exist, because mListView is
     * used, and in preview mode eventDetail must be non-null or loadData throws.
     */
    public void updateArguments(String eventId, boolean previewMode, int anchor, EventDetailModel eventDetail, EventDetailStat stat) {
        this.eventId = eventId;
        this.eventDetail = eventDetail;
        this.anchor = anchor;
        this.previewMode = previewMode;
        this.stat = stat;

        mListView.setSelection(0);

        loadData();
    }

    public EventDetailContentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, eventId and the models stay null, previewMode is false and anchor is
        // 0.
        if (getArguments() != null) {
            Bundle args = getArguments();

            eventId = args.getString("ARG_EVENT_ID");
            previewMode = args.getBoolean("ARG_PREVIEW", false);
            eventDetail = args.getParcelable("ARG_MODEL");
            stat = args.getParcelable("ARG_SRC_STAT");
            anchor = args.getInt("ARG_ANCHOR");
        }

        // The presenter must exist before onViewCreated calls loadData. EventBus registration here
        // is paired with unregister in onDestroy.
        presenter = new EventDetailContentPresenter(this);
        setPresenter(presenter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initErrorView(R.layout.err_event_detail_deleted);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setLoadingFooterBackGroundColor(Color.WHITE);
        if (getView() != null) getView().setBackgroundColor(Color.WHITE);
        mListView.setOnScrollListener(this);

        // Loads only after the list is configured. It relies on adapter having been set by
        // createListComponent.
        loadData();
    }

    private void loadData() {
        // Preview needs no network: the passed model is shown, pull-refresh and load-more are
        // turned off, and the host gets auxFlag 0 and renewMode false.
        if (previewMode) {
            if (eventDetail == null) {
                throw new RuntimeException("You must pass a EventDetailModel to EventDetailPage for preview! ");
            }

            adapter.setPreviewMode(true);
            adapter.setEventDetail(eventDetail);
            setCanPullRefresh(false);
            setSupportLoadMore(false);
            if (host != null) host.bindEventDetail(eventDetail, 0, false);
        } else {
            // Otherwise a loading view is shown and the result arrives through showEventDetail or
            // showEventDetailError.
            showInitLoading();
            presenter.loadEventDetail(eventId, stat, false);
        }
    }

    @Override
    protected WidgetListAdapter createListComponent() {
        adapter = new EventDetailAdapter();
        adapter.setHost(this);
        return adapter;
    }

    @Override
    public void showEventDetail(EventDetailModel ed, long auxFlag, boolean renewMode) {
        eventDetail = ed;
        if (host != null) host.bindEventDetail(ed, auxFlag, renewMode);

        adapter.setPreviewMode(false);
        adapter.setEventDetail(eventDetail);
        // The flag comes from hasIntro: 2 comments give false and 3 or more give true, always
        // false in preview.
        showData(hasIntro(ed));
    }

    private boolean hasIntro(EventDetailModel ed) {
        if (!previewMode) {
            List<CommentModel> comments = ed.getComments();
            if (comments != null && comments.size() >= 3) {
                return true;
            }
        }
        return false;
    }

    final void scrollToAnchor() {
        // Each anchor is consumed once, because it is reset to 512 afterwards.
        if (anchor == 513) {
            scrollToComment();
        } else if (anchor == 514) {
            scrollToSignUps();
        } else if (anchor == 515) {
            scrollToTip();
        }
        anchor = 512;
    }

    public void scrollToSignUps() {
        int p = adapter.getSignUpsPosition();
        // -1 means the adapter has no such row, so nothing scrolls.
        if (p != -1) scrollTo(p);
    }

    private void scrollTo(int p) {
        mListView.setSelection(p);
        // After jumping, FragmentRefreshRunnable is posted 50 ms later.
        mListView.postDelayed(new FragmentRefreshRunnable(this), 50);
    }

    private void scrollToComment() {
        int p = adapter.getCommentPosition();
        if (p != -1) scrollTo(p);
    }

    public void scrollToGroup() {
        int p = adapter.getGroupPosition();
        if (p != -1) scrollTo(p);
    }

    public void scrollToTip() {
        int p = adapter.getTipPosition();
        if (p != -1) scrollTo(p);
    }

    @Override
    public void showEventDetailError(NetworkResponse response) {
        // Ends any pull refresh first so the spinner does not stay.
        if (mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
        // Code 117 and code 121 each show a non-cancelable dialog with its own dismiss listener.
        // Any other code shows a toast with the server message, and every case ends in showError.
        if (response.getCode() == 117) {
            // 活动被发起者删除
            new SmartDialogBuilder(getContext())
                    .setMessage("该活动已被发布者删除")
                    .setConfirmText("确定")
                    .setCancelable(false)
                    .setOnDismissListener(new ErrorDialogDismissListener(this))
                    .show();
        } else if (response.getCode() == 121) {
            // 活动因违规被禁止访问
            new SmartDialogBuilder(getContext())
                    .setMessage("活动涉及违规、敏感内容，禁止访问")
                    .setConfirmText("确定")
                    .setCancelable(false)
                    .setOnDismissListener(new ForbiddenDialogDismissListener(this))
                    .show();
        } else {
            ToastUtil.show(getContext(), "加载活动详情失败:" + response.getMessage(), 0);
        }
        showError();
    }

    @Override
    public void showComments(List<CommentModel> comments, boolean hasMore) {
        // Requires eventDetail and its comment list to be non-null. New pages are appended to the
        // existing list.
        eventDetail.getComments().addAll(comments);
        adapter.scrollToComments();
        notifyLoadMoreComplete(hasMore);
    }

    @Override
    public void showMessage(String s) {
        // The message text is ignored; only load-more is marked as failed.
        notifyLoadMoreFail();
    }

    /**
     * NamedFlag, LoginEvent and VoucherStatusEvent each reload with the original stat and
     * renewMode true.
     */
    public void onEvent(NamedFlag event) {
        presenter.loadEventDetail(eventId, stat, true);
    }

    public void onEvent(LoginEvent event) {
        presenter.loadEventDetail(eventId, stat, true);
    }

    public void onEvent(VoucherStatusEvent voucherStatus) {
        presenter.loadEventDetail(eventId, stat, true);
    }

    @Override
    protected void doRefresh() {
        // User refresh drops the stat, while doReload also drops it but uses renewMode false.
        presenter.loadEventDetail(eventId, null, true);
    }

    @Override
    protected void doLoadMore() {
        // Paging is keyed by the last loaded comment id.
        presenter.loadComments(eventId, adapter.getLastCommentId());
    }

    @Override
    protected void doReload() {
        presenter.loadEventDetail(eventId, null, false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only logs the state; it has no effect on layout.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            DebugLog.logDebug("Junli", "scroll state: touch scroll ");
        } else if (scrollState == SCROLL_STATE_IDLE) {
            DebugLog.logDebug("Junli", "scroll state: idle");
        } else if (scrollState == SCROLL_STATE_FLING) {
            DebugLog.logDebug("Junli", "scroll state: fling");
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skips empty lists. For first 3 and count 4 the range is 3 to 6.
        if (visibleItemCount == 0 || totalItemCount == 0) return;
        updateHeaderAndInput(firstVisibleItem, firstVisibleItem + visibleItemCount - 1);
    }

    static void updateVisibleRange(EventDetailContentFragment fragment, int firstVisibleItem, int lastVisibleItem) {
        // Ignores a range whose last index is below its first, as happens when the list has no
        // children.
        if (lastVisibleItem >= firstVisibleItem) fragment.updateHeaderAndInput(firstVisibleItem, lastVisibleItem);
    }

    /**
     * Re-reads the header offset and the input bar state for the rows now on screen.
     */
    public void refresh() {
        updateVisibleRange(this, mListView.getFirstVisiblePosition(), mListView.getLastVisiblePosition());
    }

    /**
     * The footer changed, so the visible rows are measured again.
     */
    public void prepareLayout() {
        refresh();
    }

    /**
     * No ballot option was chosen: the ballot options are brought into view.
     */
    public void onHide() {
        scrollToGroup();
    }

    /**
     * Ends a pull refresh still showing.
     */
    public void release() {
        if (mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
    }

    private void updateHeaderAndInput(int firstVisibleItem, int lastVisibleItem) {
        if (adapter.shouldShowPhotos()) {
            // With the top row on screen, the offset is how far it has scrolled over its height
            // minus the host's scroll offset. For example, height 600 and scroll offset 100 give a
            // range of 500, so top -250 gives 0.5, and top -600 gives 1.2, clamped to 1. Any later
            // row gives 1. Requires host to be attached.
            if (firstVisibleItem == 0) {
                View v = mListView.getChildAt(0);
                int range = v.getHeight() - host.getScrollOffset();
                float offset = (float)-v.getTop() / range;
                if (offset > 1) offset = 1;
                if (host != null) host.setHeaderOffset(offset);
            } else {
                if (host != null) host.setHeaderOffset(1);
            }
        }

        if (adapter.isDataReady()) {
            int cp = adapter.getCommentPosition();
            // Only acts when the comment row is on screen. Its child index is taken relative to
            // the first visible row.
            if (cp != -1 && cp >= firstVisibleItem && cp <= lastVisibleItem) {
                View v = mListView.getChildAt(cp - firstVisibleItem);
                View c = adapter.getCommentsView();
                // Compares the comment view's top within the screen with the host offset. Row top
                // 300 plus inner top 50 gives 350, which is over an offset of 120, so visible is
                // true.
                boolean visible = v.getTop() + c.getTop() > host.getScrollOffset();
                // Calls the host only when the flag flips.
                if (inputBarVisible != visible) {
                    host.setLoading(visible);
                    inputBarVisible = visible;
                }
            }
        }
    }
}
