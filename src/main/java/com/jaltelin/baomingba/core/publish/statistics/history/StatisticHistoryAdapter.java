package com.jaltelin.baomingba.core.publish.statistics.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.event.StatisticRecord;

/**
 * Keeps rows in mData in the order the server returned them. The last row's anchor is the cursor
 * for the next page.
 */
public class StatisticHistoryAdapter extends DataListAdapter<StatisticRecord> {
    public StatisticHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        if (mData.size() > 0) {
            StatisticRecord last = mData.get(mData.size() - 1);
            return last.getAnchor();
        } else {
            // An empty list yields "" rather than null, so callers always get a non-null anchor.
            return "";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatisticHistoryAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_statistic_history, parent, false);
            // A holder is created once per inflated row and then reused through the view's tag.
            holder = new StatisticHistoryAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (StatisticHistoryAdapter$ViewHolder) convertView.getTag();
        }

        StatisticRecord record = getItem(position);
        holder.bind(record);
        return convertView;
    }

}
