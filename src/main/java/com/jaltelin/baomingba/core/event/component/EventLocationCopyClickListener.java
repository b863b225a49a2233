/*
 * Forwards a debounced click from the location widget's bound view to its address-copy handler.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventLocationCopyClickListener extends DebouncingOnClickListener {
    final EventLocationWidget$$ViewBinder binder;
    final EventLocationWidget widget;

    EventLocationCopyClickListener(EventLocationWidget$$ViewBinder binder, EventLocationWidget widget) {
        this.binder = binder;
        this.widget = widget;
    }

    /**
     * The clicked view is not used; the widget itself decides what address to copy.
     */
    @Override
    public void doClick(View view) {
        this.widget.copyAddress();
    }
}
