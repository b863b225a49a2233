/*
 * Debounced tap handler: each tap that passes the debounce calls AccountFragment.showFansList.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FansListClickListener extends DebouncingOnClickListener {
    final AccountFragment$$ViewBinder binder;
    final AccountFragment fragment;

    FansListClickListener(AccountFragment$$ViewBinder binder, AccountFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showFansList();
    }
}
