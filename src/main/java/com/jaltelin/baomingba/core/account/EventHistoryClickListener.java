/*
 * Debounced tap handler that opens the event list through AccountFragment.showEventList, the same
 * call EventListClickListener makes.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventHistoryClickListener extends DebouncingOnClickListener {
    final AccountFragment$$ViewBinder binder;
    final AccountFragment fragment;

    EventHistoryClickListener(AccountFragment$$ViewBinder binder,
                              AccountFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showEventList();
    }
}
