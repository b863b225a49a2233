/*
 * On a long press of an organizer row, opens a one-item dialog offering deletion and passes the
 * selection to DeleteOrganizerListener, which reads the adapter and organizer from this object.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.CustomOrgModel;

class OrganizerLongClickListener implements View.OnLongClickListener {

    final OrganizerAdapter adapter;
    final CustomOrgModel organizer;

    OrganizerLongClickListener(OrganizerAdapter adapter, CustomOrgModel organizer) {
        this.adapter = adapter;
        this.organizer = organizer;
    }

    @Override
    public boolean onLongClick(final View view) {
        String[] items = {"删除"};
        new SmartDialogBuilder(adapter.context).items(items)
                .itemsCallback(new DeleteOrganizerListener(this)).show();
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
