/*
 * Binds the views that ShortMessageBuyActivity's @Bind fields name, then clears them again. bind
 * looks up each view by its resource id in source and casts it to the field's declared type before
 * storing it on target. The quoted field name in each call is the text ButterKnife puts in its
 * error when a required view is absent. unbind sets the same fields to null, so the target stops
 * holding views after its layout is gone.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ShortMessageBuyActivity$$ViewBinder<T extends ShortMessageBuyActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Each lookup is required, so bind fails as soon as the layout passed as source lacks one
        // of these ids.
        target.mPayPlace = finder.castView((View) finder.findRequiredView(source, R.id.bmb_pay_place, "field 'mPayPlace'"), R.id.bmb_pay_place, "field 'mPayPlace'");
        target.mPayWxIcon = finder.castView((View) finder.findRequiredView(source, R.id.bmb_pay_wx_icon, "field 'mPayWxIcon'"), R.id.bmb_pay_wx_icon, "field 'mPayWxIcon'");
        target.mPayWxTip = finder.castView((View) finder.findRequiredView(source, R.id.bmb_pay_wx_tip, "field 'mPayWxTip'"), R.id.bmb_pay_wx_tip, "field 'mPayWxTip'");
        target.mPayWxCheckbox = finder.castView((View) finder.findRequiredView(source, R.id.bmb_pay_wx_checkbox, "field 'mPayWxCheckbox'"), R.id.bmb_pay_wx_checkbox, "field 'mPayWxCheckbox'");
        // No cast is needed here because mGoToPayWrapper is declared as a plain View.
        target.mGoToPayWrapper = finder.findRequiredView(source, R.id.go_to_pay_wrapper, "field 'mGoToPayWrapper'");
        target.mGoToPay = finder.castView((View) finder.findRequiredView(source, R.id.go_to_pay, "field 'mGoToPay'"), R.id.go_to_pay, "field 'mGoToPay'");
        target.mPayProtocolCheckbox = finder.castView((View) finder.findRequiredView(source, R.id.payment_protocol_checkbox, "field 'mPayProtocolCheckbox'"), R.id.payment_protocol_checkbox, "field 'mPayProtocolCheckbox'");
        target.mConditionList = finder.castView((View) finder.findRequiredView(source, R.id.condition_list, "field 'mConditionList'"), R.id.condition_list, "field 'mConditionList'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, so after this the activity must not touch these
        // views until it is bound again.
        target.mPayPlace = null;
        target.mPayWxIcon = null;
        target.mPayWxTip = null;
        target.mPayWxCheckbox = null;
        target.mGoToPayWrapper = null;
        target.mGoToPay = null;
        target.mPayProtocolCheckbox = null;
        target.mConditionList = null;
    }
}
