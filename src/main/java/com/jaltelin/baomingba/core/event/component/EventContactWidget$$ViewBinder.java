/*
 * Attaches EventContactWidget's contact text field and the dial handler on the contact icon;
 * unbind clears the single field.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import com.jaltelin.baomingba.R;

public class EventContactWidget$$ViewBinder<T extends com.jaltelin.baomingba.core.event.component.EventContactWidget> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_contact, "field 'mContact'");
    target.mContact = finder.castView(view, R.id.event_contact, "field 'mContact'");
    // The icon is looked up only to attach the listener; it has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.event_contact_img, "method 'onDial'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDial();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mContact = null;
  }
}
