/*
 * Debounced Butter Knife listener that passes a tapped footer view to the fragment's
 * handleUserClick. Repeat taps arriving before the main-thread re-enable post are dropped by the
 * base class.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FooterClickListener extends DebouncingOnClickListener {
    final EventDetailFooterFragment$$ViewBinder binder;
    final EventDetailFooterFragment fragment;

    FooterClickListener(EventDetailFooterFragment$$ViewBinder binder, EventDetailFooterFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.handleUserClick(view);
    }
}
