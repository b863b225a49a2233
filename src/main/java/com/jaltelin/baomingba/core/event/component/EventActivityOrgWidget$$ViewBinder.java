/*
 * Attaches the organizer card's views and click handlers to an EventActivityOrgWidget, and
 * detaches them again. bind looks up each required view by id in source and stores it in the
 * matching target field, casting it when the field is narrower than View. Six of the views get a
 * click listener that forwards to a method on the target. unbind later clears every field that
 * bind filled.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import com.jaltelin.baomingba.R;

public class EventActivityOrgWidget$$ViewBinder<T extends com.jaltelin.baomingba.core.event.component.EventActivityOrgWidget> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field and method when the id is
    // absent, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.user_wrapper, "field 'mUserWapper' and method 'onUserWrapperClick'");
    // The field is declared as plain View, so no castView is needed; the same view then gets the
    // click listener below.
    target.mUserWapper = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap starts only one
    // profile screen.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUserWrapperClick();
        }
      });
    view = finder.findRequiredView(source, R.id.user_img, "field 'mUserImg' and method 'onPublisherClick'");
    // castView converts to the field's declared type, ImageView here, and names the field in the
    // error if the view has another type.
    target.mUserImg = finder.castView(view, R.id.user_img, "field 'mUserImg'");
    // Taps on the avatar and on the whole user wrapper both end in onPublisherClick, because
    // onUserWrapperClick only delegates to it.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPublisherClick();
        }
      });
    // Name, counts, intro text, follow icon and phone views are bound as fields only, with no
    // click handler.
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_auth, "field 'mUserAuth' and method 'onUserAuthClick'");
    target.mUserAuth = finder.castView(view, R.id.user_auth, "field 'mUserAuth'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUserAuthClick();
        }
      });
    view = finder.findRequiredView(source, R.id.event_count, "field 'mEventCount'");
    target.mEventCount = finder.castView(view, R.id.event_count, "field 'mEventCount'");
    view = finder.findRequiredView(source, R.id.followers, "field 'mFollowers'");
    target.mFollowers = finder.castView(view, R.id.followers, "field 'mFollowers'");
    // Tapping the intro wrapper runs goToEditPersonInfo, which shows a dialog only on the viewer's
    // own card.
    view = finder.findRequiredView(source, R.id.activity_org_intro_wrapper, "field 'activityOrgIntroWrapper' and method 'goToEditPersonInfo'");
    target.activityOrgIntroWrapper = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToEditPersonInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_org_intro, "field 'activityOrgIntro'");
    target.activityOrgIntro = finder.castView(view, R.id.activity_org_intro, "field 'activityOrgIntro'");
    // The button row gets no listener; the widget only switches its visibility based on the
    // authentication status.
    view = finder.findRequiredView(source, R.id.activity_org_button_wrapper, "field 'activityOrgButtonWrapper'");
    target.activityOrgButtonWrapper = view;
    view = finder.findRequiredView(source, R.id.go_to_follow_wrapper, "field 'goToFollowWrapper' and method 'followPublisher'");
    target.goToFollowWrapper = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.followPublisher();
        }
      });
    view = finder.findRequiredView(source, R.id.follow_icon, "field 'follwIcon'");
    target.follwIcon = finder.castView(view, R.id.follow_icon, "field 'follwIcon'");
    view = finder.findRequiredView(source, R.id.go_to_follow, "field 'goToFollow'");
    target.goToFollow = finder.castView(view, R.id.go_to_follow, "field 'goToFollow'");
    // The phone wrapper, not the inner phone text or image, is what receives the dial tap.
    view = finder.findRequiredView(source, R.id.go_to_phone_wrapper, "field 'goToPoneWrapper' and method 'onDial'");
    target.goToPoneWrapper = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDial();
        }
      });
    view = finder.findRequiredView(source, R.id.event_contact_img, "field 'eventContactImg'");
    target.eventContactImg = finder.castView(view, R.id.event_contact_img, "field 'eventContactImg'");
    view = finder.findRequiredView(source, R.id.go_to_phone, "field 'goToPhone'");
    target.goToPhone = finder.castView(view, R.id.go_to_phone, "field 'goToPhone'");
  }

  /**
   * Clearing each field that bind filled stops the widget from keeping references to views it no
   * longer shows.
   */
  @Override public void unbind(T target) {
    target.mUserWapper = null;
    target.mUserImg = null;
    target.mUserName = null;
    target.mUserAuth = null;
    target.mEventCount = null;
    target.mFollowers = null;
    target.activityOrgIntroWrapper = null;
    target.activityOrgIntro = null;
    target.activityOrgButtonWrapper = null;
    target.goToFollowWrapper = null;
    target.follwIcon = null;
    target.goToFollow = null;
    target.goToPoneWrapper = null;
    target.eventContactImg = null;
    target.goToPhone = null;
  }
}
