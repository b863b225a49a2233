/*
 * ButterKnife ViewBinder for MyRankActivity. bind looks up the title and lottery-rule views, casts
 * the title to its field type and attaches a debounced click that calls showLotteryRule. unbind
 * nulls both fields. Each lookup fails with the quoted description if the layout lacks the id.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class MyRankActivity$$ViewBinder<T extends MyRankActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.lottery_rule, "field 'mLotteryRule' and method 'showLotteryRule'");
    target.mLotteryRule = view;
    view.setOnClickListener(new LotteryRuleClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mLotteryRule = null;
  }
}
