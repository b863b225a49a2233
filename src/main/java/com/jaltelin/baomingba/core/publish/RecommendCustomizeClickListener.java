/*
 * Click handler built for the template activity's view binder that forwards each click to
 * onRecommendCustomize. Because it extends DebouncingOnClickListener, its work goes in doClick
 * rather than onClick.
 */
package com.jaltelin.baomingba.core.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendCustomizeClickListener extends DebouncingOnClickListener {
  final RecommendTemplateActivity$$ViewBinder binder;
  final RecommendTemplateActivity activity;

  RecommendCustomizeClickListener(RecommendTemplateActivity$$ViewBinder binder, RecommendTemplateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onRecommendCustomize();
  }
}
