/*
 * Wires each view field of a GoodsBuyActivity to its layout view and clears the fields again,
 * using ButterKnife's ViewBinder contract. bind looks up every view by resource id in source
 * through the Finder. The quoted description names the field in the error that findRequiredView
 * raises when the id is absent. castView converts the view to the field's declared widget type.
 * unbind sets the same fields back to null, so the activity stops holding the views.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GoodsBuyActivity$$ViewBinder<T extends GoodsBuyActivity> implements ViewBinder<T> {
  /**
   * Writes straight into the target's fields, so each bound field in GoodsBuyActivity must stay
   * non-private. Any view missing from source stops binding with an error at that field, leaving
   * later fields unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Fields declared as plain View, such as step1View, addressWrapper, confirmBtn, step2View and
    // mGoToPayWrapper, are assigned without castView because no narrower type is needed.
    view = finder.findRequiredView(source, R.id.goods_buy_step1, "field 'step1View'");
    target.step1View = view;
    view = finder.findRequiredView(source, R.id.receiver_name, "field 'receiverNameInput'");
    target.receiverNameInput = finder.castView(view, R.id.receiver_name, "field 'receiverNameInput'");
    view = finder.findRequiredView(source, R.id.receiver_phone, "field 'receiverPhoneInput'");
    target.receiverPhoneInput = finder.castView(view, R.id.receiver_phone, "field 'receiverPhoneInput'");
    view = finder.findRequiredView(source, R.id.addressWrapper, "field 'addressWrapper'");
    target.addressWrapper = view;
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.addressInput, "field 'addressInput'");
    target.addressInput = finder.castView(view, R.id.addressInput, "field 'addressInput'");
    view = finder.findRequiredView(source, R.id.confirm_btn_wrapper, "field 'confirmBtn'");
    target.confirmBtn = view;
    view = finder.findRequiredView(source, R.id.goods_buy_step2, "field 'step2View'");
    target.step2View = view;
    view = finder.findRequiredView(source, R.id.receiver_name_phone_text, "field 'receiverNamePhoneText'");
    target.receiverNamePhoneText = finder.castView(view, R.id.receiver_name_phone_text, "field 'receiverNamePhoneText'");
    view = finder.findRequiredView(source, R.id.receiver_address_text, "field 'receiverAddressText'");
    target.receiverAddressText = finder.castView(view, R.id.receiver_address_text, "field 'receiverAddressText'");
    view = finder.findRequiredView(source, R.id.cover, "field 'goodsCover'");
    target.goodsCover = finder.castView(view, R.id.cover, "field 'goodsCover'");
    view = finder.findRequiredView(source, R.id.goods_title, "field 'goodsTitle'");
    target.goodsTitle = finder.castView(view, R.id.goods_title, "field 'goodsTitle'");
    view = finder.findRequiredView(source, R.id.goods_specs, "field 'goodsSpecs'");
    target.goodsSpecs = finder.castView(view, R.id.goods_specs, "field 'goodsSpecs'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_count, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_count, "field 'goodsCount'");
    view = finder.findRequiredView(source, R.id.vip_discount, "field 'vipDiscount'");
    target.vipDiscount = finder.castView(view, R.id.vip_discount, "field 'vipDiscount'");
    view = finder.findRequiredView(source, R.id.freight_fee, "field 'freightFee'");
    target.freightFee = finder.castView(view, R.id.freight_fee, "field 'freightFee'");
    view = finder.findRequiredView(source, R.id.goods_total_fee, "field 'goodsTotalFee'");
    target.goodsTotalFee = finder.castView(view, R.id.goods_total_fee, "field 'goodsTotalFee'");
    // The checkbox field is an ImageView, so castView yields an ImageView here rather than a
    // CompoundButton.
    view = finder.findRequiredView(source, R.id.bmb_pay_wx_checkbox, "field 'mPayWxCheckbox'");
    target.mPayWxCheckbox = finder.castView(view, R.id.bmb_pay_wx_checkbox, "field 'mPayWxCheckbox'");
    view = finder.findRequiredView(source, R.id.go_to_pay_wrapper, "field 'mGoToPayWrapper'");
    target.mGoToPayWrapper = view;
    view = finder.findRequiredView(source, R.id.go_to_pay, "field 'mGoToPay'");
    target.mGoToPay = finder.castView(view, R.id.go_to_pay, "field 'mGoToPay'");
  }

  /**
   * Nulls the same 21 fields that bind sets, field for field. A field added to bind but left out
   * here would keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.step1View = null;
    target.receiverNameInput = null;
    target.receiverPhoneInput = null;
    target.addressWrapper = null;
    target.addressText = null;
    target.addressInput = null;
    target.confirmBtn = null;
    target.step2View = null;
    target.receiverNamePhoneText = null;
    target.receiverAddressText = null;
    target.goodsCover = null;
    target.goodsTitle = null;
    target.goodsSpecs = null;
    target.goodsPrice = null;
    target.goodsCount = null;
    target.vipDiscount = null;
    target.freightFee = null;
    target.goodsTotalFee = null;
    target.mPayWxCheckbox = null;
    target.mGoToPayWrapper = null;
    target.mGoToPay = null;
  }
}
