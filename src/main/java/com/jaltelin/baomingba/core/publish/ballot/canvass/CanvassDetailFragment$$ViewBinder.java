/*
 * Binds the fifteen views of the canvass detail layout to the matching fields of a
 * CanvassDetailFragment, and clears them again. bind looks up each view by resource id in the
 * given source and casts it to the type of the field it fills. unbind nulls the same fields, so
 * the fragment holds no view references once its view is gone. bind must run before any code reads
 * these fields.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

/**
 * The type bound T lets the binder assign the fragment's package-private view fields directly,
 * which only works because those fields are not private and live in the same package.
 */
public class CanvassDetailFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.ballot.canvass.CanvassDetailFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is required, so a missing id fails at bind
    // time instead of leaving a field null.
    View view;
    view = finder.findRequiredView(source, R.id.go_to_canvass_wrapper, "field 'mGo2CanvassWrapper'");
    // The two wrapper fields are plain View, so the found view is assigned without a cast. The
    // other fields go through castView, which checks the view against the field's declared type
    // and names the quoted field if they do not match.
    target.mGo2CanvassWrapper = view;
    view = finder.findRequiredView(source, R.id.ballotNow, "field 'mBallotNow'");
    target.mBallotNow = finder.castView(view, R.id.ballotNow, "field 'mBallotNow'");
    view = finder.findRequiredView(source, R.id.canvass_detail_option_cover, "field 'mOptionCover'");
    target.mOptionCover = finder.castView(view, R.id.canvass_detail_option_cover, "field 'mOptionCover'");
    view = finder.findRequiredView(source, R.id.canvass_detail_option_head, "field 'mOptionHead'");
    target.mOptionHead = finder.castView(view, R.id.canvass_detail_option_head, "field 'mOptionHead'");
    view = finder.findRequiredView(source, R.id.canvass_detail_option_name, "field 'mOptionName'");
    target.mOptionName = finder.castView(view, R.id.canvass_detail_option_name, "field 'mOptionName'");
    view = finder.findRequiredView(source, R.id.canvass_detail_option_rank, "field 'mOptionRank'");
    target.mOptionRank = finder.castView(view, R.id.canvass_detail_option_rank, "field 'mOptionRank'");
    view = finder.findRequiredView(source, R.id.canvass_detail_option_count, "field 'mOptionCount'");
    target.mOptionCount = finder.castView(view, R.id.canvass_detail_option_count, "field 'mOptionCount'");
    view = finder.findRequiredView(source, R.id.canvass_detail_user_head, "field 'mUserHead'");
    target.mUserHead = finder.castView(view, R.id.canvass_detail_user_head, "field 'mUserHead'");
    view = finder.findRequiredView(source, R.id.canvass_detail_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.canvass_detail_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.canvass_detail_rank_desc, "field 'mUserRankDesc'");
    target.mUserRankDesc = finder.castView(view, R.id.canvass_detail_rank_desc, "field 'mUserRankDesc'");
    view = finder.findRequiredView(source, R.id.canvass_more_detail_wrapper, "field 'mCanvassMoreDetailWrapper'");
    target.mCanvassMoreDetailWrapper = view;
    view = finder.findRequiredView(source, R.id.canvass_detail_title, "field 'mDetailTitle'");
    target.mDetailTitle = finder.castView(view, R.id.canvass_detail_title, "field 'mDetailTitle'");
    view = finder.findRequiredView(source, R.id.canvass_detail_property, "field 'mDetailProperty'");
    target.mDetailProperty = finder.castView(view, R.id.canvass_detail_property, "field 'mDetailProperty'");
    view = finder.findRequiredView(source, R.id.canvass_detail_end_time, "field 'mDetailEndTime'");
    target.mDetailEndTime = finder.castView(view, R.id.canvass_detail_end_time, "field 'mDetailEndTime'");
    view = finder.findRequiredView(source, R.id.canvass_detail_intro_web, "field 'mEventContent'");
    target.mEventContent = finder.castView(view, R.id.canvass_detail_intro_web, "field 'mEventContent'");
  }

  /**
   * Nulls every field that bind set, in the same order, releasing the view hierarchy. The fragment
   * must not touch these fields again until bind runs.
   */
  @Override
  public void unbind(T target) {
    target.mGo2CanvassWrapper = null;
    target.mBallotNow = null;
    target.mOptionCover = null;
    target.mOptionHead = null;
    target.mOptionName = null;
    target.mOptionRank = null;
    target.mOptionCount = null;
    target.mUserHead = null;
    target.mUserName = null;
    target.mUserRankDesc = null;
    target.mCanvassMoreDetailWrapper = null;
    target.mDetailTitle = null;
    target.mDetailProperty = null;
    target.mDetailEndTime = null;
    target.mEventContent = null;
  }
}
