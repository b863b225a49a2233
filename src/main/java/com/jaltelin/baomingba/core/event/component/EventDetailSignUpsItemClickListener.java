/*
 * Opens the home page of the identity in a tapped sign-up row.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;
import android.widget.AdapterView;

import com.jaltelin.baomingba.core.event.signup.IdentityItem;

class EventDetailSignUpsItemClickListener implements AdapterView.OnItemClickListener {
    final EventDetailSignUpsWidget widget;

    EventDetailSignUpsItemClickListener(EventDetailSignUpsWidget widget) {
        this.widget = widget;
    }

    /**
     * Looks the row up in the widget's adapter by its list position, then passes that item's
     * identity id to the widget to open.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IdentityItem item = this.widget.adapter.getItemAt(position);
        this.widget.openUserHomePage(item.getIdentityId());
    }
}
