/*
 * Forwards a click on the time tips control to activity.toWithdrawalTimeTips. Because it extends
 * DebouncingOnClickListener, the work goes in doClick, and a click that arrives too soon after
 * another is dropped.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeTipsClickListener extends DebouncingOnClickListener {

    final WithdrawalCashRecordDetailActivity$$ViewBinder binder;
    final WithdrawalCashRecordDetailActivity activity;

    TimeTipsClickListener(WithdrawalCashRecordDetailActivity$$ViewBinder binder, WithdrawalCashRecordDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.toWithdrawalTimeTips();
    }
}
