/*
 * Debounced click handler that calls onClickFollowLabel on the InnerGroupItemViewHolder it was
 * built for. The DebouncingOnClickListener base filters out rapid repeat taps.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowLabelClickListener extends DebouncingOnClickListener {
  final InnerGroupItemViewHolder target;

  final InnerGroupItemViewHolder$$ViewBinder binder;

  FollowLabelClickListener(InnerGroupItemViewHolder$$ViewBinder binder,
      InnerGroupItemViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickFollowLabel();
  }
}
