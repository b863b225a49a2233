/*
 * Forwards a tap on a row's gallery to the holder's openEventDetail for the bound event, and skips
 * it when the adapter has no user id.
 */
package com.jaltelin.baomingba.core.friends;

import android.view.View;

import com.jaltelin.baomingba.model.HomepageEventModel;

class ContentClickListener implements View.OnClickListener {

    final HomepageEventViewHolder holder;
    final HomepageEventModel model;

    ContentClickListener(HomepageEventViewHolder holder, HomepageEventModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.userId != null)
            holder.openEventDetail(model);
    }
}
