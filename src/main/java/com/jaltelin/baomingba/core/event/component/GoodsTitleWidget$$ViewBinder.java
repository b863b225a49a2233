/*
 * Binds the eight views of the goods title block to a GoodsTitleWidget: five text views for title,
 * sales count, price, spec and quantity, the spec selector row, and the decrease and increase
 * buttons. bind looks each one up by its id in the given source and assigns it, and unbind sets
 * all eight fields back to null.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GoodsTitleWidget$$ViewBinder<T extends GoodsTitleWidget> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Every lookup goes through findRequiredView, so a layout missing any of these ids fails
        // with the quoted field text instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.goods_title, "field 'mGoodsTitle'");
        target.mGoodsTitle = (TextView) finder.castView(view, R.id.goods_title, "field 'mGoodsTitle'");
        view = finder.findRequiredView(source, R.id.goods_sale_count, "field 'mGoodsSaleCount'");
        target.mGoodsSaleCount = (TextView) finder.castView(view, R.id.goods_sale_count, "field 'mGoodsSaleCount'");
        view = finder.findRequiredView(source, R.id.goods_price, "field 'mGoodsPrice'");
        target.mGoodsPrice = (TextView) finder.castView(view, R.id.goods_price, "field 'mGoodsPrice'");
        view = finder.findRequiredView(source, R.id.goods_specs, "field 'mGoodsSpecs'");
        target.mGoodsSpecs = (TextView) finder.castView(view, R.id.goods_specs, "field 'mGoodsSpecs'");
        view = finder.findRequiredView(source, R.id.goods_count, "field 'mGoodsCount'");
        target.mGoodsCount = (TextView) finder.castView(view, R.id.goods_count, "field 'mGoodsCount'");
        view = finder.findRequiredView(source, R.id.goods_specs_select, "field 'mGoodsSpecsSelect'");
        // The spec selector serves only as a click target in the widget, so it stays a plain View
        // with no cast.
        target.mGoodsSpecsSelect = view;
        view = finder.findRequiredView(source, R.id.goods_count_decrease, "field 'mGoodsCountDec'");
        // The buttons are cast to Button because the widget enables, disables and recolours them.
        target.mGoodsCountDec = (Button) finder.castView(view, R.id.goods_count_decrease, "field 'mGoodsCountDec'");
        view = finder.findRequiredView(source, R.id.goods_count_increase, "field 'mGoodsCountInc'");
        target.mGoodsCountInc = (Button) finder.castView(view, R.id.goods_count_increase, "field 'mGoodsCountInc'");
    }

    @Override
    public void unbind(T target) {
        target.mGoodsTitle = null;
        target.mGoodsSaleCount = null;
        target.mGoodsPrice = null;
        target.mGoodsSpecs = null;
        target.mGoodsCount = null;
        target.mGoodsSpecsSelect = null;
        target.mGoodsCountDec = null;
        target.mGoodsCountInc = null;
    }
}
