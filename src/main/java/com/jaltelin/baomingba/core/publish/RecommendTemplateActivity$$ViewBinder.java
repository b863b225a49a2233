/*
 * Binds RecommendTemplateActivity: it stores the template list view in its field and sets the
 * customize view's click listener to a RecommendCustomizeClickListener built with this binder and
 * the target; unbind clears only the list field, so that click listener stays on the view.
 */
package com.jaltelin.baomingba.core.publish;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class RecommendTemplateActivity$$ViewBinder<T extends RecommendTemplateActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.template_list, "field 'mTemplateList'");
    target.mTemplateList = finder.castView(view, R.id.template_list, "field 'mTemplateList'");
    view = finder.findRequiredView(source, R.id.recommend_customize, "method 'onRecommendCustomize'");
    view.setOnClickListener(new RecommendCustomizeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTemplateList = null;
  }
}
