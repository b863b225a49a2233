/*
 * Shows StatisticRecord rows for the statistic history screen on top of DataListAdapter, whose
 * mData and mContext it reads. getView recycles rows through a ViewHolder stored as each row's
 * tag. getLastAnchor supplies the paging anchor that the fragment passes to the presenter for the
 * next page.
 */
package com.jaltelin.baomingba.core.publish.statistics.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.event.StatisticRecord;
import com.jaltelin.baomingba.utils.DateTimeUtils;

public class StatisticHistoryAdapter extends DataListAdapter<StatisticRecord> {
    public StatisticHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // The anchor comes from the last record in the list; an empty list yields an empty string.
        if (mData.size() > 0) {
            StatisticRecord last = mData.get(mData.size() - 1);
            return last.getAnchor();
        } else {
            return "";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its holder looks up the views
        // once and is kept in the tag, so later reuse skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_statistic_history, parent, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StatisticRecord record = getItem(position);
        holder.bind(record);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.stat_name)
        TextView name;
        @Bind(R.id.stat_beginTime)
        TextView beginTime;
        @Bind(R.id.stat_signup_cnt)
        TextView signUpCnt;

        final StatisticHistoryAdapter adapter;

        public void bind(StatisticRecord record) {
            name.setText(record.getTitle());
            // The begin time is shown to the minute with the pattern yyyy-MM-dd HH:mm, without
            // seconds.
            beginTime.setText(DateTimeUtils.formatWithPattern(record.getBeginTime(), "yyyy-MM-dd HH:mm"));
            // The count gets a 人 suffix; for example, 3 becomes "3人".
            signUpCnt.setText(record.getSignUpCount() + "人");
        }

        public ViewHolder(StatisticHistoryAdapter adapter, View v) {
            this.adapter = adapter;
            // ButterKnife.bind fills the three @Bind fields from the row view v.
            ButterKnife.bind(this, v);
        }

    }
}
