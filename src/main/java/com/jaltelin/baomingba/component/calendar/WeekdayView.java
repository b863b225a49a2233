/*
 * Centred weekday label whose text comes from the shared default WeekdayFormatter and whose
 * background colour comes from app resources.
 */
package com.jaltelin.baomingba.component.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.calendar.format.WeekdayFormatter;

/**
 * Displays a label for a day of the week in the weekday header
 */
@SuppressLint("ViewConstructor")
class WeekdayView extends TextView {

    private WeekdayFormatter formatter = WeekdayFormatter.DEFAULT;
    private int weekday;

    public WeekdayView(Context context, int day) {
        super(context);
        setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older versions rely on the gravity set
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        setWeekday(day);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.home_event_item_bkg_normal));
    }

    /**
     * Stores the weekday and redraws the text at once, so the day can change after construction.
     */
    public void setWeekday(int day) {
        this.weekday = day;
        setText(formatter.format(day));
    }

}
