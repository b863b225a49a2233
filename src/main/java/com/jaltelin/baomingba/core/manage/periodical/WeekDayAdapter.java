/*
 * List adapter for the schedule screen with eight rows: seven weekday rows followed by one row for
 * the reminder advance time. Each weekday row draws its tick from the activity's publishDays and
 * toggles it through DayToggleListener. The last row shows the label for advanceMinutes and opens
 * the pick dialog through AdvanceTimeClickListener.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;

class WeekDayAdapter extends BaseAdapter {

    final SetEventPeriodActivity activity;
    Context context;

    public WeekDayAdapter(SetEventPeriodActivity activity, Context context){
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // With a count of 8, positions 0 to 6 are type 0 (weekday) and position 7 is type 1. Any
        // other position gives -1, which getView leaves unhandled and so returns convertView as
        // given.
        if(position >= 0 && position < getCount() - 1){
            return 0;
        }else if(position == getCount()-1){
            return 1;
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public Object getItem(int position) {
        if(position >= 0 && position < 7) {
            return SetEventPeriodActivity.weekDayNames[position];
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)){
            case 0:
            {
                DayViewHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_week_of_day_selection, parent, false);
                    holder = new DayViewHolder(this);
                    holder.dayLabel = (TextView) convertView.findViewById(R.id.day_of_week);
                    holder.tickIcon = (ImageView) convertView.findViewById(R.id.tick);
                    convertView.setTag(holder);
                } else {
                    holder = (DayViewHolder) convertView.getTag();
                }
                // The last weekday row, position 6, hides its separator.
                if(position == 6){
                    convertView.findViewById(R.id.separator).setVisibility(View.GONE);
                }
                holder.dayLabel.setText((String) getItem(position));
                // Tick visibility is set on every bind because a recycled view may still show
                // another day's state.
                holder.tickIcon.setVisibility(activity.publishDays.get(position)?View.VISIBLE:View.GONE);
                // A new listener is attached on each bind so that it carries the current position
                // and holder.
                convertView.setOnClickListener(new DayToggleListener(this, position, holder));
                break;
            }
            case 1:
            {
                if(convertView == null){
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_periodical_event_reminder, parent, false);
                }
                TextView timeLabel = (TextView) convertView.findViewById(R.id.advance_time);
                // timeLabel is null if the inflated layout has no advance_time view, and that null
                // is then passed to AdvanceTimeClickListener.
                if(timeLabel != null){
                    timeLabel.setText(SetEventPeriodActivity.advanceLabels.get(activity.advanceMinutes));
                }
                convertView.setOnClickListener(new AdvanceTimeClickListener(this, timeLabel));
                break;
            }
        }
        return convertView;
    }
}
