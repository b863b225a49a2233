/*
 * Fills GoodsOrderDetailActivity's view fields from its layout and clears them again. bind looks
 * up each id in source, casts the view where the field is narrower than View, and sets no
 * listeners. unbind sets all twenty-six assigned fields back to null. Every lookup is required, so
 * the layout must contain every id here, including both the logistics group and the refund group.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GoodsOrderDetailActivity$$ViewBinder<T extends GoodsOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Reused as scratch for each lookup that is then cast; fields typed as plain View take the
    // lookup result directly.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name appears
    // only in that error. A failure stops binding partway and leaves the later fields unassigned.
    target.toolbar = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.selectedMore = finder.findRequiredView(source, R.id.selected_more, "field 'selectedMore'");
    // castView throws if the found view is not the field's type, here TextView; the same check
    // applies to each lookup-and-cast pair below.
    view = finder.findRequiredView(source, R.id.receiver_name_phone_text, "field 'receiverNamePhoneText'");
    target.receiverNamePhoneText = finder.castView(view, R.id.receiver_name_phone_text, "field 'receiverNamePhoneText'");
    view = finder.findRequiredView(source, R.id.receiver_address_text, "field 'receiverAddressText'");
    target.receiverAddressText = finder.castView(view, R.id.receiver_address_text, "field 'receiverAddressText'");
    // The layout id is cover but the field is goodsCover, an ImageView; the string names the
    // field, so an error points at the field.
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
    // The order number, payment time and trade number views are filled by the activity for every
    // loaded order.
    view = finder.findRequiredView(source, R.id.goods_order_no, "field 'goodsOrderNO'");
    target.goodsOrderNO = finder.castView(view, R.id.goods_order_no, "field 'goodsOrderNO'");
    view = finder.findRequiredView(source, R.id.complete_time, "field 'completeTime'");
    target.completeTime = finder.castView(view, R.id.complete_time, "field 'completeTime'");
    view = finder.findRequiredView(source, R.id.goods_trade_no, "field 'goodsTradeNO'");
    target.goodsTradeNO = finder.castView(view, R.id.goods_trade_no, "field 'goodsTradeNO'");
    // The logistics and refund text views are all bound even though the activity reveals only one
    // of those groups per order, so both groups must exist in the layout.
    view = finder.findRequiredView(source, R.id.logistics_company, "field 'logisticsCompany'");
    target.logisticsCompany = finder.castView(view, R.id.logistics_company, "field 'logisticsCompany'");
    view = finder.findRequiredView(source, R.id.logistics_no, "field 'logisticsNO'");
    target.logisticsNO = finder.castView(view, R.id.logistics_no, "field 'logisticsNO'");
    view = finder.findRequiredView(source, R.id.refund_time, "field 'refundTime'");
    target.refundTime = finder.castView(view, R.id.refund_time, "field 'refundTime'");
    view = finder.findRequiredView(source, R.id.refund_no, "field 'refundNO'");
    target.refundNO = finder.castView(view, R.id.refund_no, "field 'refundNO'");
    view = finder.findRequiredView(source, R.id.logistics_status, "field 'logisticsStatus'");
    target.logisticsStatus = finder.castView(view, R.id.logistics_status, "field 'logisticsStatus'");
    view = finder.findRequiredView(source, R.id.goods_order_tips, "field 'goodsOrderTips'");
    target.goodsOrderTips = finder.castView(view, R.id.goods_order_tips, "field 'goodsOrderTips'");
    // Kept as a plain View, so no cast is applied.
    view = finder.findRequiredView(source, R.id.goods_order_complete, "field 'goodsOrderComplete'");
    target.goodsOrderComplete = view;
    // These wrapper rows contain the logistics and refund texts; the activity only ever switches
    // them to visible.
    target.logisticsCompanyWrapper = finder.findRequiredView(source, R.id.logistics_company_wrapper, "field 'logisticsCompanyWrapper'");
    target.logisticsNOWapper = finder.findRequiredView(source, R.id.logistics_no_wrapper, "field 'logisticsNOWapper'");
    target.refundTimeWapper = finder.findRequiredView(source, R.id.refund_time_wrapper, "field 'refundTimeWapper'");
    target.refundNOWapper = finder.findRequiredView(source, R.id.refund_no_wrapper, "field 'refundNOWapper'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind set, in the same order, so any activity code that dereferences
    // these fields afterwards gets a NullPointerException.
    target.toolbar = null;
    target.selectedMore = null;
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
    target.goodsOrderNO = null;
    target.completeTime = null;
    target.goodsTradeNO = null;
    target.logisticsCompany = null;
    target.logisticsNO = null;
    target.refundTime = null;
    target.refundNO = null;
    target.logisticsStatus = null;
    target.goodsOrderTips = null;
    target.goodsOrderComplete = null;
    target.logisticsCompanyWrapper = null;
    target.logisticsNOWapper = null;
    target.refundTimeWapper = null;
    target.refundNOWapper = null;
  }
}
