/*
 * ButterKnife binder for InnerGroupItemViewHolder that wires the actionFollow view to a
 * FollowLabelClickListener and the avatar view to a GroupClickListener, both holding the target.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

/**
 * Binds the follow-label and group clicks; no fields are bound, so unbind has nothing to clear.
 */
public class InnerGroupItemViewHolder$$ViewBinder<T extends InnerGroupItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionFollow, "method 'onClickFollowLabel'");
    view.setOnClickListener(new FollowLabelClickListener(this, target));
    // The group-open click is attached to the avatar only, so taps elsewhere in the item do not
    // open the group through this binder.
    view = finder.findRequiredView(source, R.id.avatar, "method 'onClickGroup'");
    view.setOnClickListener(new GroupClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
