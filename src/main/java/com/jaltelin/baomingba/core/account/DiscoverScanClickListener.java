/*
 * Click handler that opens the scan screen through the discover fragment.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscoverScanClickListener extends DebouncingOnClickListener {
  final DiscoverFragment$$ViewBinder binder;
  final DiscoverFragment fragment;

  DiscoverScanClickListener(DiscoverFragment$$ViewBinder binder, DiscoverFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Only clicks that the debouncing base class lets through get here, so rapid repeat taps do
    // not navigate twice.
    fragment.navigateToScan();
  }
}
