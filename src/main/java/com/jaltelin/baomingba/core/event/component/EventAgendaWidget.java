/*
 * Renders an event agenda as a vertical list that groups entries by calendar day. setAgenda clears
 * earlier content and adds an optional one-pixel separator and a title. It then sorts the entries
 * and builds one item_event_agenda row per run of same-day entries, with one content card per
 * entry inside the row. Each row is labelled with its date and weekday, and the last row hides its
 * time line.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.EventAgendaModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Event agenda widget
 */
@Deprecated
public class EventAgendaWidget extends LinearLayout {
    public EventAgendaWidget(final Context context) {
        super(context);
    }

    public EventAgendaWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EventAgendaWidget(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAgenda(final List<EventAgendaModel> agendas, final boolean addSeparator) {
        // Null or empty input returns before removeAllViews, so any agenda already shown stays on
        // screen.
        if (agendas == null || agendas.size() == 0) {
            return;
        }

        // reset
        removeAllViews();
        // add separator if need
        if (addSeparator) {
            View separator = new View(getContext());
            separator.setBackgroundColor(getResources().getColor(R.color.separator_color));
            // The separator's height is 1 raw pixel, not 1 dip.
            addView(separator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    1));
        }
        // add title
        TextView title = new TextView(getContext());
        title.setText(R.string.detail_agenda);
        title.setTextColor(getResources().getColor(R.color.font_title));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        final LayoutParams titleParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are given in dip and converted to pixels for the current screen density.
        titleParam.topMargin = DensityUtils.dip2px(getContext(),17);
        titleParam.bottomMargin = DensityUtils.dip2px(getContext(),30);
        title.setLayoutParams(titleParam);
        addView(title);
        // Sorts the caller's list in place. The grouping below merges only consecutive same-day
        // entries, so it depends on this ordering.
        Collections.<EventAgendaModel>sort(agendas, new EventAgendaComparator(this));
        int index = 0;
        // Each pass of the outer loop builds one day row; the inner loop moves index forward, so
        // the outer loop ends once every entry is placed.
        while (index < agendas.size()) {
            RelativeLayout item = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.item_event_agenda, this, false);
            LinearLayout detailWrap = (LinearLayout)item.findViewById(R.id.agenda_detail_wrapper);
            Date dateLabel = null;
            // Example: for entries on day A, day A and then day B, the first row gets two cards
            // and stops at B without advancing index, so B starts the next row.
            while (index < agendas.size()) {
                // The first entry of a row always sets dateLabel, so dateLabel is never null when
                // the label is formatted below.
                EventAgendaModel agendaModel = agendas.get(index);
                Date startTime = agendaModel.getStartTime();
                // Stop when this agenda is not on the same day as the first one of the group
                if (dateLabel != null && !DateTimeUtils.isSameDay(dateLabel, startTime)) {
                    // break the while loop
                    break;
                } else if (dateLabel == null) {
                    // keep the date label
                    dateLabel = startTime;
                }
                //Add card
                View card = LayoutInflater.from(getContext()).inflate(R.layout.item_event_agenda_content, detailWrap, false);
                TextView time = (TextView)card.findViewById(R.id.agenda_time);
                TextView content = (TextView)card.findViewById(R.id.agenda_content);
                //update event content
                content.setText(agendaModel.getContent());
                // Each card shows its own start-to-end range joined by " - ", while the row's date
                // comes only from the first entry.
                time.setText(DateTimeUtils.formatDateRangeWithSeparator(agendaModel.getStartTime(), agendaModel.getEndTime(), " - "));
                detailWrap.addView(card);
                //Go ahead
                index++;
            }
            // add date label
            TextView dateView = (TextView)item.findViewById(R.id.agenda_date);
            // The label is the first entry's month and day followed by its weekday in parentheses.
            dateView.setText(DateTimeUtils.formatWithPattern(dateLabel, "MM月dd日") + "(" + DateTimeUtils.getWeekday(dateLabel) + ")");

            //If this is the last item, then hide the time line
            if (index == agendas.size()) {
                // index equal to the list size means this row holds the final group, so its
                // connecting time line is hidden.
                item.findViewById(R.id.time_line).setVisibility(GONE);
            }
            //Add this item to parent
            addView(item);
        }
    }
}
