/*
 * Click handler for one row's follow button that forwards the organizer id to the adapter's
 * listener. The listener is read at click time, so one set later is still used.
 */
package com.jaltelin.baomingba.core.followed;

import android.view.View;

import com.jaltelin.baomingba.model.discover.OrganizerModel;

class FollowClickListener implements View.OnClickListener {

    final EvtExpertListAdapter adapter;

    final OrganizerModel organizer;

    FollowClickListener(EvtExpertListAdapter adapter, OrganizerModel organizer) {
        this.adapter = adapter;
        this.organizer = organizer;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onFollowClick(organizer.getId());
        }
    }
}
