/*
 * Attaches the two click handlers of ManageTradePswActivity to their views during
 * ButterKnife.bind.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * Binds the two debounced clicks of the payment management screen.
 */
public class ManageTradePswActivity$$ViewBinder<T extends ManageTradePswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each required view, and lookup fails if either id is missing.
    View view;
    view = finder.findRequiredView(source, R.id.modify_trade_psw, "method 'go2ModifyPsw'");
    // Each listener gets the binder and the target activity.
    view.setOnClickListener(new ModifyPswClickListener(this, target));
    view = finder.findRequiredView(source, R.id.retrieve_trade_psw, "method 'go2RetrievePsw'");
    view.setOnClickListener(new RetrievePswClickListener(this, target));
  }

  /**
   * Empty because no fields of the target are set in bind.
   */
  @Override public void unbind(T target) {
  }
}
