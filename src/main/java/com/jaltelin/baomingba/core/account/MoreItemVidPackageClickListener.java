/*
 * Click handler that opens the video package screen from the more-items activity.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreItemVidPackageClickListener extends DebouncingOnClickListener {
  final MoreItemActivity$$ViewBinder binder;
  final MoreItemActivity activity;

  MoreItemVidPackageClickListener(MoreItemActivity$$ViewBinder binder, MoreItemActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only clicks that the debouncing base class lets through get here, so rapid repeat taps do
    // not navigate twice.
    activity.navigateToVidPackage();
  }
}
