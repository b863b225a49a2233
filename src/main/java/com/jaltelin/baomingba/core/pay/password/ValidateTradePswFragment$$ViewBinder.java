/*
 * Binds the validate fragment's fields to views in its layout by id, and clears them again on
 * unbind. Each lookup goes through findRequiredView, so a missing id fails binding with the field
 * name in the message. The tip texts and the password grid are cast to their field types; the tip
 * wrapper is kept as a plain View.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ValidateTradePswFragment$$ViewBinder<T extends ValidateTradePswFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The one local is reused for each lookup before the result is cast or assigned.
    View view;
    view = finder.findRequiredView(source, R.id.validate_psw_wrapper, "field 'mValidatePswWrapper'");
    target.mValidatePswWrapper = view;
    view = finder.findRequiredView(source, R.id.validate_psw_tip_0, "field 'mValidateTip0'");
    target.mValidateTip0 = finder.castView(view, R.id.validate_psw_tip_0, "field 'mValidateTip0'");
    view = finder.findRequiredView(source, R.id.validate_psw_tip_1, "field 'mValidateTip1'");
    target.mValidateTip1 = finder.castView(view, R.id.validate_psw_tip_1, "field 'mValidateTip1'");
    view = finder.findRequiredView(source, R.id.validate_psw_tip_2, "field 'mValidateTip2'");
    target.mValidateTip2 = finder.castView(view, R.id.validate_psw_tip_2, "field 'mValidateTip2'");
    view = finder.findRequiredView(source, R.id.validate_trade_password_tips, "field 'mValidatePasswordTips'");
    target.mValidatePasswordTips = finder.castView(view, R.id.validate_trade_password_tips, "field 'mValidatePasswordTips'");
    view = finder.findRequiredView(source, R.id.validate_trade_password_wrapper, "field 'mValidateTradePswWrapper'");
    target.mValidateTradePswWrapper = finder.castView(view, R.id.validate_trade_password_wrapper, "field 'mValidateTradePswWrapper'");
  }

  /**
   * Unbinding nulls every bound field, so the fragment must not use them after its view is torn
   * down.
   */
  @Override public void unbind(T target) {
    target.mValidatePswWrapper = null;
    target.mValidateTip0 = null;
    target.mValidateTip1 = null;
    target.mValidateTip2 = null;
    target.mValidatePasswordTips = null;
    target.mValidateTradePswWrapper = null;
  }
}
