/*
 * Wraps a two-column staggered RecyclerView in a vertical LinearLayout and swaps it for an
 * empty-gallery view when the adapter reports no photos. setAdapter registers the wrapper as the
 * adapter's LoadingStateListener. setState turns a numeric state into the adapter's hasMore flag.
 * isScrolledToTop reports whether the first item is fully visible. A WaterfallScrollListener built
 * with this wrapper is attached to the list, and loadMoreHandler is only stored and returned here.
 */
package com.jaltelin.baomingba.component.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jaltelin.baomingba.R;

public class WaterfallGalleryViewWrapper extends LinearLayout implements LoadingStateListener {

    private final int spanCount = 2;

    private RecyclerView recyclerView;
    WaterfallGalleryAdapter adapter;
    StaggeredGridLayoutManager layoutManager;
    LoadMoreListener loadMoreHandler;

    private boolean emptyShown = false;
    private View emptyView;
    private int state;

    public WaterfallGalleryViewWrapper(Context context) {
        this(context, null);
    }

    public WaterfallGalleryViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterfallGalleryViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecyclerView();
    }

    private void initRecyclerView() {
        setOrientation(LinearLayout.VERTICAL);
        recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.waterfall_recycler_view, null, false);
        addView(recyclerView);
        layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // Lets the layout manager move items between columns to close gaps left by photos of
        // differing heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new WaterfallScrollListener(this));
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The flag is true when setPhotos got a null or empty list, so true shows the empty view.
        // That view is inflated and added once and afterwards only toggled.
        if (isLoading) {
            if (recyclerView != null) recyclerView.setVisibility(View.GONE);
            if (emptyView == null) {
                emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_event_gallery, this, false);
                addView(emptyView);
            }
            emptyView.setVisibility(View.VISIBLE);
            emptyShown = true;
        } else {
            if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
            if (recyclerView != null && recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            emptyShown = false;
        }
    }

    public void setLoadMoreHandler(LoadMoreListener loadMoreHandler) {
        this.loadMoreHandler = loadMoreHandler;
    }

    public LoadMoreListener getLoadMoreHandler() {
        return loadMoreHandler;
    }

    public void setAdapter(WaterfallGalleryAdapter adapter) {
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.setStateListener(this);
        }
        recyclerView.setAdapter(adapter);
    }

    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    public void setState(int state) {
        // State 1 only records itself. State 2 sets hasMore true, and any other value is stored as
        // 3 with hasMore false. States other than 1 use the adapter, so setAdapter must come
        // first.
        if (state == 1) {
            this.state = 1;
        } else if (state == 2) {
            this.state = 2;
            adapter.setHasMore(true);
        } else {
            this.state = 3;
            adapter.setHasMore(false);
        }
    }

    public boolean isScrolledToTop() {
        if (!emptyShown) {
            // Gives one position per span. For two spans, [0, 1] counts as at the top and [4, 5]
            // does not.
            int[] firstVisibleItemPositions = layoutManager.findFirstCompletelyVisibleItemPositions(null);
            for (int i : firstVisibleItemPositions) {
                if (i == 0) return true;
            }
            return false;
        }
        // While the empty view is shown, the list counts as being at the top.
        return true;
    }
}
