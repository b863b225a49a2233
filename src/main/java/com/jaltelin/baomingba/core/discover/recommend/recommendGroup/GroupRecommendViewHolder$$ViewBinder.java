/*
 * ButterKnife binder for GroupRecommendViewHolder: bind finds the see-more view and attaches a
 * SeeMoreClickListener that holds the target.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

/**
 * Binds only the see-more click; no fields are bound, so unbind has nothing to clear.
 */
public class GroupRecommendViewHolder$$ViewBinder<T extends GroupRecommendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView puts this description in its failure message, so a layout without
    // recSeeMore fails to bind instead of leaving the click unset.
    view = finder.findRequiredView(source, R.id.recSeeMore, "method 'onGroupSeeMore'");
    view.setOnClickListener(new SeeMoreClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
