/*
 * Debounced tap handler: each tap that passes the debounce calls AccountFragment.showFollowList.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowListClickListener extends DebouncingOnClickListener {
    final AccountFragment$$ViewBinder binder;
    final AccountFragment fragment;

    FollowListClickListener(AccountFragment$$ViewBinder binder, AccountFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showFollowList();
    }
}
