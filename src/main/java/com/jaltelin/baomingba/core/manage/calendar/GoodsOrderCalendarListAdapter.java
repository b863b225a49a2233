/*
 * Shows goods orders as list rows on the order calendar screen. getView inflates a row only when
 * no recycled view is given, keeps a ViewHolder in the view's tag, and calls bindItem. bindItem
 * fills the holder's ButterKnife-bound views from one GoodsOrderModel: cover, name, spec, unit
 * price, quantity, member discount, total, pay date and a colored trade status. getLastAnchor
 * returns null.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.GoodsOrderModel;
import com.jaltelin.baomingba.model.GoodsSpecsModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.model.SimpleGoodsModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

public class GoodsOrderCalendarListAdapter extends DataListAdapter<GoodsOrderModel> {

    public GoodsOrderCalendarListAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.goods_order_list_item, parent, false);
            viewHolder = new ViewHolder(this, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Reads mData directly, so position must lie within its bounds.
        viewHolder.bindItem(view, mData.get(position), position);
        return view;

    }

    /**
     * Holds the bound row views plus the row's original status colors, so a reused row can restore
     * them after being recolored.
     */
    static class ViewHolder {
        int position;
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
    	final GoodsOrderCalendarListAdapter adapter;
        ColorStateList defaultStatusColors;


        public ViewHolder(GoodsOrderCalendarListAdapter $Adapter, View view) {
    		adapter = $Adapter;

            bindViews(view);
            // Captured right after binding and before any bindItem call, so it holds the layout's
            // original status colors.
            defaultStatusColors = goodsOrderStatus.getTextColors();
        }

        void bindViews(View view) {
            ButterKnife.bind(this, view);
        }

        void bindItem(View view, GoodsOrderModel goodsOrderModel, int position) {
            this.position = position;
            SimpleGoodsModel goodsModel = goodsOrderModel.getGood();
            GoodsSpecsModel specsModel = goodsModel.getSpec();
            long count = goodsOrderModel.getCount();
            long totalPrice = goodsOrderModel.getTotalFee();
            // Only the first photo of the main package list is shown; that list must not be empty.
            ImageHelper.getInstance()
                    .display(((PhotoModel) goodsModel.getPhotoModelList(goodsModel.getPackageMain()).get(0)).getName(), goodsCover, ImageUtils.whiteWalletOptions());
            goodsTitle.setText(goodsModel.getName());
            goodsSpecs.setText(specsModel.getName());
            goodsPrice.setText(goodsModel.getPriceStr(specsModel.getFee(), true));
            goodsCount.setText("×"+count);
            // The member discount is unit fee times count minus the total fee, e.g. fee 30 × count
            // 2 − total 54 = 6; a zero or negative difference shows 0.0 instead.
            if ((specsModel.getFee()*count-totalPrice) >0){
                double vip = (specsModel.getFee()*count-totalPrice);
                vipDiscount.setText("会员优惠：-"+goodsModel.getPriceStr(vip, true));
            }else{
                vipDiscount.setText("会员优惠：-"+goodsModel.getPriceStr(0.0, true));
            }
            goodsTotalFee.setText(goodsModel.getPriceStr(totalPrice, true));
            // The pay time is shown as year/month/day separated by slashes.
            goodsOrderTime.setText(DateTimeUtils.formatWithPattern(goodsOrderModel.getPayCreateTime(), "yyyy/MM/dd"));
            goodsOrderStatus.setText(
                    goodsOrderModel.getOrderTradeStatusDesc(goodsOrderModel.getTradeStatus()));
            // Trade status 1 restores the default colors and any other status uses the sublevel
            // color; restoring matters because a recycled row may carry the other color.
            if (goodsOrderModel.getTradeStatus() != 1){
                goodsOrderStatus.setTextColor(adapter.mContext.getResources().getColor(R.color.font_sublevel));
            }else{
                goodsOrderStatus.setTextColor(defaultStatusColors);
            }
        }
    }
}
