/*
 * Handles the choice made in the organizer long-press dialog. The first item removes the organizer
 * from the activity's list, deletes the stored custom organizer by name, and refreshes the list.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.model.CustomOrgModel;

class DeleteOrganizerListener implements DialogSelectionListener {

    final OrganizerLongClickListener longClickListener;

    DeleteOrganizerListener(OrganizerLongClickListener layerClickListener) {
        this.longClickListener = layerClickListener;
    }

    @Override
    public void onSelection(SmartDialog smartDialog, View view, int which, CharSequence s) {
        // Index 0 is the single delete entry offered by OrganizerLongClickListener.
        if (which == 0) {
            longClickListener.adapter.activity.organizers.remove(longClickListener.organizer);
            CustomOrgModel.deleteCustomOrg(longClickListener.organizer.getOrganizerName());
            longClickListener.adapter.notifyDataSetChanged();
        }
    }
}
