/*
 * Connects the eight view fields of a ValidateIdBuyActivity to views in its layout and clears them
 * again. bind looks each view up by resource id through the Finder and casts it to the field's
 * declared type. unbind nulls the same eight fields that bind set.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ValidateIdBuyActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.pay.vidpackage.ValidateIdBuyActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so every id bound here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.bmb_pay_place, "field 'mPayPlace'");
    target.mPayPlace = finder.castView(view, R.id.bmb_pay_place, "field 'mPayPlace'");
    view = finder.findRequiredView(source, R.id.bmb_pay_wx_icon, "field 'mPayWxIcon'");
    target.mPayWxIcon = finder.castView(view, R.id.bmb_pay_wx_icon, "field 'mPayWxIcon'");
    view = finder.findRequiredView(source, R.id.bmb_pay_wx_tip, "field 'mPayWxTip'");
    target.mPayWxTip = finder.castView(view, R.id.bmb_pay_wx_tip, "field 'mPayWxTip'");
    view = finder.findRequiredView(source, R.id.bmb_pay_wx_checkbox, "field 'mPayWxCheckbox'");
    target.mPayWxCheckbox = finder.castView(view, R.id.bmb_pay_wx_checkbox, "field 'mPayWxCheckbox'");
    view = finder.findRequiredView(source, R.id.go_to_pay_wrapper, "field 'mGoToPayWrapper'");
    // mGoToPayWrapper is declared as a plain View, so the found view is stored without a castView
    // step.
    target.mGoToPayWrapper = view;
    view = finder.findRequiredView(source, R.id.go_to_pay, "field 'mGoToPay'");
    target.mGoToPay = finder.castView(view, R.id.go_to_pay, "field 'mGoToPay'");
    view = finder.findRequiredView(source, R.id.payment_protocol_checkbox, "field 'mPayProtocolCheckbox'");
    target.mPayProtocolCheckbox = finder.castView(view, R.id.payment_protocol_checkbox, "field 'mPayProtocolCheckbox'");
    view = finder.findRequiredView(source, R.id.condition_list, "field 'mConditionList'");
    target.mConditionList = finder.castView(view, R.id.condition_list, "field 'mConditionList'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference that bind stored, so the target holds no views after unbind.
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
