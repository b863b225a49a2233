/*
 * Debounced click handler that forwards a tap to InnerGroupItemViewHolder.onClickGroup. Rapid
 * repeat taps are filtered by the DebouncingOnClickListener base.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupClickListener extends DebouncingOnClickListener {
  final InnerGroupItemViewHolder target;

  final InnerGroupItemViewHolder$$ViewBinder binder;

  GroupClickListener(InnerGroupItemViewHolder$$ViewBinder binder,
      InnerGroupItemViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickGroup();
  }
}
