/*
 * Debounced click handler that passes a tap on a goods item's image to that item holder's
 * onClickImage. The debouncing base class calls doClick only for the clicks it lets through.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsImageClickListener extends DebouncingOnClickListener {
    final GoodsItemViewHolder$$ViewBinder binder;

    final GoodsItemViewHolder target;

     GoodsImageClickListener(GoodsItemViewHolder$$ViewBinder goodsitemviewholder_viewbinder, GoodsItemViewHolder goodsitemviewholder) {
        binder = goodsitemviewholder_viewbinder;
        target = goodsitemviewholder;
    }

    @Override
    public void doClick(View view) {
        target.onClickImage();
    }
}
