/*
 * Connects the profile screen's fields to its views: bind finds the follow wrapper, text, icon and
 * content list by id in source and casts each to its field type, and unbind nulls them.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class OrganizationProfileActivity$$ViewBinder<T extends OrganizationProfileActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when an id is missing from the layout, so all four
    // views are mandatory.
    view = finder.findRequiredView(source, R.id.follow_org_wrapper, "field 'mFollowOrgWrapper'");
    target.mFollowOrgWrapper = view;
    view = finder.findRequiredView(source, R.id.follow_org_text, "field 'mFollowOrgText'");
    target.mFollowOrgText = finder.castView(view, R.id.follow_org_text, "field 'mFollowOrgText'");
    view = finder.findRequiredView(source, R.id.follow_org_icon, "field 'mFollowOrgIcon'");
    target.mFollowOrgIcon = finder.castView(view, R.id.follow_org_icon, "field 'mFollowOrgIcon'");
    view = finder.findRequiredView(source, R.id.content_list, "field 'mContentList'");
    target.mContentList = finder.castView(view, R.id.content_list, "field 'mContentList'");
  }

  @Override
  public void unbind(T target) {
    target.mFollowOrgWrapper = null;
    target.mFollowOrgText = null;
    target.mFollowOrgIcon = null;
    target.mContentList = null;
  }
}
