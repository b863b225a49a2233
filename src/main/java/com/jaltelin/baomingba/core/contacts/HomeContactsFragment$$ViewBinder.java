/*
 * Copies the views with ids contact_list and loading from the inflated layout into
 * HomeContactsFragment's mStickyList and mLoadingView, failing if either is missing. On unbind it
 * sets both fields back to null.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HomeContactsFragment$$ViewBinder<T extends HomeContactsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_list, "field 'mStickyList'");
    target.mStickyList = finder.castView(view, R.id.contact_list, "field 'mStickyList'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mLoadingView = view;
  }

  @Override
  public void unbind(T target) {
    target.mStickyList = null;
    target.mLoadingView = null;
  }
}
