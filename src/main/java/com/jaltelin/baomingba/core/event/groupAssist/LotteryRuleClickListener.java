/*
 * Forwards a debounced click on the activity's lottery-rule view to
 * MyRankActivity.showLotteryRule, which decides whether the dialog actually opens.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryRuleClickListener extends DebouncingOnClickListener {
  final MyRankActivity$$ViewBinder binder;
  final MyRankActivity activity;

  LotteryRuleClickListener(MyRankActivity$$ViewBinder binder, MyRankActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.showLotteryRule();
  }
}
