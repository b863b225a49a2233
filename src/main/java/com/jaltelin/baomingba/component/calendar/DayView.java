/*
 * Draws one day cell of the calendar grid as centred text; the month grid pushes its state in
 * through setState, and taps go back to MaterialCalendarView.onDayClicked. setState stores the
 * marked and selected flags and picks the text colour. onDraw then paints the selection circle
 * behind the text and the mark dot over it, so those flags only show after setState has run.
 */
package com.jaltelin.baomingba.component.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.calendar.format.DayFormatter;

/**
 * One day of a month page: its number, a filled circle when selected and a dot under the number
 * when the day is marked. Tapping it selects the day in the calendar.
 */
@SuppressLint("ViewConstructor")
class DayView extends TextView implements View.OnClickListener {
    private final CalendarDay day;
    private final MaterialCalendarView mcv;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean marked;
    private boolean selected;

    DayView(Context context, CalendarDay day, MaterialCalendarView mcv) {
        super(context);
        this.day = day;
        this.mcv = mcv;
        setGravity(Gravity.CENTER);
        setText(DayFormatter.DEFAULT.format(day));
        setOnClickListener(this);
    }

    CalendarDay getDay() {
        return day;
    }

    /**
     * Text colour priority is: selected first (white, to stand on the accent circle), then
     * disabled, then today, then the normal title colour. A cell is clickable only when it is both
     * enabled and selectionEnabled, so disabled days never reach onDayClicked.
     */
    void setState(boolean visible, boolean enabled, boolean marked, boolean selected, boolean selectionEnabled) {
        this.marked = marked;
        this.selected = selected;
        setVisibility(visible ? VISIBLE : INVISIBLE);
        setEnabled(enabled);
        setClickable(enabled && selectionEnabled);
        int color;
        if (selected) {
            color = 0xFFFFFFFF;
        } else if (!enabled) {
            color = ContextCompat.getColor(getContext(), R.color.font_sublevel);
        } else if (day.equals(CalendarDay.today())) {
            color = ContextCompat.getColor(getContext(), R.color.accent_color);
        } else {
            color = ContextCompat.getColor(getContext(), R.color.font_title);
        }
        setTextColor(color);
        // The flags only matter in onDraw, so a redraw is requested or the old circle and dot
        // would stay on screen.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int accent = ContextCompat.getColor(getContext(), R.color.accent_color);
        // Drawn before super.onDraw so the text lands on top. The radius is 40% of the shorter
        // side, for example 0.4 × 100 px = 40 px.
        if (selected) {
            paint.setColor(accent);
            canvas.drawCircle(cx, cy, Math.min(getWidth(), getHeight()) * 0.4f, paint);
        }
        super.onDraw(canvas);
        if (marked) {
            // The dot is white on a selected day so it stays visible on the accent circle. It sits
            // 0.8 text sizes below centre, with a radius of one eighth of the text size.
            paint.setColor(selected ? 0xFFFFFFFF : accent);
            canvas.drawCircle(cx, cy + getTextSize() * 0.8f, getTextSize() / 8f, paint);
        }
    }

    @Override
    public void onClick(View v) {
        mcv.onDayClicked(day);
    }
}
