/*
 * Builds the agenda section of the event detail page from the model's agenda list once the
 * component's view exists. fromDetail binds the list, createView inflates the container, and
 * onViewCreated fills it. bindModel does not render anything itself, so it must run before the
 * view is created for its list to appear. Rendering adds a title and sorts the entries. It then
 * walks them once, opening a new inflated day block each time the start date changes, and hides
 * the time line on the last block.
 */
package com.jaltelin.baomingba.core.event.component;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.EventAgendaModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Renders the agenda as a title, then one block per calendar day holding that day's entries in
 * start-time order.
 */
public class EventDetailAgendaWidget extends EventComponent {
    List<EventAgendaModel> agendas;

    /**
     * Set in createView and filled by renderAgendas. Rendering before createView would throw a
     * NullPointerException here.
     */
    private LinearLayout agendaContainer;

    /**
     * Binds the model right away, so the agenda list is in place before the view is created and
     * the first render can show it.
     */
    public static EventDetailAgendaWidget fromDetail(EventDetailModel model) {
        EventDetailAgendaWidget widget = new EventDetailAgendaWidget();
        widget.bindModel(model);
        return widget;
    }

    public void bindModel(EventDetailModel model) {
        // renderAgendas sorts this list in place.
        this.agendas = model.getAgendas();
    }

    @Override
    protected void onViewCreated() {
        render();
    }

    /**
     * Layout：
     * container
     *      title_label
     *      agenda_item1
     *      agenda_item2
     *      ...
     *
     *
     * agenda_item1
     *      date(day)
     *      detail_item
     *      detail_item
     *      detail_item
     */
    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching it to container. The view is returned so the caller can place
        // it.
        agendaContainer = (LinearLayout) inflater
                .inflate(R.layout.widget_event_agenda, container, false);

        return agendaContainer;
    }

    private void render() {
        renderAgendas();
    }

    private void renderAgendas() {
        // A null or empty list leaves the inflated layout as it is, with no title added.
        if (this.agendas == null || this.agendas.size() == 0) {
            return;
        }

        // Clearing first makes a second render replace the content instead of appending to it.
        agendaContainer.removeAllViews();

        // The title is built in code, not taken from the layout, so removeAllViews clears it
        // together with the day blocks on a re-render.
        TextView agendaTitle = new TextView(getContext());
        agendaTitle.setText(R.string.detail_agenda);
        agendaTitle.setTextColor(getHostInt(R.color.font_title));
        // Uses dip units, so the 17 does not follow the user's font scale setting.
        agendaTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dpToPx(getContext(), 17.0F);
        params.bottomMargin = DensityUtils.dpToPx(getContext(), 30.0F);
        agendaTitle.setLayoutParams(params);
        agendaContainer.addView(agendaTitle);

        // Must sort before grouping. Each entry is compared only with the first entry of its
        // block, so unsorted input would split one day into several blocks.
        Collections.sort(this.agendas, new AgendaWidgetComparator(this));

        // Both loops share index. The inner loop advances it and the outer loop only tests it, so
        // each entry is placed exactly once.
        int index = 0;
        while (index < agendas.size()) {
            // A fresh day block for each outer pass. It is inflated against agendaContainer to get
            // layout params, but it is attached only at the end of the pass.
            RelativeLayout wrapper = (RelativeLayout) LayoutInflater.
                    from(getContext()).inflate(R.layout.item_event_agenda, this.agendaContainer, false);
            LinearLayout agendaDetailWrapper = (LinearLayout) wrapper.findViewById(R.id.agenda_detail_wrapper);

            Date day = null;
            // Fills one day block. On a different day it breaks without advancing index, so the
            // next block starts with that entry. For example, Mon 9:00, Mon 14:00 and Tue 10:00
            // give blocks of 2 and 1.
            while (index < agendas.size()) {
                EventAgendaModel agenda = agendas.get(index);
                Date start_time = agenda.getStartTime();

                // The first pass of each block always sets day, because the outer loop guarantees
                // an entry. So the date label never formats null.
                if (day == null) {
                    day = start_time;
                } else if (!DateTimeUtils.isSameDay(day, start_time)) {
                    break;
                }

                View agendaDetail = LayoutInflater.
                        from(getContext()).
                        inflate(R.layout.item_event_agenda_content, agendaDetailWrapper, false);

                TextView agendaTime = (TextView)agendaDetail.findViewById(R.id.agenda_time);
                TextView agendaContent = (TextView)agendaDetail.findViewById(R.id.agenda_content);
                agendaContent.setText(agenda.getContent());
                // Each entry shows its own range from start to end, joined by " - ". The day is
                // already shown in the block label.
                String time = DateTimeUtils.formatDateRangeWithSeparator(agenda.getStartTime(), agenda.getEndTime(), " - ");
                agendaTime.setText(time);

                agendaDetailWrapper.addView(agendaDetail);
                index++;
            }

            // day holds the start date of the first agenda in this group.
            TextView agendaDate = (TextView) wrapper.findViewById(R.id.agenda_date);
            // The label is the month, the day and the weekday in brackets, such as 03月05日 followed
            // by the weekday.
            String dateString = DateTimeUtils.formatWithPattern(day,"MM月dd日")
                    + "(" + DateTimeUtils.getWeekday(day) + ")";
            agendaDate.setText(dateString);

            // hide the time line after the last group.
            if (index == agendas.size()) {
                View timeLine = wrapper.findViewById(R.id.time_line);
                timeLine.setVisibility(View.GONE);
            }

            // Blocks are added in sorted order below the title, so the section reads from the
            // earliest day to the latest.
            agendaContainer.addView(wrapper);
        }
    }
}
