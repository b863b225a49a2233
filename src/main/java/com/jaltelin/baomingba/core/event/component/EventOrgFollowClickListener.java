/*
 * Sends a debounced click on the organizer widget's follow control to its follow-publisher
 * handler.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventOrgFollowClickListener extends DebouncingOnClickListener {
    final EventOrgWidget$$ViewBinder binder;
    final EventOrgWidget widget;

    EventOrgFollowClickListener(EventOrgWidget$$ViewBinder binder, EventOrgWidget widget) {
        this.binder = binder;
        this.widget = widget;
    }

    /**
     * Ignores the view; each click the base class accepts makes one follow call.
     */
    @Override
    public void doClick(View view) {
        this.widget.followPublisher();
    }
}
