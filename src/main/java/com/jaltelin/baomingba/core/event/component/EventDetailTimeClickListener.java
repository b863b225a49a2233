/*
 * Routes a debounced click from the time widget's bound view to its calendar handler.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventDetailTimeClickListener extends DebouncingOnClickListener {
    final EventDetailTimeWidget$$ViewBinder binder;
    final EventDetailTimeWidget widget;

    EventDetailTimeClickListener(EventDetailTimeWidget$$ViewBinder binder, EventDetailTimeWidget widget) {
        this.binder = binder;
        this.widget = widget;
    }

    /**
     * Runs only after the debouncing base class accepts the click; the view argument plays no
     * part.
     */
    @Override
    public void doClick(View view) {
        this.widget.onClickCalendar();
    }
}
