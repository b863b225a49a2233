/*
 * Binds WalletActivity's balance TextView and connects the withdraw button to navigateToWithDraw
 * through WithdrawClickListener; ButterKnife.bind in onCreate calls bind. findRequiredView throws
 * if either id is missing from the layout, and unbind clears only the TextView reference.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.balance_display, "field 'mBalanceDisplay'");
    target.mBalanceDisplay = finder.castView(view, R.id.balance_display, "field 'mBalanceDisplay'");
    view = finder.findRequiredView(source, R.id.with_draw, "method 'navigateToWithDraw'");
    view.setOnClickListener(new WithdrawClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mBalanceDisplay = null;
  }
}
