/*
 * Holds the views of one goods row and fills them from a GoodsModel. The constructor binds the
 * annotated fields through ButterKnife, makes itself the root view's click listener and sizes the
 * cover wrapper. bindGoods then shows the cover, title, price and sales count. Taps on the root
 * view and taps on the cover both pass the last bound model to the listener set through
 * setListener, and they are dropped while no listener is set.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;

public class GoodsItemViewHolder implements View.OnClickListener {

    @Bind(R.id.cover_wrapper) View mCoverWrapper;
    @Bind(R.id.goods_cover) ImageView mCover;
    @Bind(R.id.goods_title) TextView mGoodsTitle;
    @Bind(R.id.goods_sale_count) TextView mGoodsSaleCount;
    @Bind(R.id.goods_price) TextView mGoodsPrice;

    private final Context context;
    private final View rootView;
    private GoodsModel goodsModel;


    public GoodsItemViewHolder(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        // Must run before the wrapper is resized below, because this call is what assigns
        // mCoverWrapper.
        ButterKnife.bind(this, rootView);

        rootView.setOnClickListener(this);

        // The wrapper's parent must be a LinearLayout, or this cast throws. Its height becomes
        // half of SharedState.firstValue, so 1080 gives 540 pixels.
        LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) mCoverWrapper.getLayoutParams();
        rootParams.height = SharedState.firstValue/2;
        mCoverWrapper.setLayoutParams(rootParams);
    }

    public void bindGoods(GoodsModel goodsModel) {
        this.goodsModel = goodsModel;
        // The model is stored before this check, so after a null call the views keep the previous
        // item's content while clicks report null.
        if (goodsModel == null) return;
        if (StringUtil.isBlank(goodsModel.getPackageList())) {
            mCover.setImageDrawable(null);
        } else {
            // Only the first photo is used, and the package list must yield at least one entry or
            // get(0) throws.
            PhotoModel model = goodsModel.getPhotoModelList(goodsModel.getPackageList()).get(0);
            String coverUrl = model.getName();
            ImageHelper.getInstance().display(coverUrl, mCover, ImageUtils.bannerOptions());
        }

        mGoodsTitle.setText(goodsModel.getName());
        mGoodsPrice.setText(goodsModel.getPriceStr(goodsModel.getVipFee(),true));
        // Wraps the number in fixed Chinese text, so 12 becomes 已售12件.
        mGoodsSaleCount.setText("已售" + goodsModel.getHassaleNum() + "件");
    }

    @OnClick(R.id.goods_cover)
    public void onClickImage(){
        if (listener != null) listener.onGoodsClick(goodsModel);
    }

    @Override
    public void onClick(View v) {
        if (v == rootView && listener != null) {
            listener.onGoodsClick(goodsModel);
        }
    }

    /**
     * Package-visible and unset until setListener is called; both click paths check it for null.
     */
    GoodsItemClickListener listener;
    public void setListener(GoodsItemClickListener listener) {
        this.listener = listener;
    }
}
