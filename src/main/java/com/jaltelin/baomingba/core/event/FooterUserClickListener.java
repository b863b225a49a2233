/*
 * Click listener built by EventDetailFooterFragment$$ViewBinder. It sends taps on user views to
 * the footer fragment.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click to fragment.handleUserClick with the passed view; the base class drops rapid
 * repeat clicks.
 */
class FooterUserClickListener extends DebouncingOnClickListener {
    final EventDetailFooterFragment$$ViewBinder binder;
    final EventDetailFooterFragment fragment;

    FooterUserClickListener(EventDetailFooterFragment$$ViewBinder binder, EventDetailFooterFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks the debouncing base class lets through. The tapped view is passed
        // on unchanged, so the fragment can tell which view was hit.
        this.fragment.handleUserClick(view);
    }
}
