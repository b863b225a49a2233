/*
 * Connects ReviewOrgVipActivity's view fields to its inflated layout, then releases them again.
 * bind looks up each view by id in source through the Finder. Where a field's type is narrower
 * than View, it casts the found view to that type. unbind sets the same thirteen fields back to
 * null. bind must run after the layout has been set, because every lookup is a required one and
 * ButterKnife fails when the view is absent.
 */
package com.jaltelin.baomingba.core.contacts.orgVip;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ReviewOrgVipActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.contacts.orgVip.ReviewOrgVipActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One scratch variable holds each lookup in turn. The description string names the target
    // field, so a failed lookup or cast reports which field it was.
    View view;
    view = finder.findRequiredView(source, R.id.user_img, "field 'mUserImg'");
    target.mUserImg = finder.castView(view, R.id.user_img, "field 'mUserImg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tags_wrapper, "field 'mTagsWrapper'");
    target.mTagsWrapper = finder.castView(view, R.id.tags_wrapper, "field 'mTagsWrapper'");
    view = finder.findRequiredView(source, R.id.no_tag_hint, "field 'mNoTagHint'");
    // mNoTagHint, mPostWrapper, mAggreeWrapper and mRefuseWRapper are declared as plain View, so
    // the found view is stored without a cast.
    target.mNoTagHint = view;
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.attend_time, "field 'mAttendTime'");
    target.mAttendTime = finder.castView(view, R.id.attend_time, "field 'mAttendTime'");
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tel, "field 'mTel'");
    target.mTel = finder.castView(view, R.id.tel, "field 'mTel'");
    view = finder.findRequiredView(source, R.id.id_card, "field 'mIdCard'");
    target.mIdCard = finder.castView(view, R.id.id_card, "field 'mIdCard'");
    view = finder.findRequiredView(source, R.id.go_to_post_wrapper, "field 'mPostWrapper'");
    target.mPostWrapper = view;
    view = finder.findRequiredView(source, R.id.aggree_wrapper, "field 'mAggreeWrapper'");
    target.mAggreeWrapper = view;
    view = finder.findRequiredView(source, R.id.refuse_wrapper, "field 'mRefuseWRapper'");
    target.mRefuseWRapper = view;
  }


  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity keeps no view references after unbinding,
    // and any later read of these fields gives null.
    target.mUserImg = null;
    target.mUserName = null;
    target.mTagsWrapper = null;
    target.mNoTagHint = null;
    target.mCreateTime = null;
    target.mAttendTime = null;
    target.mStatus = null;
    target.mName = null;
    target.mTel = null;
    target.mIdCard = null;
    target.mPostWrapper = null;
    target.mAggreeWrapper = null;
    target.mRefuseWRapper = null;
  }
}
