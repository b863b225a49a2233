/*
 * Looks up the verify password grid by id, failing with the field name if the view is missing. It
 * casts the view into the fragment's field, and nulls that field again on unbind.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class VerifyTradePswFragment$$ViewBinder<T extends VerifyTradePswFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.verify_trade_password_wrapper, "field 'mVerifyTradePswWrapper'");
    target.mVerifyTradePswWrapper = finder.castView(view, R.id.verify_trade_password_wrapper, "field 'mVerifyTradePswWrapper'");
  }

  @Override public void unbind(T target) {
    target.mVerifyTradePswWrapper = null;
  }
}
