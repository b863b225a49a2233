/*
 * Wraps a history panel view. It binds the panel's list and empty view and attaches a
 * HistoryAdapter that points back at this holder. It also keeps the HistoryListener that the
 * adapter's click handlers call.
 */
package com.jaltelin.baomingba.component.search;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.db.schema.SearchRecordItem;

import java.util.List;

public class SearchHistoryViewHolder {

    @Bind(R.id.history_list)
    ListView mHistoryList;
    @Bind(R.id.history_empty)
    View mEmptyView;
    HistoryAdapter adapter;
    private final Context context;
    HistoryListener listener;

    public void setListener(HistoryListener mListener) {
        this.listener = mListener;
    }

    public SearchHistoryViewHolder(Context context, View v) {
        // Binding has to come first, because the adapter is set on mHistoryList two lines below.
        ButterKnife.bind(this, v);
        this.context = context;
        adapter = new HistoryAdapter(this, this.context);
        mHistoryList.setAdapter(adapter);
    }

    public void setHistory(List<SearchRecordItem> records) {
        // A null or empty list only swaps visibility and leaves the adapter's earlier data in
        // place; otherwise the data is replaced and the list is refreshed.
        if (records == null || records.size() == 0) {
            mHistoryList.setVisibility(View.INVISIBLE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mHistoryList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.INVISIBLE);

            adapter.resetData(records);
            adapter.notifyDataSetChanged();
        }
    }

}
