/*
 * Host contract for goods-picker helpers: query text, searching flag and item selection.
 */
package com.jaltelin.baomingba.component.listpicker;

import com.jaltelin.baomingba.model.GoodsOrderModel;

public interface GoodsSearchHost {
    String getSearchText();

    void onItemSelected(GoodsOrderModel orderModel);

    boolean isSearching();
}
