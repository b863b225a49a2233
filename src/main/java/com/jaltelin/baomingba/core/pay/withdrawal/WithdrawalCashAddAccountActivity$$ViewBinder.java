/*
 * Finds the three input fields and the confirm button in WithdrawalCashAddAccountActivity's layout
 * and stores them in its fields, clearing them on unbind. The activity calls ButterKnife.bind in
 * onCreate before setting text, filters and listeners on each of them.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class WithdrawalCashAddAccountActivity$$ViewBinder<T extends WithdrawalCashAddAccountActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.account_name, "field 'accountName'");
    target.accountName = finder.castView(view, R.id.account_name, "field 'accountName'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.account_idCard, "field 'accountIdCard'");
    target.accountIdCard = finder.castView(view, R.id.account_idCard, "field 'accountIdCard'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
  }

  /**
   * Releases the four view references held by the activity.
   */
  @Override public void unbind(T target) {
    target.accountName = null;
    target.userName = null;
    target.accountIdCard = null;
    target.confirmBtn = null;
  }
}
