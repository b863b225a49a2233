/*
 * Debounced tap handler: each tap that DebouncingOnClickListener lets through calls
 * AccountFragment.navigateToDataInfoPage.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DataInfoClickListener extends DebouncingOnClickListener {
    final AccountFragment$$ViewBinder binder;
    final AccountFragment fragment;

    DataInfoClickListener(AccountFragment$$ViewBinder binder,
                          AccountFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.navigateToDataInfoPage();
    }
}
