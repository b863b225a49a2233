/*
 * Connects the ballot form's view fields to the views in an inflated layout, and releases them
 * again. bind looks up each field's view by resource id in source with findRequiredView, which in
 * ButterKnife throws if the view is absent and names the field in the message. Typed fields also
 * go through castView, which casts to the field's declared type. unbind nulls the same seventeen
 * fields that bind sets, so a fragment's view can be dropped without the fields keeping it
 * reachable.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * The type bound T lets the same binder serve BallotFragment and any subclass, writing straight
 * into its package-visible fields.
 */
public class BallotFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.ballot.BallotFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Passing the id and field description to both calls makes any error name the exact field,
    // whether the view is missing or has the wrong type.
    target.mBallotTitle = finder.castView((View) finder.findRequiredView(source, R.id.ballot_title_input, "field 'mBallotTitle'"), R.id.ballot_title_input, "field 'mBallotTitle'");
    target.mBallotDetail = finder.castView((View) finder.findRequiredView(source, R.id.ballot_detail_input, "field 'mBallotDetail'"), R.id.ballot_detail_input, "field 'mBallotDetail'");
    // Wrapper, add and footer fields are plain View, so no cast is needed; they are only used for
    // clicks and visibility.
    target.mOrganizerWrapper = finder.findRequiredView(source, R.id.ballot_organizer_wrapper, "field 'mOrganizerWrapper'");
    target.mOrganizerName = finder.castView((View) finder.findRequiredView(source, R.id.ballot_organizer_name, "field 'mOrganizerName'"), R.id.ballot_organizer_name, "field 'mOrganizerName'");
    target.mBallotNumLimit = finder.castView((View) finder.findRequiredView(source, R.id.ballot_num_limit, "field 'mBallotNumLimit'"), R.id.ballot_num_limit, "field 'mBallotNumLimit'");
    target.mBallotFrequencyLimitWrapper = finder.findRequiredView(source, R.id.ballot_frequency_limit_wrapper, "field 'mBallotFrequencyLimitWrapper'");
    target.mBallotFrequencyLimit = finder.castView((View) finder.findRequiredView(source, R.id.ballot_frequency_limit, "field 'mBallotFrequencyLimit'"), R.id.ballot_frequency_limit, "field 'mBallotFrequencyLimit'");
    target.mBallotCutOffLimitWrapper = finder.findRequiredView(source, R.id.ballot_cutoff_limit_wrapper, "field 'mBallotCutOffLimitWrapper'");
    target.mBallotAddView = finder.findRequiredView(source, R.id.ballot_item_add, "field 'mBallotAddView'");
    target.mBallotCutOffLimit = finder.castView((View) finder.findRequiredView(source, R.id.ballot_cutoff_limit, "field 'mBallotCutOffLimit'"), R.id.ballot_cutoff_limit, "field 'mBallotCutOffLimit'");
    target.mBallotOptionTitle = finder.castView((View) finder.findRequiredView(source, R.id.ballot_option_title, "field 'mBallotOptionTitle'"), R.id.ballot_option_title, "field 'mBallotOptionTitle'");
    target.mBallotNow = finder.castView((View) finder.findRequiredView(source, R.id.ballotNow, "field 'mBallotNow'"), R.id.ballotNow, "field 'mBallotNow'");
    target.mBallotAnonymousWrapper = finder.findRequiredView(source, R.id.ballot_anonymous_wrapper, "field 'mBallotAnonymousWrapper'");
    target.anonymousSwitch = finder.castView((View) finder.findRequiredView(source, R.id.ballot_anonymous, "field 'anonymousSwitch'"), R.id.ballot_anonymous, "field 'anonymousSwitch'");
    target.mBallotValidatePhoneWrapper = finder.findRequiredView(source, R.id.ballot_validate_phone_wrapper, "field 'mBallotValidatePhoneWrapper'");
    target.validatePhoneSwitch = finder.castView((View) finder.findRequiredView(source, R.id.ballot_validate_phone, "field 'validatePhoneSwitch'"), R.id.ballot_validate_phone, "field 'validatePhoneSwitch'");
    target.mBallotFooter = finder.findRequiredView(source, R.id.ballot_footer_wrapper, "field 'mBallotFooter'");
  }

  /**
   * Every field assigned in bind is cleared here; a field added to bind needs a matching line
   * here, or it keeps the old view after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mBallotTitle = null;
    target.mBallotDetail = null;
    target.mOrganizerWrapper = null;
    target.mOrganizerName = null;
    target.mBallotNumLimit = null;
    target.mBallotFrequencyLimitWrapper = null;
    target.mBallotFrequencyLimit = null;
    target.mBallotCutOffLimitWrapper = null;
    target.mBallotAddView = null;
    target.mBallotCutOffLimit = null;
    target.mBallotOptionTitle = null;
    target.mBallotNow = null;
    target.mBallotAnonymousWrapper = null;
    target.anonymousSwitch = null;
    target.mBallotValidatePhoneWrapper = null;
    target.validatePhoneSwitch = null;
    target.mBallotFooter = null;
  }
}
