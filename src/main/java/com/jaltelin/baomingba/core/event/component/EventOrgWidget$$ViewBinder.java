/*
 * Binds EventOrgWidget's publisher, follow and organizer-list views into its fields and attaches
 * the avatar and follow click listeners; unbind nulls every field it set.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventOrgWidget$$ViewBinder<T extends EventOrgWidget> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The avatar is both a field and a click target, so one lookup serves both, and its message
    // names the field and onPublisherClick.
    view = finder.findRequiredView(source, R.id.publisher_avatar, "field 'mPublisherAvatar' and method 'onPublisherClick'");
    target.mPublisherAvatar = finder.castView(view, R.id.publisher_avatar, "field 'mPublisherAvatar'");
    view.setOnClickListener(
      new EventOrgPublisherClickListener(this,target)
    );
    // This field is declared as a plain View, so the view is stored without a cast.
    view = finder.findRequiredView(source, R.id.authentic_icon, "field 'mAuthenticIcon'");
    target.mAuthenticIcon = view;
    view = finder.findRequiredView(source, R.id.publisher_name, "field 'mPublisherName'");
    target.mPublisherName = finder.castView(view, R.id.publisher_name, "field 'mPublisherName'");
    // Like the avatar, the follow wrapper is stored as a View and also gets a click listener; its
    // lookup message names followPublisher.
    view = finder.findRequiredView(source, R.id.publisher_follow_wrapper, "field 'mPublisherFollowWrapper' and method 'followPublisher'");
    target.mPublisherFollowWrapper = view;
    view.setOnClickListener(
      new EventOrgFollowClickListener(this,target)
    );
    view = finder.findRequiredView(source, R.id.publisher_follow, "field 'mPublisherFollowBtn'");
    target.mPublisherFollowBtn = finder.castView(view, R.id.publisher_follow, "field 'mPublisherFollowBtn'");
    view = finder.findRequiredView(source, R.id.publisher_follow_img, "field 'mPublisherFollowImg'");
    target.mPublisherFollowImg = finder.castView(view, R.id.publisher_follow_img, "field 'mPublisherFollowImg'");
    // Every lookup is required, so a layout lacking any of these ids fails during bind instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.custom_org_list, "field 'mCustomOrgList'");
    target.mCustomOrgList = finder.castView(view, R.id.custom_org_list, "field 'mCustomOrgList'");
    view = finder.findRequiredView(source, R.id.authentic_org_wrapper, "field 'mAuthenticOrgWrapper'");
    target.mAuthenticOrgWrapper = view;
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mPublisherAvatar = null;
    target.mAuthenticIcon = null;
    target.mPublisherName = null;
    target.mPublisherFollowWrapper = null;
    target.mPublisherFollowBtn = null;
    target.mPublisherFollowImg = null;
    target.mCustomOrgList = null;
    target.mAuthenticOrgWrapper = null;
  }
}
