/*
 * Calls closeShare on the event share fragment when a bound view is clicked. The butterknife
 * debouncing base suppresses rapid repeat clicks.
 */
package com.jaltelin.baomingba.core.event.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseShareClickListener extends DebouncingOnClickListener {
  final EventShareFragment$$ViewBinder binder;
  final EventShareFragment target;

  CloseShareClickListener(EventShareFragment$$ViewBinder binder, EventShareFragment target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.closeShare();
  }
}
