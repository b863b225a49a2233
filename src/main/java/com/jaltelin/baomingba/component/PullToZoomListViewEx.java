package com.jaltelin.baomingba.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.jaltelin.baomingba.component.customView.LoadBeginListener;

/**
 * 下拉放大列表：头部图片随下拉变高，松手后缓动回原高度。
 * Pulling the header past the refresh offset asks the refresh delegate to refresh
 * (onDeleteVisibilityChanged(true)); while pulling, the delegate gets the pull as a rotation in
 * degrees (onPhotoSelected) to turn its loading icon. Near the end of the list the load-more
 * handler is asked for the next page, once per setLoadComplete.
 */
public class PullToZoomListViewEx extends ListView implements AbsListView.OnScrollListener {
    static final String TAG = "PullToZoomListViewEx";
    static final Interpolator sInterpolator = new QuinticEaseOutInterpolator();

    View zoomView;
    FrameLayout headerContainer;
    int headerHeight;
    private final ScalingRunnable scalingRunnable;
    private float lastY = -1;
    private int refreshOffset;
    private AbsListView.OnScrollListener extraListener;
    private LoadBeginListener loadMoreHandler;
    private ImageManageListener refreshDelegate;
    private boolean hasMore = true;
    private boolean loadingMore;

    public PullToZoomListViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomListViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PullToZoomListViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerContainer = new FrameLayout(context);
        scalingRunnable = new ScalingRunnable(this);
        refreshOffset = (int) (80 * context.getResources().getDisplayMetrics().density);
        super.setOnScrollListener(this);
    }

    /**
     * The view shown (and stretched) at the top of the list.
     */
    public void setZoomView(View view) {
        if (zoomView != null) {
            headerContainer.removeView(zoomView);
        } else {
            addHeaderView(headerContainer);
        }
        zoomView = view;
        headerContainer.addView(view);
    }

    public void setHeaderLayoutParams(AbsListView.LayoutParams params) {
        headerContainer.setLayoutParams(params);
        headerHeight = params.height;
    }

    public void setExtraListener(AbsListView.OnScrollListener listener) {
        this.extraListener = listener;
    }

    public void setLoadMoreHandler(LoadBeginListener handler) {
        this.loadMoreHandler = handler;
    }

    public void setRefreshDelegate(ImageManageListener delegate) {
        this.refreshDelegate = delegate;
    }

    /**
     * How far (in pixels) the header must be pulled for a refresh.
     */
    public void setRefreshOffset(int offset) {
        this.refreshOffset = offset;
    }

    /**
     * A page has arrived; hasMore says whether another may be asked for.
     */
    public void setLoadComplete(boolean hasMore) {
        this.hasMore = hasMore;
        this.loadingMore = false;
    }

    public void stopLoadMore() {
        this.loadingMore = false;
    }

    /**
     * The refresh is done: the header goes back to its height.
     */
    public void onRefreshComplete() {
        if (headerContainer.getHeight() > headerHeight && scalingRunnable.isFinished()) {
            scalingRunnable.start(200L);
        }
    }

    private boolean headerFullyShown() {
        return zoomView != null && headerHeight > 0 && getFirstVisiblePosition() == 0
                && getChildCount() > 0 && getChildAt(0).getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scalingRunnable.isFinished()) {
                    scalingRunnable.stop();
                }
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getY();
                }
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
                if (params != null && headerFullyShown() && (dy > 0 || params.height > headerHeight)) {
                    params.height = Math.max(headerHeight, (int) (params.height + dy / 2));
                    headerContainer.setLayoutParams(params);
                    if (refreshDelegate != null) {
                        refreshDelegate.onPhotoSelected((params.height - headerHeight) * 360 / Math.max(1, refreshOffset));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                ViewGroup.LayoutParams current = headerContainer.getLayoutParams();
                if (current != null && current.height > headerHeight) {
                    if (refreshDelegate != null) {
                        refreshDelegate.onDeleteVisibilityChanged(current.height - headerHeight >= refreshOffset);
                    }
                    scalingRunnable.start(200L);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (extraListener != null) {
            extraListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (extraListener != null) {
            extraListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (loadMoreHandler != null && hasMore && !loadingMore && totalItemCount > getHeaderViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
            loadingMore = true;
            loadMoreHandler.onLoadBegin();
        }
    }
}
