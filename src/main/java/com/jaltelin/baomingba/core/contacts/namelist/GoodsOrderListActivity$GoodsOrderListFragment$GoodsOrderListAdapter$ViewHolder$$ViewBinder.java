/*
 * Binds the ten views of one goods-order list row to the row holder's fields, and clears them
 * again. bind finds each view by resource id inside source through the ButterKnife Finder, which
 * fails when a required view is absent, and casts it to the field's type. unbind nulls the same
 * ten fields so the holder no longer references the row's views. The holder's constructor triggers
 * bind through ButterKnife.bind.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder$$ViewBinder<T extends GoodsOrderListActivity.GoodsOrderListFragment.GoodsOrderListAdapter.ViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// The quoted string names the target field and is used in the error the Finder reports
		// when the id is missing or the view cannot be cast; the status field is bound from the id
		// spelled goods_order_statue.
		view = finder.findRequiredView(source, R.id.goods_order_time, "field 'goodsOrderTime'");
		target.goodsOrderTime = finder.castView(view, R.id.goods_order_time, "field 'goodsOrderTime'");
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

	@Override
	public void unbind(T target) {
		// Clears the fields in the same order bind assigned them; after this, the holder must be
		// bound again before its bind method can write to the views.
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
