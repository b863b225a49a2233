/*
 * Click handler that the view binder attaches to the withdraw button; DebouncingOnClickListener
 * filters rapid repeat clicks, and doClick passes the click to WalletActivity.navigateToWithDraw.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawClickListener extends DebouncingOnClickListener {
  final WalletActivity$$ViewBinder binder;

  final WalletActivity activity;

  WithdrawClickListener(final WalletActivity$$ViewBinder binder, final WalletActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.navigateToWithDraw();
  }
}
