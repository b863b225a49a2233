/*
 * Click handler for one weekday row. It flips that day's bit in the activity's publishDays and
 * shows or hides the row's tick icon to match, without redrawing the list.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import android.view.View;

class DayToggleListener implements View.OnClickListener{

    final WeekDayAdapter adapter;
    final int position;
    final DayViewHolder holder;

    DayToggleListener(WeekDayAdapter adapter, int position, DayViewHolder holder){
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        if(adapter.activity.publishDays.get(position)){
            adapter.activity.publishDays.clear(position);
            holder.tickIcon.setVisibility(View.GONE);
        }else {
            adapter.activity.publishDays.set(position);
            holder.tickIcon.setVisibility(View.VISIBLE);
        }
    }
}
