/*
 * Binds the withdrawal screen's views into a WithdrawalCashActivity and releases them again,
 * through ButterKnife's Finder. bind looks up each view by its layout id in the given source,
 * casts it to the type of the matching field and stores it on the target. unbind clears the same
 * fields. A layout or field change on the activity has to be made here as well, or the lookup or
 * the cast fails.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

public class WithdrawalCashActivity$$ViewBinder<T extends WithdrawalCashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout that lacks any of these ids fails inside findRequiredView
   * rather than leaving a null field. castView converts the found View to the field's declared
   * type, so an id pointing at a view of another class fails at that cast. The quoted field names
   * appear only in those failure messages.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.withdrawal_record_menu, "field 'recordMenu'");
    target.recordMenu = finder.castView(view, R.id.withdrawal_record_menu, "field 'recordMenu'");
    view = finder.findRequiredView(source, R.id.account_avatar, "field 'accountAvatar'");
    target.accountAvatar = finder.castView(view, R.id.account_avatar, "field 'accountAvatar'");
    view = finder.findRequiredView(source, R.id.account_name, "field 'accountName'");
    target.accountName = finder.castView(view, R.id.account_name, "field 'accountName'");
    view = finder.findRequiredView(source, R.id.account_wrapper, "field 'accountWrapper'");
    target.accountWrapper = finder.castView(view, R.id.account_wrapper, "field 'accountWrapper'");
    view = finder.findRequiredView(source, R.id.withdrawal_number, "field 'withdrawalNumber'");
    target.withdrawalNumber = finder.castView(view, R.id.withdrawal_number, "field 'withdrawalNumber'");
    view = finder.findRequiredView(source, R.id.withdrawal_all_btn, "field 'withdrawalAllBtn'");
    target.withdrawalAllBtn = finder.castView(view, R.id.withdrawal_all_btn, "field 'withdrawalAllBtn'");
    view = finder.findRequiredView(source, R.id.withdrawal_max, "field 'withdrawalMaxNumber'");
    target.withdrawalMaxNumber = finder.castView(view, R.id.withdrawal_max, "field 'withdrawalMaxNumber'");
    view = finder.findRequiredView(source, R.id.withdrawal_fee_wrapper, "field 'withdrawalFeeWrapper'");
    target.withdrawalFeeWrapper = finder.castView(view, R.id.withdrawal_fee_wrapper, "field 'withdrawalFeeWrapper'");
    view = finder.findRequiredView(source, R.id.withdrawal_pay_fee_money, "field 'withdrawalPayFeeMoney'");
    target.withdrawalPayFeeMoney = finder.castView(view, R.id.withdrawal_pay_fee_money, "field 'withdrawalPayFeeMoney'");
    view = finder.findRequiredView(source, R.id.withdrawal_pay_fee, "field 'withdrawalPayfee'");
    target.withdrawalPayfee = finder.castView(view, R.id.withdrawal_pay_fee, "field 'withdrawalPayfee'");
    view = finder.findRequiredView(source, R.id.withdrawal_actural_money_wrapper, "field 'withdrawalActuralMoneyWrapper'");
    target.withdrawalActuralMoneyWrapper = finder.castView(view, R.id.withdrawal_actural_money_wrapper, "field 'withdrawalActuralMoneyWrapper'");
    view = finder.findRequiredView(source, R.id.withdrawal_actural_money, "field 'withdrawalActuralMoney'");
    target.withdrawalActuralMoney = finder.castView(view, R.id.withdrawal_actural_money, "field 'withdrawalActuralMoney'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.confirm_btn_wrapper, "field 'confirmBtnWrapper'");
    target.confirmBtnWrapper = finder.castView(view, R.id.confirm_btn_wrapper, "field 'confirmBtnWrapper'");
    view = finder.findRequiredView(source, R.id.withdrawal_arrive_time, "field 'withdrawalArriveTime'");
    target.withdrawalArriveTime = finder.castView(view, R.id.withdrawal_arrive_time, "field 'withdrawalArriveTime'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loading, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.tips_look, "field 'tipsLook'");
    target.tipsLook = finder.castView(view, R.id.tips_look, "field 'tipsLook'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity no longer refers to views once
   * it is unbound. The list must stay in step with bind: a field added there but not here keeps
   * its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.recordMenu = null;
    target.accountAvatar = null;
    target.accountName = null;
    target.accountWrapper = null;
    target.withdrawalNumber = null;
    target.withdrawalAllBtn = null;
    target.withdrawalMaxNumber = null;
    target.withdrawalFeeWrapper = null;
    target.withdrawalPayFeeMoney = null;
    target.withdrawalPayfee = null;
    target.withdrawalActuralMoneyWrapper = null;
    target.withdrawalActuralMoney = null;
    target.confirmBtn = null;
    target.confirmBtnWrapper = null;
    target.withdrawalArriveTime = null;
    target.mLoadingView = null;
    target.tipsLook = null;
  }
}
