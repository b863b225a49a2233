/*
 * ButterKnife view binder for DiscoverEventActivity: bind looks up each annotated view by id in
 * the source and writes it into the target's fields, and unbind sets those same four fields back
 * to null.
 */
package com.jaltelin.baomingba.core.discover;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class DiscoverEventActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.discover.DiscoverEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the given field description, when the id is absent, so a
    // layout missing any of these views stops binding.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_sub_title, "field 'mToolbarSubTitle'");
    target.mToolbarSubTitle = finder.castView(view, R.id.toolbar_sub_title, "field 'mToolbarSubTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_icon, "field 'mToolbarIcon'");
    target.mToolbarIcon = finder.castView(view, R.id.toolbar_icon, "field 'mToolbarIcon'");
    view = finder.findRequiredView(source, R.id.search_bar, "field 'mSearchBar'");
    // The search bar field is a plain View, so no cast is needed.
    target.mSearchBar = view;
  }

  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mToolbarSubTitle = null;
    target.mToolbarIcon = null;
    target.mSearchBar = null;
  }
}
