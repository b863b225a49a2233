/*
 * Click handler that opens the wholesale screen through the discover fragment.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscoverWholesaleClickListener extends DebouncingOnClickListener {
  final DiscoverFragment$$ViewBinder binder;
  final DiscoverFragment fragment;

  DiscoverWholesaleClickListener(DiscoverFragment$$ViewBinder binder, DiscoverFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Only clicks that the debouncing base class lets through get here, so rapid repeat taps do
    // not navigate twice.
    fragment.navigateToWholesale();
  }
}
