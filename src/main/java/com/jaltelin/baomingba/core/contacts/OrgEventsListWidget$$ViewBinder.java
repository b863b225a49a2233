/*
 * Connects the widget's fields to its inflated views: bind looks up each id in source, casts it to
 * the field's type where needed and stores it on target, and unbind clears the same five fields.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class OrgEventsListWidget$$ViewBinder<T extends OrgEventsListWidget> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent, so
    // every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.count, "field 'mCount'");
    target.mCount = finder.castView(view, R.id.count, "field 'mCount'");
    view = finder.findRequiredView(source, R.id.cover_list_bkg, "field 'mCoverListBkg'");
    target.mCoverListBkg = view;
    view = finder.findRequiredView(source, R.id.cover_list, "field 'mCoverList'");
    target.mCoverList = finder.castView(view, R.id.cover_list, "field 'mCoverList'");
  }

  @Override
  public void unbind(T target) {
    target.mHeader = null;
    target.mTitle = null;
    target.mCount = null;
    target.mCoverListBkg = null;
    target.mCoverList = null;
  }
}
