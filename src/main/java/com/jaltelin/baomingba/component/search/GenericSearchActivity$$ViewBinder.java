/*
 * Binds the search screen's views into a GenericSearchActivity and wires its two listeners, in the
 * shape of a ButterKnife generated binder. bind looks up each required view in the source and
 * casts it into the matching field. It also attaches a SearchTextWatcher to the input and a
 * DeleteClickListener to the delete icon. unbind clears the seven fields again.
 */
package com.jaltelin.baomingba.component.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GenericSearchActivity$$ViewBinder<T extends GenericSearchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so all seven ids must exist in
    // the bound layout; the message text names the field and method for that error.
    view = finder.findRequiredView(source, R.id.search_input, "field 'mSearchInput' and method 'listenSearchInput'");
    // The watcher added next goes on the raw view, so every edit of the input reaches
    // listenSearchInput.
    target.mSearchInput = finder.castView(view, R.id.search_input, "field 'mSearchInput'");
    ((TextView) view).addTextChangedListener(new SearchTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.delete, "field 'mSearchDelete' and method 'doClearInput'");
    target.mSearchDelete = finder.castView(view, R.id.delete, "field 'mSearchDelete'");
    // Each click on the delete icon reaches doClearInput through DeleteClickListener.
    view.setOnClickListener(new DeleteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.initial_wrapper, "field 'mInitialLayout'");
    target.mInitialLayout = finder.castView(view, R.id.initial_wrapper, "field 'mInitialLayout'");
    view = finder.findRequiredView(source, R.id.searching_wrapper, "field 'mSearchingLayout'");
    target.mSearchingLayout = finder.castView(view, R.id.searching_wrapper, "field 'mSearchingLayout'");
    view = finder.findRequiredView(source, R.id.no_result_wrapper, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.no_result_wrapper, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.result_wrapper, "field 'mResultLayout'");
    target.mResultLayout = finder.castView(view, R.id.result_wrapper, "field 'mResultLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'mResultList'");
    target.mResultList = finder.castView(view, R.id.list, "field 'mResultList'");
  }

  /**
   * Only the field references are dropped here; the listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mSearchInput = null;
    target.mSearchDelete = null;
    target.mInitialLayout = null;
    target.mSearchingLayout = null;
    target.mEmptyLayout = null;
    target.mResultLayout = null;
    target.mResultList = null;
  }
}
