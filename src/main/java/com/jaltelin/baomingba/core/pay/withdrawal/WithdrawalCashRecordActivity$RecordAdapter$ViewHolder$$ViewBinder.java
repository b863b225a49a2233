/*
 * Fills the five view fields of a withdrawal record row's ViewHolder from its inflated row. Each
 * id is looked up in the source and cast to the field's type, and a missing or mistyped view fails
 * with the field name in the message. unbind sets the same fields back to null.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class WithdrawalCashRecordActivity$RecordAdapter$ViewHolder$$ViewBinder<T extends WithdrawalCashRecordActivity.RecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Reached from ButterKnife.bind in the ViewHolder constructor, which runs only when a row
        // is newly inflated; reused rows keep their already bound holder.
        view = finder.findRequiredView(source, R.id.type, "field 'typeTV'");
        target.typeTV = finder.castView(view, R.id.type, "field 'typeTV'");
        view = finder.findRequiredView(source, R.id.number, "field 'numberTV'");
        target.numberTV = finder.castView(view, R.id.number, "field 'numberTV'");
        view = finder.findRequiredView(source, R.id.time, "field 'timeTV'");
        target.timeTV = finder.castView(view, R.id.time, "field 'timeTV'");
        view = finder.findRequiredView(source, R.id.status, "field 'statusTV'");
        target.statusTV = finder.castView(view, R.id.status, "field 'statusTV'");
        view = finder.findRequiredView(source, R.id.item_wrapper, "field 'itemWrapper'");
        target.itemWrapper = finder.castView(view, R.id.item_wrapper, "field 'itemWrapper'");
    }

    @Override
    public void unbind(T target) {
        target.typeTV = null;
        target.numberTV = null;
        target.timeTV = null;
        target.statusTV = null;
        target.itemWrapper = null;
    }
}
