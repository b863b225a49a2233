/*
 * Binds the quota text and the cost text to the views with ids event_type_info_number_limit and
 * event_type_info_cost in the given source, casting each to its field type. unbind sets both back
 * to null. Both ids must exist, or findRequiredView fails.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventTypeWidget$$ViewBinder<T extends com.jaltelin.baomingba.core.event.component.EventTypeWidget> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_type_info_number_limit, "field 'mEventTypeInfo_number'");
    target.mEventTypeInfo_number = finder.castView(view, R.id.event_type_info_number_limit, "field 'mEventTypeInfo_number'");
    view = finder.findRequiredView(source, R.id.event_type_info_cost, "field 'mEventTypeInfo_cost'");
    target.mEventTypeInfo_cost = finder.castView(view, R.id.event_type_info_cost, "field 'mEventTypeInfo_cost'");
  }

  @Override public void unbind(T target) {
    target.mEventTypeInfo_number = null;
    target.mEventTypeInfo_cost = null;
  }
}
