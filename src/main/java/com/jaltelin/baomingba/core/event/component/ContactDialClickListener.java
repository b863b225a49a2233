/*
 * Turns a click into target.onDial() on EventContactWidget; the DebouncingOnClickListener base
 * drops repeat clicks in quick succession, so a fast double tap calls onDial once.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactDialClickListener extends DebouncingOnClickListener {
  final EventContactWidget$$ViewBinder viewBinder;
  final EventContactWidget target;

  ContactDialClickListener(EventContactWidget$$ViewBinder viewBinder, EventContactWidget target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onDial();
  }
}
