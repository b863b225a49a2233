/*
 * Looks up the person-info screen's views by id in the given source, stores them in the activity's
 * fields, and attaches a new PersonInfoItemClickListener to each of the thirteen clickable ids.
 * unbind clears those fields again. Every lookup goes through ButterKnife's findRequiredView, so
 * binding fails with an error that quotes the field or method description when an id is missing
 * from the inflated layout. bind therefore has to run after the layout is set and before any field
 * is used. unbind resets only the fields and leaves the listeners attached to the views.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

/**
 * Generic over T, so the same binder serves PersonInfoActivity and any subclass of it. Fields are
 * assigned directly, so they must stay non-private in the activity.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Reused for the three views that are both stored in a field and given a click listener; the
    // other click targets are looked up inline.
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'onClick'");
    // castView converts the found View to the field's declared type, ImageView here; a type
    // mismatch makes binding fail with the given description.
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    // Every clickable view gets its own listener instance, built from this binder and the target.
    view.setOnClickListener(new PersonInfoItemClickListener(this, target));
    target.mNickName = finder.castView(finder.findRequiredView(source, R.id.nickname, "field 'mNickName'"), R.id.nickname, "field 'mNickName'");
    target.mName = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
    target.mGender = finder.castView(finder.findRequiredView(source, R.id.gender, "field 'mGender'"), R.id.gender, "field 'mGender'");
    target.mBirth = finder.castView(finder.findRequiredView(source, R.id.birthday, "field 'mBirth'"), R.id.birthday, "field 'mBirth'");
    target.mEmail = finder.castView(finder.findRequiredView(source, R.id.email, "field 'mEmail'"), R.id.email, "field 'mEmail'");
    target.mTags = finder.castView(finder.findRequiredView(source, R.id.tags, "field 'mTags'"), R.id.tags, "field 'mTags'");
    target.mLocation = finder.castView(finder.findRequiredView(source, R.id.location, "field 'mLocation'"), R.id.location, "field 'mLocation'");
    target.mIdentity = finder.castView(finder.findRequiredView(source, R.id.identity, "field 'mIdentity'"), R.id.identity, "field 'mIdentity'");
    target.mSchool = finder.castView(finder.findRequiredView(source, R.id.school, "field 'mSchool'"), R.id.school, "field 'mSchool'");
    // Red-spot markers are declared as plain Views, so they are stored without a cast.
    target.nickNameRedSpot = finder.findRequiredView(source, R.id.nickname_red_spot, "field 'nickNameRedSpot'");
    target.tagsRedSpot = finder.findRequiredView(source, R.id.tags_red_spot, "field 'tagsRedSpot'");
    target.locationRedSpot = finder.findRequiredView(source, R.id.location_red_spot, "field 'locationRedSpot'");
    target.identityRedSpot = finder.findRequiredView(source, R.id.identity_red_spot, "field 'identityRedSpot'");
    target.schoolRedSpot = finder.findRequiredView(source, R.id.school_red_spot, "field 'schoolRedSpot'");
    view = finder.findRequiredView(source, R.id.school_wrapper, "field 'mSchoolWrapper' and method 'onClick'");
    target.mSchoolWrapper = view;
    view.setOnClickListener(new PersonInfoItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.introduce_wrapper, "field 'mIntroduceWrapper' and method 'onClick'");
    target.mIntroduceWrapper = view;
    view.setOnClickListener(new PersonInfoItemClickListener(this, target));
    target.introduceRedSpot = finder.findRequiredView(source, R.id.introduce_red_spot, "field 'introduceRedSpot'");
    target.mIntroduce = finder.castView(finder.findRequiredView(source, R.id.introduce, "field 'mIntroduce'"), R.id.introduce, "field 'mIntroduce'");
    ((View) finder.findRequiredView(source, R.id.avatar_wrapper, "method 'onClick'")).setOnClickListener(new PersonInfoItemClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.name_wrapper, "method 'onClick'")).setOnClickListener(new PersonInfoItemClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.location_wrapper, "method 'onClick'")).setOnClickListener(new PersonInfoItemClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.gender_wrapper, "method 'onClick'")).setOnClickListener(new PersonInfoItemClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.email_wrapper, "method 'onClick'")).setOnClickListener(new PersonInfoItemClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.birth_wrapper, "method 'onClick'")).setOnClickListener(new PersonInfoItemClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.nickname_wrapper, "method 'onClick'")).setOnClickListener(new PersonInfoItemClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.qr_wrapper, "method 'onClick'")).setOnClickListener(new PersonInfoItemClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.tags_wrapper, "method 'onClick'")).setOnClickListener(new PersonInfoItemClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.identity_wrapper, "method 'onClick'")).setOnClickListener(new PersonInfoItemClickListener(this, target));
  }

  /**
   * Nulls each of the 19 fields that bind assigned. The ten wrappers bound only for clicks have no
   * field and are left alone, and no listener is removed.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mNickName = null;
    target.mName = null;
    target.mGender = null;
    target.mBirth = null;
    target.mEmail = null;
    target.mTags = null;
    target.mLocation = null;
    target.mIdentity = null;
    target.mSchool = null;
    target.nickNameRedSpot = null;
    target.tagsRedSpot = null;
    target.locationRedSpot = null;
    target.identityRedSpot = null;
    target.schoolRedSpot = null;
    target.mSchoolWrapper = null;
    target.mIntroduceWrapper = null;
    target.introduceRedSpot = null;
    target.mIntroduce = null;
  }
}
