/*
 * Click handler for one history row. It passes the record captured at bind time to the holder's
 * HistoryListener, which is looked up at click time and skipped when null.
 */
package com.jaltelin.baomingba.component.search;

import android.view.View;

import com.jaltelin.baomingba.data.db.schema.SearchRecordItem;

class RecordClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    final SearchRecordItem item;

    RecordClickListener(HistoryAdapter adapter, SearchRecordItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.holder.listener != null) {
            this.adapter.holder.listener.onRecordClick(this.item);
        }
    }
}
