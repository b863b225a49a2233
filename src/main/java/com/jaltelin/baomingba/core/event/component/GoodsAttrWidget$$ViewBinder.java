/*
 * Wires the goods attribute list view from an inflated layout into GoodsAttrWidget.mListView, and
 * clears the field again on unbind.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GoodsAttrWidget$$ViewBinder<T extends GoodsAttrWidget> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field text when the layout lacks goods_attr_list,
        // and castView fails the same way if the view is not a ListView.
        view = finder.findRequiredView(source, R.id.goods_attr_list, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.goods_attr_list, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
