/*
 * Binds the two view fields of PublishEventActivity: bind finds the toolbar and title views by id
 * in the source and casts them into the target's fields, and unbind sets both fields back to null.
 */
package com.jaltelin.baomingba.core.publish;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class PublishEventActivity$$ViewBinder<T extends PublishEventActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The field description passed in lets a missing view fail with a message naming the field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.publish_event_title, "field 'mEventTitle'");
    target.mEventTitle = finder.castView(view, R.id.publish_event_title, "field 'mEventTitle'");
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mEventTitle = null;
  }
}
