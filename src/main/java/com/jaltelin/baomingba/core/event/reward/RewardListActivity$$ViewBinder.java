/*
 * Fills RewardListActivity's view fields from the given source by id and clears them again on
 * unbind. Each lookup uses findRequiredView, so a missing id fails binding with a message naming
 * the field. castView converts each view to its field's declared type.
 */
package com.jaltelin.baomingba.core.event.reward;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class RewardListActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.event.reward.RewardListActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingRotateView'");
    target.mLoadingRotateView = finder.castView(view, R.id.loading, "field 'mLoadingRotateView'");
    view = finder.findRequiredView(source, R.id.reward_detail_user_count_sticky, "field 'mStickyUserCount'");
    // mStickyUserCount is declared as a plain View, so it is assigned without a cast.
    target.mStickyUserCount = view;
    view = finder.findRequiredView(source, R.id.reward_detail_user_count_text, "field 'mStickyUserCountText'");
    target.mStickyUserCountText = finder.castView(view, R.id.reward_detail_user_count_text, "field 'mStickyUserCountText'");
    view = finder.findRequiredView(source, R.id.reward_list_title, "field 'mRewardListTitle'");
    target.mRewardListTitle = finder.castView(view, R.id.reward_list_title, "field 'mRewardListTitle'");
  }

  /**
   * After unbind the activity holds no references to these views, so they must not be used until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mLoadingRotateView = null;
    target.mStickyUserCount = null;
    target.mStickyUserCountText = null;
    target.mRewardListTitle = null;
  }
}
