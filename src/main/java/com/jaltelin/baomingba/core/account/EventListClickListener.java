/*
 * Debounced tap handler: each accepted tap calls AccountFragment.showEventList to open the event
 * list.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventListClickListener extends DebouncingOnClickListener {
    final AccountFragment$$ViewBinder binder;
    final AccountFragment fragment;

    EventListClickListener(AccountFragment$$ViewBinder binder, AccountFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showEventList();
    }
}
