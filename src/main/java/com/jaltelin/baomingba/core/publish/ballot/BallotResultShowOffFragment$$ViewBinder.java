/*
 * Fills the fragment's annotated view fields. bind finds each view by id in the source and
 * requires it to exist, then casts it when the field type is narrower than View. unbind sets every
 * field back to null, so the fragment keeps no view references after its views are gone. The ids
 * and field names here have to match the fragment's Bind annotations.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class BallotResultShowOffFragment$$ViewBinder<T extends BallotResultShowOffFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ballot_result_cover, "field 'headerCover'");
    target.headerCover = finder.castView(view, R.id.ballot_result_cover, "field 'headerCover'");
    view = finder.findRequiredView(source, R.id.ballot_event_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.ballot_event_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.ballot_total_count, "field 'headerTotalCount'");
    target.headerTotalCount = finder.castView(view, R.id.ballot_total_count, "field 'headerTotalCount'");
    view = finder.findRequiredView(source, R.id.results_container, "field 'resultsContainer'");
    target.resultsContainer = finder.castView(view, R.id.results_container, "field 'resultsContainer'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    // loadingView, emptyView and showOffBtn are declared as plain View, so they are assigned
    // without a cast.
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.empty_container, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.show_off, "field 'showOffBtn'");
    target.showOffBtn = view;
  }

  @Override public void unbind(T target) {
    target.headerCover = null;
    target.headerTitle = null;
    target.headerTotalCount = null;
    target.resultsContainer = null;
    target.loadingView = null;
    target.emptyView = null;
    target.showOffBtn = null;
  }
}
