/*
 * Reports a tapped sign-up row's identity id to the widget's delegate.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;
import android.widget.AdapterView;

import com.jaltelin.baomingba.core.event.signup.IdentityItem;

class EventSignupsItemClickListener implements AdapterView.OnItemClickListener {
    final EventSignupsWidget widget;

    EventSignupsItemClickListener(EventSignupsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is fetched before the delegate check, so the adapter lookup runs even when no
        // delegate is set.
        IdentityItem item = this.widget.adapter.getItemAt(position);
        if(this.widget.delegate != null) {
            this.widget.delegate.onIdentityClick(item.getIdentityId());
        }

    }
}
