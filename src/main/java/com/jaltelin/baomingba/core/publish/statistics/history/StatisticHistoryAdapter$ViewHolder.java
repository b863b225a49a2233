package com.jaltelin.baomingba.core.publish.statistics.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.event.StatisticRecord;
import com.jaltelin.baomingba.utils.DateTimeUtils;

/**
 * Row views for one statistic record. The fields are package-visible because the generated binder
 * assigns them directly.
 */
class StatisticHistoryAdapter$ViewHolder {
    @Bind(R.id.stat_name)
    TextView name;
    @Bind(R.id.stat_beginTime)
    TextView beginTime;
    @Bind(R.id.stat_signup_cnt)
    TextView signUpCnt;

    final StatisticHistoryAdapter adapter;

    public void bind(StatisticRecord record) {
        name.setText(record.getTitle());
        // The pattern shows the begin time to the minute, without seconds.
        beginTime.setText(DateTimeUtils.formatWithPattern(record.getBeginTime(), "yyyy-MM-dd HH:mm"));
        // The sign-up count is shown with the 人 suffix.
        signUpCnt.setText(record.getSignUpCount() + "人");
    }

    public StatisticHistoryAdapter$ViewHolder(StatisticHistoryAdapter adapter, View v) {
        this.adapter = adapter;
        ButterKnife.bind(this, v);
    }

}
