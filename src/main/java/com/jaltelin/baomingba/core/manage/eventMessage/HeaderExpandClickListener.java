/*
 * Click handler for the expand control inside a section header; it toggles one fixed section on
 * the adapter it was built with.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.view.View;

class HeaderExpandClickListener implements View.OnClickListener {
    final EventMessageAdapter adapter;
    final int groupId;

    HeaderExpandClickListener(EventMessageAdapter adapter, int groupId) {
        this.adapter = adapter;
        this.groupId = groupId;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleExpand(groupId);
    }
}
