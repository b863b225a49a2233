/*
 * Base fragment for a list screen that combines a pull-to-refresh frame, a list with a load-more
 * footer, and separate panels for initial, loading, empty and error content. Subclasses supply the
 * adapter in initAdapter and do the loading in doRefresh, doLoadMore and doReload. A pull calls
 * onRefreshBegin, reaching the bottom calls onLoadBegin, and the reload button calls onReload.
 * When a load finishes, the subclass calls showData, showError or a notify method. Those calls
 * close the refresh header or the footer and choose the visible panel through setState. The flags
 * mIsRefreshing and mIsLoadingMore record which load is pending, so each completion call acts only
 * on a load that is still open.
 */
package com.jaltelin.baomingba.component;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBLoadMoreListView;
import com.jaltelin.baomingba.component.customView.BMBLoadingView;
import com.jaltelin.baomingba.component.customView.BMBSunPtrHeader;
import com.jaltelin.baomingba.component.customView.LoadBeginListener;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.ref.WeakReference;

public abstract class BMBBaseListFragment extends BMBBaseFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, LoadBeginListener, PtrHandler {
    /**
     * Panel states read by setState; HALFLOAINDG shows the loading view on top of the visible
     * list, while INITLOADING shows the loading view alone.
     */
    private static final int INIT = 0;
    private static final int INITLOADING = 1;
    private static final int HALFLOAINDG = 2;
    private final static int LOADED = 3;
    private static final int ERR = 4;

    public static final int PAGE_SIZE = 10;
    public BMBLoadMoreListView mListView;
    protected PtrFrameLayout mPtrFrame;
    private BMBLoadingView mLoadingView;
    private BaseAdapter mListAdapter;
    private FrameLayout mEmptyFrame;
    private FrameLayout mErrFrame;
    private FrameLayout mInitFrame;

    /**
     * Posted with a delay by goTopAndRefresh; the weak reference lets the fragment be collected
     * while the post is pending, in which case run does nothing.
     */
    private static class ListRefreshRunnable implements Runnable {
        private WeakReference<BMBBaseListFragment> mFgReference;

        ListRefreshRunnable(BMBBaseListFragment fragment) {
            this.mFgReference = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            BMBBaseListFragment fragment = mFgReference.get();
            if (fragment != null) {
                fragment.mPtrFrame.autoRefresh();
            }
        }
    }

    /**
     * Temporary scroll listener that wraps the list's own listener and forwards every event to it,
     * so image pausing and load-more detection keep working while it is installed.
     */
    private static class PullRefreshHost implements AbsListView.OnScrollListener {
        private WeakReference<BMBBaseListFragment> mFgReference;
        private AbsListView.OnScrollListener mOriginalListener;

        public PullRefreshHost(BMBBaseListFragment fragment, AbsListView.OnScrollListener originalListener) {
            this.mFgReference = new WeakReference<>(fragment);
            this.mOriginalListener = originalListener;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mOriginalListener != null) {
                mOriginalListener.onScrollStateChanged(view, scrollState);
            }
            // State 0 is AbsListView.SCROLL_STATE_IDLE: once the smooth scroll to the top settles,
            // refresh starts and the original listener is put back, so this wrapper fires only
            // once.
            if (scrollState == 0&& mFgReference.get() != null) {
                BMBBaseListFragment fragment = mFgReference.get();
                fragment.mPtrFrame.autoRefresh();
                view.setOnScrollListener(mOriginalListener);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mOriginalListener != null) {
                mOriginalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }

    private FragmentWeakHandler mHandler = new FragmentWeakHandler(this);
    private boolean mCanPullRefresh = true;
    private boolean mIsRefreshing = false;
    private boolean mIsLoadingMore = false;

    /**
     * Last state applied by setState, package-visible.
     */
    int mState;

    static class ReloadClickListener implements View.OnClickListener {
        private WeakReference<BMBBaseListFragment> mFgReference;

        public ReloadClickListener(BMBBaseListFragment fg) {
            mFgReference = new WeakReference<>(fg);
        }

        @Override
        public void onClick(View v) {
            if (mFgReference.get() != null) {
                mFgReference.get().onReload();
            }
        }
    }

    protected void setDividerAttrs(int height, Drawable dividers) {
        if (mListView != null) {
            mListView.setDivider(dividers);
            mListView.setDividerHeight(height);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be looked up before initAdapter runs, because the subclass is expected to
        // call setAdapter, which uses mListView.
        View rootView = inflater.inflate(R.layout.fragment_base_list, container, false);
        mPtrFrame = (PtrFrameLayout) rootView.findViewById(R.id.ptr_frame);
        mEmptyFrame = (FrameLayout) rootView.findViewById(R.id.empty_container);
        mLoadingView = (BMBLoadingView) rootView.findViewById(R.id.loading_view);
        mErrFrame = (FrameLayout) rootView.findViewById(R.id.err_container);
        mInitFrame = (FrameLayout) rootView.findViewById(R.id.init_container);
        View reload = rootView.findViewById(R.id.reload_btn);
        reload.setOnClickListener(new ReloadClickListener(this));
        BMBSunPtrHeader header = new BMBSunPtrHeader(getActivity());
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(this);
        // The header decides how far the user must pull before a refresh starts and how much of it
        // stays visible during loading.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(header.getRationOfHeaderToRefresh());
        mPtrFrame.setOffsetToKeepHeaderWhileLoading(header.getOffsetToKeepHeaderWhileLoading());
        mListView = (BMBLoadMoreListView) rootView.findViewById(R.id.hot_event_list);
        // Pauses image loading while the list scrolls and while it flings; goTopAndRefresh later
        // wraps this same listener.
        PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
        mListView.setOnScrollListener(listener);
        initAdapter();
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setLoadMoreHandler(this);
        return rootView;
    }

    /**
     * Scrolls the list to the top and then starts a refresh; an empty list (no child views yet) is
     * left alone.
     */
    public void goTopAndRefresh() {
        if (mListView == null || mListView.getChildCount() <= 0) {
            return;
        }
        // Already at the first row: the scroll is short, so a fixed 100 ms delay is used before
        // refreshing; otherwise the refresh waits for the scroll to go idle.
        if (mListView.getFirstVisiblePosition() <= 0) {
            mListView.smoothScrollToPosition(0);
            mListView.postDelayed(new ListRefreshRunnable(this), 100);
        } else {
            mListView.smoothScrollToPosition(0);
            AbsListView.OnScrollListener originalListener = mListView.getOnScrollListener();
            mListView.setOnScrollListener(new PullRefreshHost(this, originalListener));
        }
    }

    protected abstract void initAdapter();

    /**
     * Must be called before any setState(LOADED), which reads the adapter's count to choose
     * between the list and the empty panel.
     */
    public void setAdapter(BaseAdapter adapter) {
        mListAdapter = adapter;
        mListView.setAdapter(mListAdapter);
    }

    /**
     * Adds without clearing, so repeated calls stack empty views; the error-view setters below
     * clear their frame first.
     */
    public void initEmptyView(View emptyView) {
        mEmptyFrame.addView(emptyView);
    }

    public void initEmptyView(int emptyViewId) {
        View emptyView = LayoutInflater.from(getActivity()).inflate(emptyViewId, null);
        mEmptyFrame.addView(emptyView);
    }

    public View initErrorView(int errViewId) {
        mErrFrame.removeAllViews();
        // With attachToRoot true, LayoutInflater returns the root, so this returns mErrFrame, not
        // the inflated child; setInitView(int) likewise returns mInitFrame.
        View errorView = LayoutInflater.from(getContext()).inflate(errViewId, mErrFrame, true);
        return errorView;
    }

    public void initErrorView(View errorView) {
        mErrFrame.removeAllViews();
        mErrFrame.addView(errorView);
    }

    public View setInitView(int initViewId) {
        return LayoutInflater.from(getActivity()).inflate(initViewId, mInitFrame, true);
    }

    public void setInitView(View view) {
        mInitFrame.addView(view);
    }

    protected void setSupportLoadMore(boolean canLoadMore) {
        mListView.setCanLoadMore(canLoadMore);
    }

    protected void setCanPullRefresh(boolean canPullRefresh) {
        if (mCanPullRefresh != canPullRefresh) {
            mCanPullRefresh = canPullRefresh;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A disabled pull blocks the gesture outright; otherwise the default check allows it only
        // when the content is scrolled to its top.
        return !mCanPullRefresh ? false : PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The flag is set before doRefresh so that a completion call made during or after
        // doRefresh closes the header.
        mIsRefreshing = true;
        doRefresh();
    }

    /*
     * interface implementation
     */
    @Override
    public void onLoadBegin() {
        mIsLoadingMore = true;
        doLoadMore();
    }

    /**
     * Hides every panel first (the list only becomes INVISIBLE, so it keeps its layout), then
     * shows the ones for the state; an unknown state leaves all of them hidden.
     */
    private void setState(int state) {
        mPtrFrame.setVisibility(View.INVISIBLE);
        mEmptyFrame.setVisibility(View.GONE);
        mErrFrame.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mInitFrame.setVisibility(View.GONE);
        switch (state) {
            case INIT:
                mInitFrame.setVisibility(View.VISIBLE);
                break;
            case INITLOADING:
                mLoadingView.setVisibility(View.VISIBLE);
                break;
            case HALFLOAINDG:
                mLoadingView.setVisibility(View.VISIBLE);
                mPtrFrame.setVisibility(View.VISIBLE);
                break;
            case LOADED:
                mPtrFrame.setVisibility(View.VISIBLE);
                // An adapter with zero rows swaps the list for the empty panel; e.g. a refresh
                // that returns no rows ends on the empty view, not on a blank list.
                if (mListAdapter.getCount() <= 0) {
                    mEmptyFrame.setVisibility(View.VISIBLE);
                    mPtrFrame.setVisibility(View.GONE);
                } else {
                    mPtrFrame.setVisibility(View.VISIBLE);
                    mEmptyFrame.setVisibility(View.GONE);
                }
                break;
            case ERR:
                // An error also ends any pending refresh and resets the footer with loadComplete
                // false.
                restoreRefreshAndLoadMoreStatus(false);
                mErrFrame.setVisibility(View.VISIBLE);
                break;
        }
        mState = state;
    }

    public void showError() {
        setState(ERR);
    }

    /**
     * Ends both a pending refresh and a pending load-more, passes loadComplete to the footer, then
     * shows the list or the empty panel.
     */
    public void showData(boolean loadComplete) {
        restoreRefreshAndLoadMoreStatus(loadComplete);
        setState(LOADED);
    }

    /**
     * Closes only the refresh header; a pending load-more flag is left as it is.
     */
    public void showData() {
        if (mIsRefreshing) {
            mPtrFrame.refreshComplete();
            mIsRefreshing = false;
        }
        setState(LOADED);
    }

    private void restoreRefreshAndLoadMoreStatus(boolean loadComplete) {
        if (mIsRefreshing) {
            mPtrFrame.refreshComplete();
            mIsRefreshing = false;
        }
        // Unlike notifyLoadMoreComplete, this sets the footer even when no load-more is pending.
        mListView.setLoadComplete(loadComplete);
        mIsLoadingMore = false;
    }

    protected void showInit() {
        setState(INIT);
    }

    protected void showHalfLoading() {
        setState(HALFLOAINDG);
    }

    public void showInitLoading() {
        setState(INITLOADING);
    }

    protected void notifyRefreshComplete() {
        if (mIsRefreshing) {
            mPtrFrame.refreshComplete();
            mIsRefreshing = false;
        }
    }

    /**
     * Only acts while a load-more is pending, so a late or repeated call does not change the
     * footer.
     */
    public void notifyLoadMoreComplete(boolean loadComplete) {
        if (mIsLoadingMore) {
            mListView.setLoadComplete(loadComplete);
            mIsLoadingMore = false;
        }
    }

    public void notifyLoadMoreFail() {
        if (mIsLoadingMore) {
            mListView.showLoadFailed();
            mIsLoadingMore=false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    /**
     * Reached from the reload button in the error panel; shows the full-screen loading view before
     * the subclass reloads.
     */
    public void  onReload() {
        setState(INITLOADING);
        doReload();
    }

    /**
     * called to load more when the user reached the bottom of the list
     */
    protected abstract void doLoadMore();

    /**
     * called to refresh the current list view when the user pulls to refresh
     */
    protected abstract void doRefresh();

    /**
     * Called by onReload after the loading panel is shown; the subclass is expected to finish with
     * showData or showError.
     */
    protected abstract void doReload();
}
