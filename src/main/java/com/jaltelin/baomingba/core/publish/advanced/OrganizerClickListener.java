/*
 * Toggles an organizer's checked flag on a row tap and sets the row's check icon to match, without
 * refreshing the whole list.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;

import com.jaltelin.baomingba.model.CustomOrgModel;

class OrganizerClickListener implements View.OnClickListener {

    final OrganizerAdapter adapter;
    final CustomOrgModel organizer;
    final OrganizerViewHolder holder;

    OrganizerClickListener(OrganizerAdapter adapter, CustomOrgModel organizer,
                           OrganizerViewHolder holder) {
        this.adapter = adapter;
        this.organizer = organizer;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // The holder may belong to a recycled row, but getView replaces this listener on each
        // rebind, so the icon stays in step with this organizer.
        if (organizer.isChecked()) {
            organizer.setChecked(false);
            holder.checkView.setSelected(false);
        } else {
            organizer.setChecked(true);
            holder.checkView.setSelected(true);
        }
    }
}
