/*
 * List view with a footer that drives paging. When the last row comes into view while the status
 * is LOAD_STATUS_NONE, it switches to LOAD_STATUS_LOADING and calls the load handler. The caller
 * then reports the outcome through setLoadComplete or showLoadFailed. The view registers itself as
 * its own scroll listener and forwards each callback to the listener given to setOnScrollListener.
 * The footer swaps between a dot animation and a text label according to loadStatus, and tapping
 * the label in the failed or complete state retries the load.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.infrastructure.view.DotProgressBar;

/**
 * 加载更多
 */
public class BMBLoadMoreListView extends ListView implements View.OnClickListener, AbsListView.OnScrollListener {

    /**
     * External listener; the base list view's own listener slot holds this view, see initView.
     */
    private OnScrollListener scrollListener;
    private View footerView;
    private TextView nonLoadingLabel;
    private DotProgressBar dotLoadingView;
    private View loadingLayout;
    /**
     * Starts true so the constructor adds the footer; afterwards it records whether the footer is
     * attached.
     */
    private boolean canLoadMore = true;
    /**
     * One of the LOAD_STATUS_* values; createFooter resets it to LOAD_STATUS_CLEAR, which hides
     * both the loading layout and the label.
     */
    private int loadStatus;
    private LoadBeginListener loadMoreHandler;

    public BMBLoadMoreListView(Context context) {
        this(context, null);
    }

    public BMBLoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMBLoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        if (canLoadMore) {
            createFooter();
            addFooterView(footerView);
        }
        // Calling super bypasses the override below, which only stores an external listener.
        super.setOnScrollListener(this);
    }

    public void setCanLoadMore(boolean canLoad) {
        // Acts only on a change, so repeated calls never add the same footer twice.
        if (this.canLoadMore != canLoad) {
            if (canLoad) {
                if (footerView == null) {
                    createFooter();
                }
                addFooterView(footerView);
            } else {
                removeFooterView(footerView);
            }
            this.canLoadMore = canLoad;
        }
    }

    private void createFooter() {
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.listview_loading_footer, this, false);
        loadingLayout = footerView.findViewById(R.id.loading_layout);
        nonLoadingLabel = (TextView) footerView.findViewById(R.id.non_loading_label);
        dotLoadingView = (DotProgressBar) footerView.findViewById(R.id.dot_loading_view);
        dotLoadingView.stopAnimation();
        nonLoadingLabel.setOnClickListener(this);
        loadStatus = LOAD_STATUS_CLEAR;
    }

    /**
     * Re-attaches the footer first if paging was turned off. Passing the current status again does
     * nothing, so a running animation is not restarted.
     */
    public void setLoadStatus(int status) {
        if (!canLoadMore) {
            setCanLoadMore(true);
        }
        if (loadStatus != status) {
            if (status == LOAD_STATUS_LOADING) {
                loadingLayout.setVisibility(VISIBLE);
                nonLoadingLabel.setVisibility(GONE);
                dotLoadingView.startAnimation();
            } else if (status == LOAD_STATUS_FAILED) {
                loadingLayout.setVisibility(GONE);
                nonLoadingLabel.setVisibility(VISIBLE);
                nonLoadingLabel.setText("加载失败，点击重试");
                dotLoadingView.stopAnimation();
            } else if(status == LOAD_STATUS_COMPLETE) {
                loadingLayout.setVisibility(GONE);
                nonLoadingLabel.setVisibility(VISIBLE);
                nonLoadingLabel.setText("全部加载完毕");
                dotLoadingView.stopAnimation();
            } else if (status == LOAD_STATUS_NONE) {
                loadingLayout.setVisibility(VISIBLE);
                nonLoadingLabel.setVisibility(GONE);
                dotLoadingView.stopAnimation();
            } else if (status == LOAD_STATUS_CLEAR) {
                loadingLayout.setVisibility(GONE);
                nonLoadingLabel.setVisibility(GONE);
                dotLoadingView.stopAnimation();
            }
            DebugLog.logDebug("Haoyu", "load more listview switch status to " + status);
            loadStatus = status;
        }
    }

    /**
     * showTip true puts the footer back in LOAD_STATUS_NONE, so reaching the end again starts
     * another load; false shows the fixed completion text in LOAD_STATUS_COMPLETE.
     */
    public void setLoadComplete(boolean showTip) {
        if(showTip) {
            setLoadStatus(LOAD_STATUS_NONE);
        } else {
            setLoadStatus(LOAD_STATUS_COMPLETE);
        }
    }

    public void showLoadFailed() {
        setLoadStatus(LOAD_STATUS_FAILED);
    }

    /**
     * Numeric codes of the footer states; setLoadStatus matches against them, and any other value
     * is only logged and stored.
     */
    final static int LOAD_STATUS_NONE = 2;
    final static int LOAD_STATUS_LOADING = 1;
    final static int LOAD_STATUS_FAILED = 4;
    final static int LOAD_STATUS_COMPLETE = 3;
    final static int LOAD_STATUS_CLEAR = 0;
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With the footer attached, totalItemCount includes it, so this fires when the footer is
        // on screen. Example: 20 rows plus the footer give 21 items; when the last visible
        // position is 20, 20 + 1 == 21 and a load can start.
        if (getLastVisiblePosition() + 1 == totalItemCount) {
            // Requiring LOAD_STATUS_NONE stops repeated scroll callbacks from starting a second
            // load while one is in progress.
            if (loadStatus == LOAD_STATUS_NONE && loadMoreHandler != null) {
                setLoadStatus(LOAD_STATUS_LOADING);
                loadMoreHandler.onLoadBegin();
            }
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public OnScrollListener getOnScrollListener() {
        return scrollListener;
    }

    public void setLoadingFooterBackGroundColor(int color) {
        if (footerView != null) {
            footerView.setBackgroundColor(color);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == nonLoadingLabel) {
            // Retry path: FAILED and COMPLETE are the two states in which the label is visible.
            if ((loadStatus == LOAD_STATUS_FAILED || loadStatus == LOAD_STATUS_COMPLETE) && loadMoreHandler != null) {
                setLoadStatus(LOAD_STATUS_LOADING);
                loadMoreHandler.onLoadBegin();
            }
        }
    }

    public void setLoadMoreHandler(LoadBeginListener loadMoreHandler) {
        this.loadMoreHandler = loadMoreHandler;
    }
}
