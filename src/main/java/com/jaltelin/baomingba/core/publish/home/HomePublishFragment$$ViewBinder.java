/*
 * Binds the views and click handlers of HomePublishFragment from a layout root by resource id.
 * bind looks up each id with findRequiredView and assigns five fields on the target, casting every
 * one except the loading view, which stays a plain View. It then attaches debounced click
 * listeners to five wrapper views, each forwarding to one target method. unbind clears only the
 * five fields and leaves the click listeners in place on their views.
 */
package com.jaltelin.baomingba.core.publish.home;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class HomePublishFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.home.HomePublishFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field or method, so a missing id in the layout fails with
    // a message that says which binding broke.
    view = finder.findRequiredView(source, R.id.hot_scene_grid, "field 'mDefaultScenesGrid'");
    target.mDefaultScenesGrid = finder.castView(view, R.id.hot_scene_grid, "field 'mDefaultScenesGrid'");
    view = finder.findRequiredView(source, R.id.my_template_grid, "field 'mMyTemplateGrid'");
    target.mMyTemplateGrid = finder.castView(view, R.id.my_template_grid, "field 'mMyTemplateGrid'");
    view = finder.findRequiredView(source, R.id.red_spot, "field 'mClockInRedSpot'");
    target.mClockInRedSpot = finder.castView(view, R.id.red_spot, "field 'mClockInRedSpot'");
    view = finder.findRequiredView(source, R.id.ballot_draft_flag, "field 'mBallotDraftFlag'");
    target.mBallotDraftFlag = finder.castView(view, R.id.ballot_draft_flag, "field 'mBallotDraftFlag'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'mScenesLoadingView'");
    // No castView call is needed here because the field is declared as View.
    target.mScenesLoadingView = view;
    view = finder.findRequiredView(source, R.id.scan_wrapper, "method 'doDing'");
    // DebouncingOnClickListener drops taps that arrive too close together, so a quick double tap
    // starts only one screen.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.doDing();
        }
      });
    view = finder.findRequiredView(source, R.id.statistic_wrapper, "method 'doStatistic'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.doStatistic();
        }
      });
    view = finder.findRequiredView(source, R.id.survey_wrapper, "method 'doSurvey'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.doSurvey();
        }
      });
    view = finder.findRequiredView(source, R.id.newsignin_wrapper, "method 'doNewSignIn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.doNewSignIn();
        }
      });
    view = finder.findRequiredView(source, R.id.ballot_wrapper, "method 'doPublishBallot'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.doPublishBallot();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, so the fragment stops holding the old view tree after
    // its view is destroyed.
    target.mDefaultScenesGrid = null;
    target.mMyTemplateGrid = null;
    target.mClockInRedSpot = null;
    target.mBallotDraftFlag = null;
    target.mScenesLoadingView = null;
  }
}
