/*
 * Opens the event detail page when a search result row is clicked. The entry is looked up from the
 * holder's adapter at click time, using the position fixed at construction, and a null entry does
 * nothing. The detail page gets the event id and a stat whose source is outside.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.view.View;

import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailStat;
import com.jaltelin.baomingba.model.discover.SearchEventModel;

class SearchEventClickListener implements View.OnClickListener {

    final SearchEventViewHolder holder;
    final int position;

    SearchEventClickListener(SearchEventViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SearchEventModel event = (SearchEventModel) holder.adapter.getEntry(position);
        if (event != null) {
            EventDetailPageActivity.startWithStat(holder.adapter.context, event.getId(),
                    EventDetailStat.fromSource("outside"));
        }
    }
}
