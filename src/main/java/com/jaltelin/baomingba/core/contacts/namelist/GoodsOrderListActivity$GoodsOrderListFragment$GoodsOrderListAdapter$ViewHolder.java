package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Date;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.GoodsOrderModel;
import com.jaltelin.baomingba.model.GoodsSpecsModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.model.SimpleGoodsModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.List;

/**
 * Caches one row's views. Position is rewritten on every bind, so click handling reads the row's
 * current index.
 */
class GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder {
	int position;
	final GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter adapter;

	@Bind(R.id.goods_order_time)
	TextView goodsOrderTime;
	@Bind(R.id.goods_order_statue)
	TextView goodsOrderStatus;

	@Bind(R.id.cover)
	ImageView goodsCover;
	@Bind(R.id.goods_title)
	TextView goodsTitle;
	@Bind(R.id.goods_specs)
	TextView goodsSpecs;
	@Bind(R.id.goods_price)
	TextView goodsPrice;
	@Bind(R.id.goods_count)
	TextView goodsCount;

	@Bind(R.id.vip_discount)
	TextView vipDiscount;
	@Bind(R.id.freight_fee)
	TextView freightFee;
	@Bind(R.id.goods_total_fee)
	TextView goodsTotalFee;
	ColorStateList defaultStatusColors;

	public GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder(GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter adapter, View v) {
		this.adapter = adapter;
		bindViews(v);
		defaultStatusColors = goodsOrderStatus.getTextColors();
	}

	void bindViews(View v) {
		ButterKnife.bind(this, v);
	}

	void bind(View view, GoodsOrderModel orderModel, int i) {
		position = i;

		//处理商品信息
		SimpleGoodsModel goodsModel = orderModel.getGood();
		GoodsSpecsModel goodsSpecsModel = goodsModel.getSpec();
		long count = orderModel.getCount();
		long fee = orderModel.getTotalFee();

		// The cover is the first photo of the main package, so each goods must have at least one
		// photo there.
		List<PhotoModel> photoModels = goodsModel.getPhotoModelList(goodsModel.getPackageMain());
		ImageHelper.getInstance().display(photoModels.get(0).getName(), goodsCover, ImageUtils.whiteWalletOptions());

		goodsTitle.setText(goodsModel.getName());
		goodsSpecs.setText(goodsSpecsModel.getName());
		goodsPrice.setText(goodsModel.getPriceStr(goodsSpecsModel.getFee(), true));
		goodsCount.setText("\u00D7" + count);

		// The member discount is spec fee times count minus the charged total, e.g. 30 × 3 − 80 =
		// 10. A zero or negative gap shows a discount of 0.
		if ((goodsSpecsModel.getFee() * count - fee) > 0) {
			double discount = goodsSpecsModel.getFee() * count - fee;
			vipDiscount.setText("会员优惠：-" + goodsModel.getPriceStr(discount, true));
		} else {
			vipDiscount.setText("会员优惠：-" + goodsModel.getPriceStr(0.0, true));
		}
		goodsTotalFee.setText(goodsModel.getPriceStr(fee, true));


		goodsOrderTime.setText(DateTimeUtils.formatWithPattern(new Date(orderModel.getPayCreateTime()), "yyyy/MM/dd"));
		goodsOrderStatus.setText(orderModel.getOrderTradeStatusDesc(orderModel.getTradeStatus()));

		// Statuses other than 1 are drawn in the sublevel colour.
		if (orderModel.getTradeStatus() != 1) {
			goodsOrderStatus.setTextColor(adapter.fragment.getResources().getColor(R.color.font_sublevel));
		} else {
			goodsOrderStatus.setTextColor(defaultStatusColors);
		}
	}

}
