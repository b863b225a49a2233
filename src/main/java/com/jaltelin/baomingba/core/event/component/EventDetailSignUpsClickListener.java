/*
 * Forwards any click on the sign-ups area to the widget's sign-ups handler, whichever view was
 * clicked.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

class EventDetailSignUpsClickListener implements View.OnClickListener {
    final EventDetailSignUpsWidget widget;

    EventDetailSignUpsClickListener(EventDetailSignUpsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        this.widget.onSignUpsClick();
    }
}
