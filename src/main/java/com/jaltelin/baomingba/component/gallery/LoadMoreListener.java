package com.jaltelin.baomingba.component.gallery;

/**
 * Checked on scroll, and onLoadMore runs only after canLoadMore returns true.
 */
public interface LoadMoreListener {

  /**
   * whether can load more or not
   *
   * @return can load more
   */
  boolean canLoadMore(WaterfallGalleryViewWrapper wrapper);

  /**
   * actions when loading more
   */
  void onLoadMore();
}
