/*
 * Binds the history list and its empty-state view into a SearchHistoryViewHolder, in the shape of
 * a ButterKnife generated binder. Both ids are required, and unbind clears both fields. mEmptyView
 * is stored as a plain View, so no cast is needed.
 */
package com.jaltelin.baomingba.component.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class SearchHistoryViewHolder$$ViewBinder<T extends SearchHistoryViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_list, "field 'mHistoryList'");
    target.mHistoryList = finder.castView(view, R.id.history_list, "field 'mHistoryList'");
    view = finder.findRequiredView(source, R.id.history_empty, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  @Override public void unbind(T target) {
    target.mHistoryList = null;
    target.mEmptyView = null;
  }
}
