/*
 * Toggles a member in or out of the delete adapter's selection when the row is tapped, and
 * notifies the optional selection listener.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;

import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;

class MemberDeleteClickListener implements View.OnClickListener {
    final MemberDeleteViewHolder holder;
    final MemberModel model;

    MemberDeleteClickListener(MemberDeleteViewHolder holder, MemberModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The icon's selected flag, not list membership, decides the direction, so bind must have
        // set it to match selectedMembers; a null listener is skipped.
        if (holder.checkIcon.isSelected()) {
            holder.checkIcon.setSelected(false);
            holder.adapter.selectedMembers.remove(model);
            if (holder.adapter.listener != null) {
                holder.adapter.listener.onSelectionChanged();
            }
        } else {
            holder.checkIcon.setSelected(true);
            holder.adapter.selectedMembers.add(model);
            if (holder.adapter.listener != null) {
                holder.adapter.listener.onSelectionChanged();
            }
        }
    }
}
