/*
 * Finds the account name text, the amount text, the confirm button and the account icon in
 * WithdrawalCashConfirmActivity's layout, assigns them to its fields, and nulls them on unbind.
 * The button's field is completeBtn although its id is confirm_btn, and the description strings
 * quote the field name rather than the id.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class WithdrawalCashConfirmActivity$$ViewBinder<T extends WithdrawalCashConfirmActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_name, "field 'accountName'");
    target.accountName = finder.castView(view, R.id.account_name, "field 'accountName'");
    view = finder.findRequiredView(source, R.id.withdrawal_number, "field 'withdrawalNumber'");
    target.withdrawalNumber = finder.castView(view, R.id.withdrawal_number, "field 'withdrawalNumber'");
    // castView casts to the field's declared type, so completeBtn must stay compatible with the
    // view behind confirm_btn.
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'completeBtn'");
    target.completeBtn = finder.castView(view, R.id.confirm_btn, "field 'completeBtn'");
    view = finder.findRequiredView(source, R.id.account_avatar, "field 'withdrawalImg'");
    target.withdrawalImg = finder.castView(view, R.id.account_avatar, "field 'withdrawalImg'");
  }

  @Override public void unbind(T target) {
    target.accountName = null;
    target.withdrawalNumber = null;
    target.completeBtn = null;
    target.withdrawalImg = null;
  }
}
