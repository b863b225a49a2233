/*
 * Connects the eight view fields of an OrderDetailActivity to views in its layout and releases
 * them again. bind looks up each view by its resource id through the Finder, which requires the
 * view to exist, then casts it to the field's declared type. The quoted field name labels the
 * error raised when the view is missing or of the wrong type. unbind sets the same eight fields
 * back to null so the activity stops holding the views.
 */
package com.jaltelin.baomingba.core.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jaltelin.baomingba.R;

public class OrderDetailActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.pay.OrderDetailActivity> implements ViewBinder<T> {
  /**
   * Fields are bound in declaration order, and each one is set only after its required lookup
   * succeeds, so a missing view stops binding before any later field is set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_title, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, R.id.order_detail_title, "field 'orderTitle'");
    view = finder.findRequiredView(source, R.id.order_detail_money, "field 'orderMoney'");
    target.orderMoney = finder.castView(view, R.id.order_detail_money, "field 'orderMoney'");
    view = finder.findRequiredView(source, R.id.order_detail_cover, "field 'orderCover'");
    target.orderCover = finder.castView(view, R.id.order_detail_cover, "field 'orderCover'");
    view = finder.findRequiredView(source, R.id.order_detail_avatar, "field 'orderAvatar'");
    target.orderAvatar = finder.castView(view, R.id.order_detail_avatar, "field 'orderAvatar'");
    view = finder.findRequiredView(source, R.id.order_detail, "field 'orderDetail'");
    target.orderDetail = finder.castView(view, R.id.order_detail, "field 'orderDetail'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_type, "field 'orderType'");
    target.orderType = finder.castView(view, R.id.order_detail_pay_type, "field 'orderType'");
    view = finder.findRequiredView(source, R.id.order_detail_trade_no, "field 'orderTradeNo'");
    target.orderTradeNo = finder.castView(view, R.id.order_detail_trade_no, "field 'orderTradeNo'");
    view = finder.findRequiredView(source, R.id.order_detail_trade_time, "field 'orderTradeTime'");
    target.orderTradeTime = finder.castView(view, R.id.order_detail_trade_time, "field 'orderTradeTime'");
  }

  @Override public void unbind(T target) {
    target.orderTitle = null;
    target.orderMoney = null;
    target.orderCover = null;
    target.orderAvatar = null;
    target.orderDetail = null;
    target.orderType = null;
    target.orderTradeNo = null;
    target.orderTradeTime = null;
  }
}
