/*
 * Wires the six views of BatchTextingActivity to their layout ids and releases them again. bind
 * finds each id in the source with findRequiredView, which is given a field description for its
 * error message, then casts the view to the field's declared type through castView. unbind sets
 * the same six fields to null so the activity no longer holds the views.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class BatchTextingActivity$$ViewBinder<T extends BatchTextingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup has to come before its cast, because castView receives the view just found.
        // A new bound field needs both lines here and a matching null assignment in unbind.
        view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
        target.mTextContent = finder.castView(view, R.id.text_content, "field 'mTextContent'");
        view = finder.findRequiredView(source, R.id.sms_not_enough, "field 'smsNotEnough'");
        target.smsNotEnough = finder.castView(view, R.id.sms_not_enough, "field 'smsNotEnough'");
        view = finder.findRequiredView(source, R.id.buy_sms, "field 'buySms'");
        target.buySms = finder.castView(view, R.id.buy_sms, "field 'buySms'");
        view = finder.findRequiredView(source, R.id.split_count, "field 'splitCountView'");
        target.splitCountView = finder.castView(view, R.id.split_count, "field 'splitCountView'");
        view = finder.findRequiredView(source, R.id.real_send_sms, "field 'realSendSms'");
        target.realSendSms = finder.castView(view, R.id.real_send_sms, "field 'realSendSms'");
        view = finder.findRequiredView(source, R.id.total_count, "field 'totalCountView'");
        target.totalCountView = finder.castView(view, R.id.total_count, "field 'totalCountView'");
    }

    @Override public void unbind(T target) {
        target.mTextContent = null;
        target.smsNotEnough = null;
        target.buySms = null;
        target.splitCountView = null;
        target.realSendSms = null;
        target.totalCountView = null;
    }
}
