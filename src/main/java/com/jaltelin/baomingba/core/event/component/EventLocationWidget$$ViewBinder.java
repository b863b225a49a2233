/*
 * Binds EventLocationWidget's long-address text view and attaches the click listener for the copy
 * button; unbind clears the text view.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventLocationWidget$$ViewBinder<T extends EventLocationWidget> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_pos_long, "field 'mAddressLong'");
    target.mAddressLong = finder.castView(view, R.id.event_pos_long, "field 'mAddressLong'");
    // The copy button is looked up only to attach EventLocationCopyClickListener, so unbind has no
    // field to clear for it.
    view = finder.findRequiredView(source, R.id.event_address_copy, "method 'copyAddress'");
    view.setOnClickListener(
      new EventLocationCopyClickListener(this,target)
    );
  }

  @Override public void unbind(T target) {
    target.mAddressLong = null;
  }
}
