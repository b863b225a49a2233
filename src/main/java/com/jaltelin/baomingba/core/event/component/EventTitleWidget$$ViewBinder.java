/*
 * Finds the view with id title in the given source, casts it to the widget's title field type and
 * stores it. unbind clears that field.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventTitleWidget$$ViewBinder<T extends com.jaltelin.baomingba.core.event.component.EventTitleWidget> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
  }
}
