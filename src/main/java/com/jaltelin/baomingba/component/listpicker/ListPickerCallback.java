/*
 * Owner hooks for the list picker: run a limited search, react when it closes, and supply the
 * selected items along with their result key.
 */
package com.jaltelin.baomingba.component.listpicker;

import java.util.ArrayList;

public interface ListPickerCallback<V> {
    void loadSearchResults(int limit, String queryText);

    void onSearchClosed();

    ArrayList<V> getSelectedItems();

    /**
     * 选择结果的关键字
     */
    String getResultKey();
}
