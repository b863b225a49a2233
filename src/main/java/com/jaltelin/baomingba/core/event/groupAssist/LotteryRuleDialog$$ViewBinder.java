/*
 * Implements ButterKnife's ViewBinder for LotteryRuleDialog. bind looks up each required view in
 * the dialog's content, fills the two fields and wires the already-known click, and unbind clears
 * the fields. findRequiredView fails with the quoted description when the layout lacks the id.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class LotteryRuleDialog$$ViewBinder<T extends com.jaltelin.baomingba.core.event.groupAssist.LotteryRuleDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.percentage, "field 'lotteryPercentage'");
    target.lotteryPercentage = finder.castView(view, R.id.percentage, "field 'lotteryPercentage'");
    view = finder.findRequiredView(source, R.id.already_known, "method 'onAlreadyKnownClick'");
    view.setOnClickListener(new AlreadyKnownClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.contentView = null;
    target.lotteryPercentage = null;
  }
}
