/*
 * Owner hooks for the goods picker: run a search with a result limit, confirm, take a picked item,
 * and react when the search closes.
 */
package com.jaltelin.baomingba.component.listpicker;

import com.jaltelin.baomingba.model.GoodsOrderModel;

public interface GoodsPickerCallback<V> {
    void loadSearchResults(int limit, String queryText);

    void confirmSelection();

    void onItemSelected(GoodsOrderModel item);

    void onSearchClosed();
}
