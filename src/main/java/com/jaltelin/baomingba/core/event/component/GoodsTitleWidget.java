/*
 * Shows the title block of a goods page, with name, sales count, price, spec count and a quantity
 * stepper, and keeps the price in step with the chosen quantity and spec. The selector row opens a
 * GoodsSpecsPopupWindow anchored to a view the listener supplies, and a picked spec replaces the
 * unit price and fees. Each quantity or spec change redraws the price and reports count, spec fee,
 * VIP fee, spec flag and spec id to the listener. The popup is built in createView from the
 * model's specs, so the model has to be set before the view is created.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.publish.charge.GoodsSpecsPickListener;
import com.jaltelin.baomingba.core.publish.charge.GoodsSpecsPopupWindow;
import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.model.GoodsSpecsModel;
import com.jaltelin.baomingba.utils.SharedState;

public class GoodsTitleWidget extends EventComponent
        implements View.OnClickListener, PopupWindow.OnDismissListener, GoodsSpecsPickListener {
    /**
     * unitPrice starts as the model fee and is replaced by a picked spec's fee; specFee and vipFee
     * stay 0 and specId stays "0" until a spec is picked.
     */
    private boolean hasSpec = false;
    private int count = 1;
    private double unitPrice = 0;
    private double specFee = 0;
    private double vipFee = 0;
    private String specId = "0";

    @Bind(R.id.goods_title)
    TextView mGoodsTitle;
    @Bind(R.id.goods_sale_count)
    TextView mGoodsSaleCount;
    @Bind(R.id.goods_price)
    TextView mGoodsPrice;
    @Bind(R.id.goods_specs)
    TextView mGoodsSpecs;
    @Bind(R.id.goods_count)
    TextView mGoodsCount;

    @Bind(R.id.goods_specs_select)
    View mGoodsSpecsSelect;
    @Bind(R.id.goods_count_decrease)
    Button mGoodsCountDec;
    @Bind(R.id.goods_count_increase)
    Button mGoodsCountInc;
    private GoodsModel goodsModel;

    private LocationPickerCallback listener;
    private GoodsSpecsPopupWindow popupWindow;

    public void setListener(LocationPickerCallback listener){
        this.listener = listener;
    }

    public static GoodsTitleWidget newInstance(GoodsModel model) {
        GoodsTitleWidget fragment = new GoodsTitleWidget();
        fragment.setGoodsModel(model);
        return fragment;
    }

    public void setGoodsModel(GoodsModel goodsModel) {
        this.goodsModel = goodsModel;
        initIfCreated();
    }

    @Override
    protected void onViewCreated() {
        refreshTitle();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.widget_goods_detail_title, container, false);
        ButterKnife.bind(this, view);

        mGoodsSpecsSelect.setOnClickListener(this);
        mGoodsCountDec.setOnClickListener(this);
        mGoodsCountInc.setOnClickListener(this);

        initPopup();

        return view;
    }


    private void refreshTitle() {
        mGoodsTitle.setText(goodsModel.getName());
        mGoodsSaleCount.setText("" + goodsModel.getHassaleNum());
        mGoodsPrice.setText(goodsModel.getPriceStr(goodsModel.getFee(), hasSpec));
        mGoodsSpecs.setText("共" + goodsModel.getSpecs().size() + "种");

        mGoodsCount.setText("1");
        // The fee string is parsed with Double.parseDouble, so a non-numeric fee throws
        // NumberFormatException here.
        unitPrice = Double.parseDouble(goodsModel.getFee());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_specs_select:
                showSpecsPopup();
                break;
            case R.id.goods_count_decrease:
                changeCount(false);
                break;
            case R.id.goods_count_increase:
                changeCount(true);
                break;
        }
    }

    /**
     * Raising the count re-enables the decrease button and restores its text colour; lowering it
     * to exactly 1 disables and greys that button.
     */
    private void changeCount(boolean isInc) {
        if (isInc) {
            ++count;
            mGoodsCount.setText("" + count);
            mGoodsCountDec.setEnabled(true);
            mGoodsCountDec.setTextColor(getHostInt(R.color.font_title));
        } else {
            --count;
            mGoodsCount.setText("" + count);
            if (count == 1) {
                mGoodsCountDec.setEnabled(false);
                mGoodsCountDec.setTextColor(getHostInt(R.color.hint_color));
            }
        }
        updatePrice();
    }

    private void updatePrice() {
        // The price is count times unit price, so 3 items at 12.5 give 37.5, formatted by
        // getPriceStr together with the spec flag.
        mGoodsPrice.setText(goodsModel.getPriceStr(count * unitPrice, hasSpec));
        if( listener != null){
            listener.onLocationPicked(count, specFee, vipFee, hasSpec, specId);
        }
    }

    private void showSpecsPopup() {
        // Without a listener there is no anchor view, so the popup is not shown; while it is open
        // the info view is hidden and the window dimmed to half opacity, and onDismiss undoes
        // both.
        if(listener != null){
            listener.getInfoView().setVisibility(View.GONE);
            popupWindow.showAsDropDown(listener.getMapView());
            setWindowAlpha(0.5f);
        }
    }


    public void applySpec(GoodsSpecsModel model) {
        // A picked spec sets the unit price to its fee, so the current count is re-priced at once:
        // a count of 2 with a spec fee of 30 shows 60.
        hasSpec = true;
        unitPrice = model.getFee();
        specFee = model.getFee();
        vipFee = model.getVipFee();
        specId = model.getId();
        mGoodsPrice.setText(goodsModel.getPriceStr(count * unitPrice, hasSpec));
        mGoodsSpecs.setText(model.getName());
        updatePrice();
    }

    @Override
    public void onDismiss() {
        // Restores what showSpecsPopup changed: the info view becomes visible and the window fully
        // opaque again.
        listener.getInfoView().setVisibility(View.VISIBLE);
        setWindowAlpha(1.0f);
    }

    @Override
    public void onPicked(GoodsSpecsModel model) {
        applySpec(model);
    }

    private void initPopup() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.multi_specs_popup_window, null, false);
        // The popup spans the full width and half the screen height, 960 pixels on a
        // 1920-pixel-tall screen, and lists the model's specs.
        popupWindow = new GoodsSpecsPopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (0.5 * SharedState.screenHeight),
                goodsModel.getSpecs());
        popupWindow.setOnPickListener(this);
        popupWindow.setOnDismissListener(this);
    }

    private void setWindowAlpha(float v) {
        // Alpha is set on the activity window's attributes, so the whole activity dims, not only
        // this fragment's view; setAttributes applies the change.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = v;
        getActivity().getWindow().setAttributes(lp);
    }

}
