/*
 * Connects MoreSettingsActivity's annotated view fields to the views in its inflated layout, and
 * clears them again. bind looks up each view by resource id through the finder. Where the field
 * type is narrower than View, it casts the view to that type. It then writes the view straight
 * into the target's package-visible field. unbind sets the same nineteen fields back to null. The
 * activity calls ButterKnife.bind after setContentView, which routes here, so the layout must
 * already contain every id listed.
 */
package com.jaltelin.baomingba.core.manage.more;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.jaltelin.baomingba.R;

// Generated code from Butter Knife. Do not modify!
public class MoreSettingsActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.manage.more.MoreSettingsActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any one of these ids fails binding
   * at that lookup instead of leaving a null field. The quoted description names the field in that
   * failure. The order of lookups has no effect on the result.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Wrapper rows are stored as plain View, so no castView call is needed. The activity later
    // uses these row views for click listeners and to find their new-feature badges.
    view = finder.findRequiredView(source, R.id.period_wrapper, "field 'mSetEventPeriodView'");
    target.mSetEventPeriodView = view;
    view = finder.findRequiredView(source, R.id.period_title, "field 'mSetEventPeriodTitle'");
    // castView checks the found view against the field type, here TextView. An id that points at
    // the wrong kind of widget therefore fails at bind time rather than at first use.
    target.mSetEventPeriodTitle = finder.castView(view, R.id.period_title, "field 'mSetEventPeriodTitle'");
    view = finder.findRequiredView(source, R.id.event_period_text, "field 'mEventPeriodText'");
    target.mEventPeriodText = finder.castView(view, R.id.event_period_text, "field 'mEventPeriodText'");
    view = finder.findRequiredView(source, R.id.hide_signup_title, "field 'mHideSignupTitle'");
    target.mHideSignupTitle = finder.castView(view, R.id.hide_signup_title, "field 'mHideSignupTitle'");
    view = finder.findRequiredView(source, R.id.hide_signup_switch, "field 'mHideSignupSwitch'");
    // Switch fields are cast to SwitchButton, because the activity relies on its
    // setCheckedImmediately method.
    target.mHideSignupSwitch = finder.castView(view, R.id.hide_signup_switch, "field 'mHideSignupSwitch'");
    view = finder.findRequiredView(source, R.id.hide_address_title, "field 'mHideAddressTitle'");
    target.mHideAddressTitle = finder.castView(view, R.id.hide_address_title, "field 'mHideAddressTitle'");
    view = finder.findRequiredView(source, R.id.hide_address_switch, "field 'mHideAddressSwitch'");
    target.mHideAddressSwitch = finder.castView(view, R.id.hide_address_switch, "field 'mHideAddressSwitch'");
    view = finder.findRequiredView(source, R.id.only_sign_up_can_comment_wrapper, "field 'mOnlySignUpCanCommentView'");
    target.mOnlySignUpCanCommentView = view;
    view = finder.findRequiredView(source, R.id.only_sign_up_can_comment_title, "field 'mOnlySignupCanCommentTitle'");
    target.mOnlySignupCanCommentTitle = finder.castView(view, R.id.only_sign_up_can_comment_title, "field 'mOnlySignupCanCommentTitle'");
    view = finder.findRequiredView(source, R.id.only_sign_up_can_comment_switch, "field 'mOnlySignupCanCommentSwitch'");
    target.mOnlySignupCanCommentSwitch = finder.castView(view, R.id.only_sign_up_can_comment_switch, "field 'mOnlySignupCanCommentSwitch'");
    view = finder.findRequiredView(source, R.id.public_wrapper, "field 'mPublicView'");
    target.mPublicView = view;
    view = finder.findRequiredView(source, R.id.public_title, "field 'mPublicTitle'");
    target.mPublicTitle = finder.castView(view, R.id.public_title, "field 'mPublicTitle'");
    view = finder.findRequiredView(source, R.id.public_switch, "field 'mPublicSwitch'");
    target.mPublicSwitch = finder.castView(view, R.id.public_switch, "field 'mPublicSwitch'");
    view = finder.findRequiredView(source, R.id.block_switch, "field 'mBlockSwitch'");
    target.mBlockSwitch = finder.castView(view, R.id.block_switch, "field 'mBlockSwitch'");
    view = finder.findRequiredView(source, R.id.hide_photowall_switch, "field 'mPhotoWallSwitch'");
    target.mPhotoWallSwitch = finder.castView(view, R.id.hide_photowall_switch, "field 'mPhotoWallSwitch'");
    view = finder.findRequiredView(source, R.id.hide_photowall_title, "field 'mPhotoWallTitle'");
    target.mPhotoWallTitle = finder.castView(view, R.id.hide_photowall_title, "field 'mPhotoWallTitle'");
    view = finder.findRequiredView(source, R.id.hide_tip_switch, "field 'mTipControlSwitch'");
    target.mTipControlSwitch = finder.castView(view, R.id.hide_tip_switch, "field 'mTipControlSwitch'");
    view = finder.findRequiredView(source, R.id.hide_tip_title, "field 'mHideTipTitle'");
    target.mHideTipTitle = finder.castView(view, R.id.hide_tip_title, "field 'mHideTipTitle'");
    view = finder.findRequiredView(source, R.id.review_switch, "field 'mReviewSwitch'");
    target.mReviewSwitch = finder.castView(view, R.id.review_switch, "field 'mReviewSwitch'");
  }

  /**
   * Drops every reference that bind set, across the same nineteen fields. Afterwards the activity
   * holds no views, and a later bind starts from nulls. A field added to bind but not nulled here
   * would keep its view referenced.
   */
  @Override public void unbind(T target) {
    target.mSetEventPeriodView = null;
    target.mSetEventPeriodTitle = null;
    target.mEventPeriodText = null;
    target.mHideSignupTitle = null;
    target.mHideSignupSwitch = null;
    target.mHideAddressTitle = null;
    target.mHideAddressSwitch = null;
    target.mOnlySignUpCanCommentView = null;
    target.mOnlySignupCanCommentTitle = null;
    target.mOnlySignupCanCommentSwitch = null;
    target.mPublicView = null;
    target.mPublicTitle = null;
    target.mPublicSwitch = null;
    target.mBlockSwitch = null;
    target.mPhotoWallSwitch = null;
    target.mPhotoWallTitle = null;
    target.mTipControlSwitch = null;
    target.mHideTipTitle = null;
    target.mReviewSwitch = null;
  }
}
