/*
 * Binds the five view fields of a GenericListFragment by resource id through ButterKnife's Finder,
 * and clears them again on unbind. bind() has to run against the inflated view before the fragment
 * touches any of these fields.
 */
package com.jaltelin.baomingba.component;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GenericListFragment$$ViewBinder<T extends GenericListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from the source view, and castView throws if
    // the view's class doesn't match the field's type. The quoted field name is used only in those
    // error messages.
    target.mList = finder.castView(finder.<View>findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
    target.mListContainer = finder.castView(finder.<View>findRequiredView(source, R.id.list_container, "field 'mListContainer'"), R.id.list_container, "field 'mListContainer'");
    target.mEmptyContainer = finder.castView(finder.<View>findRequiredView(source, R.id.empty_container, "field 'mEmptyContainer'"), R.id.empty_container, "field 'mEmptyContainer'");
    target.mLoadingContainer = finder.castView(finder.<View>findRequiredView(source, R.id.loading_container, "field 'mLoadingContainer'"), R.id.loading_container, "field 'mLoadingContainer'");
    target.mErrorContainer = finder.castView(finder.<View>findRequiredView(source, R.id.err_container, "field 'mErrorContainer'"), R.id.err_container, "field 'mErrorContainer'");
  }

  /**
   * Nulls every bound field so the fragment no longer references views from a destroyed hierarchy.
   */
  @Override public void unbind(T target) {
    target.mList = null;
    target.mListContainer = null;
    target.mEmptyContainer = null;
    target.mLoadingContainer = null;
    target.mErrorContainer = null;
  }
}
