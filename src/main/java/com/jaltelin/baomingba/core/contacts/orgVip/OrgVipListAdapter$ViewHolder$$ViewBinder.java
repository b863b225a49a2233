/*
 * Fills the seven view fields of an OrgVipListAdapter.ViewHolder from its row by id, and nulls
 * them all again on unbind.
 */
package com.jaltelin.baomingba.core.contacts.orgVip;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * Binds the @Bind fields of OrgVipListAdapter.ViewHolder by id.
 */
public class OrgVipListAdapter$ViewHolder$$ViewBinder<T extends OrgVipListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: a row that lacks any of these ids makes bind throw, with the
    // field's name in the message.
    target.mUserImg = finder.castView((View) finder.findRequiredView(source, R.id.user_img, "field 'mUserImg'"), R.id.user_img, "field 'mUserImg'");
    target.mUserName = finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'mUserName'"), R.id.user_name, "field 'mUserName'");
    target.mCreateTime = finder.castView((View) finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'"), R.id.create_time, "field 'mCreateTime'");
    target.mAttendTime = finder.castView((View) finder.findRequiredView(source, R.id.attend_time, "field 'mAttendTime'"), R.id.attend_time, "field 'mAttendTime'");
    target.mName = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
    target.mTel = finder.castView((View) finder.findRequiredView(source, R.id.tel, "field 'mTel'"), R.id.tel, "field 'mTel'");
    // castView converts each view to the field's declared type, so a view of another type fails at
    // that point.
    target.mIdCard = finder.castView((View) finder.findRequiredView(source, R.id.id_card, "field 'mIdCard'"), R.id.id_card, "field 'mIdCard'");
  }

  @Override public void unbind(T target) {
    // This list must stay in step with bind. A field added there but not cleared here leaves the
    // holder referencing a view after unbind.
    target.mUserImg = null;
    target.mUserName = null;
    target.mCreateTime = null;
    target.mAttendTime = null;
    target.mName = null;
    target.mTel = null;
    target.mIdCard = null;
  }
}
