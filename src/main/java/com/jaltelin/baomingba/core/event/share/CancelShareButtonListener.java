/*
 * Sends a debounced click to the manual share fragment's cancelShare. Butterknife's base class
 * drops repeat clicks that arrive within the same frame.
 */
package com.jaltelin.baomingba.core.event.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelShareButtonListener extends DebouncingOnClickListener {
  final ManualShareFragment$$ViewBinder binder;
  final ManualShareFragment target;

  CancelShareButtonListener(ManualShareFragment$$ViewBinder binder, ManualShareFragment target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.cancelShare();
  }
}
