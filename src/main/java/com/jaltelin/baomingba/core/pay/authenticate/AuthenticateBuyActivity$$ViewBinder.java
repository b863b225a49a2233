/*
 * Connects the eight view fields of AuthenticateBuyActivity to views in its layout by id, and
 * clears them again. bind looks up each id in source through the finder, which treats every lookup
 * as required, and casts the found view to the field's declared type. unbind nulls the same
 * fields, so the activity keeps no view references once it is unbound.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * AuthenticateBuyActivity 的ViewBinder
 */
public class AuthenticateBuyActivity$$ViewBinder<T extends AuthenticateBuyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The description string names the target field, so a failed lookup or cast reports which
        // binding broke.
        target.mPayPlace = finder.castView((View) finder.findRequiredView(source, R.id.bmb_pay_place, "field 'mPayPlace'"), R.id.bmb_pay_place, "field 'mPayPlace'");
        target.mTypePlace = finder.castView((View) finder.findRequiredView(source, R.id.bmb_type_place, "field 'mTypePlace'"), R.id.bmb_type_place, "field 'mTypePlace'");
        target.mPayWxIcon = finder.castView((View) finder.findRequiredView(source, R.id.bmb_pay_wx_icon, "field 'mPayWxIcon'"), R.id.bmb_pay_wx_icon, "field 'mPayWxIcon'");
        target.mPayWxTip = finder.castView((View) finder.findRequiredView(source, R.id.bmb_pay_wx_tip, "field 'mPayWxTip'"), R.id.bmb_pay_wx_tip, "field 'mPayWxTip'");
        target.mPayWxCheckbox = finder.castView((View) finder.findRequiredView(source, R.id.bmb_pay_wx_checkbox, "field 'mPayWxCheckbox'"), R.id.bmb_pay_wx_checkbox, "field 'mPayWxCheckbox'");
        // mGoToPayWrapper is declared as a plain View, so it is assigned directly, without the
        // cast step.
        target.mGoToPayWrapper = (View) finder.findRequiredView(source, R.id.go_to_pay_wrapper, "field 'mGoToPayWrapper'");
        target.mGoToPay = finder.castView((View) finder.findRequiredView(source, R.id.go_to_pay, "field 'mGoToPay'"), R.id.go_to_pay, "field 'mGoToPay'");
        target.mPayProtocolCheckbox = finder.castView((View) finder.findRequiredView(source, R.id.payment_protocol_checkbox, "field 'mPayProtocolCheckbox'"), R.id.payment_protocol_checkbox, "field 'mPayProtocolCheckbox'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, in the same order, and does not touch any
        // views.
        target.mPayPlace = null;
        target.mTypePlace = null;
        target.mPayWxIcon = null;
        target.mPayWxTip = null;
        target.mPayWxCheckbox = null;
        target.mGoToPayWrapper = null;
        target.mGoToPay = null;
        target.mPayProtocolCheckbox = null;
    }
}
