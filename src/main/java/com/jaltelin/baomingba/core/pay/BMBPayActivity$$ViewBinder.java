/*
 * Binds the pay screen's views into BMBPayActivity's fields through ButterKnife, and clears them
 * again. bind looks up each id in the source and casts the view to the field's type before
 * assigning it to the target. unbind sets every one of those same fields back to null. The
 * activity's @Bind fields must match this list, or a view is left unbound.
 */
package com.jaltelin.baomingba.core.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jaltelin.baomingba.R;

public class BMBPayActivity$$ViewBinder<T extends BMBPayActivity> implements ButterKnife.ViewBinder<T>
{
    /**
     * Each lookup passes the field description twice, once to findRequiredView and once to
     * castView, so a missing or wrongly typed view is reported under that field's name. These
     * direct assignments need the target's fields to be visible from this package, which the
     * activity's fields are.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        target.mPayCover = finder.<RoundedImageView>castView((View)finder.findRequiredView(source, R.id.bmb_pay_cover, "field 'mPayCover'"), R.id.bmb_pay_cover, "field 'mPayCover'");
        target.mPayTitle = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.bmb_pay_title, "field 'mPayTitle'"), R.id.bmb_pay_title, "field 'mPayTitle'");
        target.mPayCost = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.bmb_pay_cost, "field 'mPayCost'"), R.id.bmb_pay_cost, "field 'mPayCost'");
        target.mPayPlace = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.bmb_pay_place, "field 'mPayPlace'"), R.id.bmb_pay_place, "field 'mPayPlace'");
        // The two wrapper rows, this one and mGoToPayWrapper, are stored as plain View, so they
        // skip the castView step.
        target.mPayBalanceWrapper = (View)finder.findRequiredView(source, R.id.bmb_pay_balance_wrapper, "field 'mPayBalanceWrapper'");
        target.mPayBalanceIcon = finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.bmb_pay_balance_icon, "field 'mPayBalanceIcon'"), R.id.bmb_pay_balance_icon, "field 'mPayBalanceIcon'");
        target.mPayBalanceTip = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.bmb_pay_balance_tip, "field 'mPayBalanceTip'"), R.id.bmb_pay_balance_tip, "field 'mPayBalanceTip'");
        // The balance and WeChat checkboxes are ImageViews whose selected state the activity turns
        // on and off; only the protocol checkbox at the end is a real CheckBox.
        target.mPayBalanceCheckbox = finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.bmb_pay_balance_checkbox, "field 'mPayBalanceCheckbox'"), R.id.bmb_pay_balance_checkbox, "field 'mPayBalanceCheckbox'");
        target.mPayWxIcon = finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.bmb_pay_wx_icon, "field 'mPayWxIcon'"), R.id.bmb_pay_wx_icon, "field 'mPayWxIcon'");
        target.mPayWxTip = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.bmb_pay_wx_tip, "field 'mPayWxTip'"), R.id.bmb_pay_wx_tip, "field 'mPayWxTip'");
        target.mPayWxCheckbox = finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.bmb_pay_wx_checkbox, "field 'mPayWxCheckbox'"), R.id.bmb_pay_wx_checkbox, "field 'mPayWxCheckbox'");
        target.mGoToPayWrapper = (View)finder.findRequiredView(source, R.id.go_to_pay_wrapper, "field 'mGoToPayWrapper'");
        target.mGoToPay = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.go_to_pay, "field 'mGoToPay'"), R.id.go_to_pay, "field 'mGoToPay'");
        target.mPayProtocolCheckbox = finder.<CheckBox>castView((View)finder.findRequiredView(source, R.id.payment_protocol_checkbox, "field 'mPayProtocolCheckbox'"), R.id.payment_protocol_checkbox, "field 'mPayProtocolCheckbox'");
    }
    
    /**
     * Clears the same fourteen fields that bind sets, so the activity stops holding the views; any
     * later access through them finds null.
     */
    @Override
    public void unbind(final T target) {
        target.mPayCover = null;
        target.mPayTitle = null;
        target.mPayCost = null;
        target.mPayPlace = null;
        target.mPayBalanceWrapper = null;
        target.mPayBalanceIcon = null;
        target.mPayBalanceTip = null;
        target.mPayBalanceCheckbox = null;
        target.mPayWxIcon = null;
        target.mPayWxTip = null;
        target.mPayWxCheckbox = null;
        target.mGoToPayWrapper = null;
        target.mGoToPay = null;
        target.mPayProtocolCheckbox = null;
    }
}
