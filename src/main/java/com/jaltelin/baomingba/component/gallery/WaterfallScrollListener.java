/*
 * Scroll listener that asks the wrapper's load-more handler to load when a span's last visible
 * item is the adapter's final item. It reads the wrapper's layoutManager, adapter and
 * loadMoreHandler on every scroll event.
 */
package com.jaltelin.baomingba.component.gallery;

import android.support.v7.widget.RecyclerView;

class WaterfallScrollListener extends RecyclerView.OnScrollListener {

  final WaterfallGalleryViewWrapper wrapper;

  WaterfallScrollListener(WaterfallGalleryViewWrapper wrapper) {
    super();
    this.wrapper = wrapper;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    int[] positions = wrapper.layoutManager.findLastVisibleItemPositions(null);
    // Each entry is one span's last visible position. The check runs only when getHasMore returns
    // false, and break keeps onLoadMore to one call per scroll event.
    for (int i = 0; i < positions.length; i++) {
      if (null != wrapper.adapter && !wrapper.adapter.getHasMore()
          && positions[i] == wrapper.adapter.getItemCount() - 1
          && null != wrapper.loadMoreHandler) {
        if (wrapper.loadMoreHandler.canLoadMore(wrapper)) {
          wrapper.loadMoreHandler.onLoadMore();
          break;
        }
      }
    }
  }
}
