/*
 * Declares what a goods detail host provides: header alpha, picked locations, title and head
 * views, goods binding and a widget type.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import com.jaltelin.baomingba.model.GoodsModel;

public interface GoodsDetailHost {
    void setHeaderAlpha(float alpha);
    void onLocationPicked(int mapType,double lat, double lon, boolean needGeo, String location);
    View getTitleView();
    View getHeadView();
    void bindGoods(GoodsModel goods);
    int getWidgetType();
}
