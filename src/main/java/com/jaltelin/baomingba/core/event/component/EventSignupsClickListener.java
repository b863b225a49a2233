/*
 * Tells the sign-ups widget's delegate that the list was clicked.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

class EventSignupsClickListener implements View.OnClickListener {
    final EventSignupsWidget widget;

    EventSignupsClickListener(EventSignupsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        // If no delegate is set on the widget, the click does nothing.
        if(this.widget.delegate != null) {
            this.widget.delegate.onListClick();
        }

    }
}
