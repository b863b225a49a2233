/*
 * Wires the views of WithdrawalCashRecordDetailActivity. bind looks up each id in the given
 * source, casts it to the field's type, stores it on the target, and then attaches a click
 * listener to the step2_tips_look view. unbind clears the stored fields so the activity no longer
 * holds its views. bind has to run after the content view is set, because every lookup is
 * required.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class WithdrawalCashRecordDetailActivity$$ViewBinder<T extends WithdrawalCashRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, naming the field in the message; castView
        // does the same when the view's type does not match the field.
        view = finder.findRequiredView(source, R.id.step1, "field 'step1'");
        target.step1 = finder.castView(view, R.id.step1, "field 'step1'");
        view = finder.findRequiredView(source, R.id.step2, "field 'step2'");
        target.step2 = finder.castView(view, R.id.step2, "field 'step2'");
        view = finder.findRequiredView(source, R.id.step3, "field 'step3'");
        target.step3 = finder.castView(view, R.id.step3, "field 'step3'");
        view = finder.findRequiredView(source, R.id.step2_line, "field 'step2Line'");
        // step2Line and step3Spot are declared as plain View, so the found view is stored without
        // a cast.
        target.step2Line = view;
        view = finder.findRequiredView(source, R.id.step2_status, "field 'step2Status'");
        target.step2Status = finder.castView(view, R.id.step2_status, "field 'step2Status'");
        view = finder.findRequiredView(source, R.id.step2_time, "field 'step2Time'");
        target.step2Time = finder.castView(view, R.id.step2_time, "field 'step2Time'");
        view = finder.findRequiredView(source, R.id.step1_time, "field 'step1Time'");
        target.step1Time = finder.castView(view, R.id.step1_time, "field 'step1Time'");
        view = finder.findRequiredView(source, R.id.step3_time, "field 'step3Time'");
        target.step3Time = finder.castView(view, R.id.step3_time, "field 'step3Time'");
        view = finder.findRequiredView(source, R.id.step3Title, "field 'step3Title'");
        target.step3Title = finder.castView(view, R.id.step3Title, "field 'step3Title'");
        view = finder.findRequiredView(source, R.id.step3_spot, "field 'step3Spot'");
        target.step3Spot = view;
        view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
        target.amount = finder.castView(view, R.id.amount, "field 'amount'");
        view = finder.findRequiredView(source, R.id.account_name, "field 'accountName'");
        target.accountName = finder.castView(view, R.id.account_name, "field 'accountName'");
        view = finder.findRequiredView(source, R.id.step3_failure_reason, "field 'step3FailureReason'");
        target.step3FailureReason = finder.castView(view, R.id.step3_failure_reason, "field 'step3FailureReason'");
        view = finder.findRequiredView(source, R.id.pay_method_icon, "field 'paymentMethodIcon'");
        target.paymentMethodIcon = finder.castView(view, R.id.pay_method_icon, "field 'paymentMethodIcon'");
        view = finder.findRequiredView(source, R.id.step2_tips, "field 'step2Tips'");
        target.step2Tips = finder.castView(view, R.id.step2_tips, "field 'step2Tips'");
        // This view is not kept in a field and is only used to attach a TimeTipsClickListener. Its
        // description names toWithdrawalTimeTips for the error message if the view is missing.
        view = finder.findRequiredView(source, R.id.step2_tips_look, "method 'toWithdrawalTimeTips'");
        ((View) view).setOnClickListener(new TimeTipsClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listener attached in bind stays on its view.
        target.step1 = null;
        target.step2 = null;
        target.step3 = null;
        target.step2Line = null;
        target.step2Status = null;
        target.step2Time = null;
        target.step1Time = null;
        target.step3Time = null;
        target.step3Title = null;
        target.step3Spot = null;
        target.amount = null;
        target.accountName = null;
        target.step3FailureReason = null;
        target.paymentMethodIcon = null;
        target.step2Tips = null;
    }
}
