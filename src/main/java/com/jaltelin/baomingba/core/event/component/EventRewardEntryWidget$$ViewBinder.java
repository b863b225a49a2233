/*
 * Looks up the reward image and the description text by id in the given source, casts each to its
 * field type and stores it in the widget. unbind sets both fields back to null. findRequiredView
 * fails when either id is missing, so the layout must contain both.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventRewardEntryWidget$$ViewBinder<T extends com.jaltelin.baomingba.core.event.component.EventRewardEntryWidget> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reward_image, "field 'mBtnReward'");
    target.mBtnReward = finder.castView(view, R.id.reward_image, "field 'mBtnReward'");
    view = finder.findRequiredView(source, R.id.reward_description, "field 'mRewardDesc'");
    target.mRewardDesc = finder.castView(view, R.id.reward_description, "field 'mRewardDesc'");
  }

  @Override public void unbind(T target) {
    target.mBtnReward = null;
    target.mRewardDesc = null;
  }
}
