/*
 * Binds and unbinds the view fields of GoodsOrderCalendarListAdapter.ViewHolder for ButterKnife.
 * bind looks up each of the ten views by resource id in the source, and fails with the quoted
 * field description when a required view is missing. It then casts each view into the matching
 * holder field. unbind sets the same ten fields back to null, dropping the holder's references to
 * the row views.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GoodsOrderCalendarListAdapter$ViewHolder$$ViewBinder<T extends GoodsOrderCalendarListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local holds each found view before it is cast and assigned.
    View view;
    view = finder.findRequiredView(source, R.id.goods_order_time, "field 'goodsOrderTime'");
    target.goodsOrderTime = finder.castView(view, R.id.goods_order_time, "field 'goodsOrderTime'");
    // The status field is bound from the resource id goods_order_statue, which must match the
    // layout's spelling.
    view = finder.findRequiredView(source, R.id.goods_order_statue, "field 'goodsOrderStatus'");
    target.goodsOrderStatus = finder.castView(view, R.id.goods_order_statue, "field 'goodsOrderStatus'");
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
  }

  @Override public void unbind(T target) {
    // After unbind, the holder's fields are null, so they must not be used until bind runs again.
    target.goodsOrderTime = null;
    target.goodsOrderStatus = null;
    target.goodsCover = null;
    target.goodsTitle = null;
    target.goodsSpecs = null;
    target.goodsPrice = null;
    target.goodsCount = null;
    target.vipDiscount = null;
    target.freightFee = null;
    target.goodsTotalFee = null;
  }
}
