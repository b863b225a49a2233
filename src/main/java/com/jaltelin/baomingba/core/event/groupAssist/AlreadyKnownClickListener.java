/*
 * Forwards a click on the dialog's already-known button to LotteryRuleDialog.onAlreadyKnownClick.
 * ButterKnife's DebouncingOnClickListener swallows repeated clicks that arrive in quick
 * succession.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlreadyKnownClickListener extends DebouncingOnClickListener {
  final LotteryRuleDialog$$ViewBinder binder;
  final LotteryRuleDialog target;

  AlreadyKnownClickListener(LotteryRuleDialog$$ViewBinder binder, LotteryRuleDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onAlreadyKnownClick();
  }
}
