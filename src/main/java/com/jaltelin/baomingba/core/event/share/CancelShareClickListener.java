/*
 * Calls cancelShare on the manual share fragment when a bound view is clicked. The butterknife
 * base class drops clicks that follow the handled one too closely.
 */
package com.jaltelin.baomingba.core.event.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelShareClickListener extends DebouncingOnClickListener {
  final ManualShareFragment$$ViewBinder binder;
  final ManualShareFragment target;

  CancelShareClickListener(ManualShareFragment$$ViewBinder binder, ManualShareFragment target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.cancelShare();
  }
}
