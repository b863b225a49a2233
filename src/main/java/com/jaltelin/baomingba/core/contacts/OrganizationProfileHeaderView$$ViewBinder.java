/*
 * Connects the nine OrganizationProfileHeaderView fields to views in the header layout and
 * releases them. bind looks up each id in source with findRequiredView, which throws when the id
 * is missing. castView casts each view to the field's type, while the three fields declared as
 * plain View are assigned directly. unbind nulls all nine.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class OrganizationProfileHeaderView$$ViewBinder<T extends OrganizationProfileHeaderView> implements ViewBinder<T> {
  /**
   * Here source is the header view itself, because initViews calls ButterKnife.bind(this) after
   * inflating into it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.organization_cover_wrapper, "field 'mCoverWrapper'");
    target.mCoverWrapper = view;
    view = finder.findRequiredView(source, R.id.organization_cover, "field 'mCover'");
    target.mCover = finder.castView(view, R.id.organization_cover, "field 'mCover'");
    view = finder.findRequiredView(source, R.id.authentic_icon, "field 'mAuthenticIcon'");
    target.mAuthenticIcon = view;
    view = finder.findRequiredView(source, R.id.organization_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.organization_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.follower_count, "field 'mFollowCount'");
    target.mFollowCount = finder.castView(view, R.id.follower_count, "field 'mFollowCount'");
    view = finder.findRequiredView(source, R.id.vertical_separator, "field 'mVerticalSeparator'");
    target.mVerticalSeparator = view;
    view = finder.findRequiredView(source, R.id.organization_location, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.organization_location, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.authenticated_info, "field 'mAuthenticatedInfo'");
    target.mAuthenticatedInfo = finder.castView(view, R.id.authenticated_info, "field 'mAuthenticatedInfo'");
    view = finder.findRequiredView(source, R.id.header_bkg, "field 'mHeaderBkg'");
    target.mHeaderBkg = finder.castView(view, R.id.header_bkg, "field 'mHeaderBkg'");
  }

  /**
   * After unbind, any header method that touches these fields would fail with a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mCoverWrapper = null;
    target.mCover = null;
    target.mAuthenticIcon = null;
    target.mName = null;
    target.mFollowCount = null;
    target.mVerticalSeparator = null;
    target.mLocation = null;
    target.mAuthenticatedInfo = null;
    target.mHeaderBkg = null;
  }
}
