/*
 * Caches the label and tick views of one weekday row and is stored as that row view's tag.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import android.widget.ImageView;
import android.widget.TextView;

class DayViewHolder {
    TextView dayLabel;
    ImageView tickIcon;
    final WeekDayAdapter adapter;

    DayViewHolder(WeekDayAdapter adapter){
        this.adapter = adapter;
    }
}
