/*
 * Debounced click handler that forwards a tap to GroupRecommendViewHolder.onGroupSeeMore. Rapid
 * repeat taps are filtered by the DebouncingOnClickListener base.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeeMoreClickListener extends DebouncingOnClickListener {
  final GroupRecommendViewHolder target;

  final GroupRecommendViewHolder$$ViewBinder binder;

  SeeMoreClickListener(GroupRecommendViewHolder$$ViewBinder binder,
      GroupRecommendViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onGroupSeeMore();
  }
}
