/*
 * Callbacks for the history list: a tapped record, or a tap on the clear row.
 */
package com.jaltelin.baomingba.component.search;

import com.jaltelin.baomingba.data.db.schema.SearchRecordItem;

public interface HistoryListener {
    public void onRecordClick(SearchRecordItem item);

    public void onClearClick();

}
