/*
 * Butter Knife debounced click listener that forwards a footer view tap to the fragment's
 * handleUserClick. The base class ignores further taps until its re-enable post runs on the main
 * thread.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FooterAltClickListener extends DebouncingOnClickListener {
    final EventDetailFooterFragment$$ViewBinder binder;
    final EventDetailFooterFragment fragment;

    FooterAltClickListener(EventDetailFooterFragment$$ViewBinder binder, EventDetailFooterFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.handleUserClick(view);
    }
}
