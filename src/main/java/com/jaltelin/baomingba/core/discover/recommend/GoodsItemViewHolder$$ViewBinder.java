/*
 * Fills a GoodsItemViewHolder's view fields from a root view and clears them again. bind looks up
 * each id in source, casts the view to the field's type, and gives the cover image a debouncing
 * click listener that calls target.onClickImage. unbind sets the same five fields back to null.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GoodsItemViewHolder$$ViewBinder<T extends GoodsItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted string only labels
    // that error.
    view = finder.findRequiredView(source, R.id.cover_wrapper, "field 'mCoverWrapper'");
    target.mCoverWrapper = view;
    // The same lookup result serves both the mCover field and the click listener attached below.
    view = finder.findRequiredView(source, R.id.goods_cover, "field 'mCover' and method 'onClickImage'");
    target.mCover = finder.castView(view, R.id.goods_cover, "field 'mCover'");
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so rapid
    // taps reach onClickImage only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickImage();
        }
      });
    view = finder.findRequiredView(source, R.id.goods_title, "field 'mGoodsTitle'");
    target.mGoodsTitle = finder.castView(view, R.id.goods_title, "field 'mGoodsTitle'");
    view = finder.findRequiredView(source, R.id.goods_sale_count, "field 'mGoodsSaleCount'");
    target.mGoodsSaleCount = finder.castView(view, R.id.goods_sale_count, "field 'mGoodsSaleCount'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'mGoodsPrice'");
    target.mGoodsPrice = finder.castView(view, R.id.goods_price, "field 'mGoodsPrice'");
  }

  @Override
  public void unbind(T target) {
    target.mCoverWrapper = null;
    target.mCover = null;
    target.mGoodsTitle = null;
    target.mGoodsSaleCount = null;
    target.mGoodsPrice = null;
  }
}
