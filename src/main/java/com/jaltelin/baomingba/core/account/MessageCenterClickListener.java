/*
 * Debounced tap handler: each tap that passes the debounce opens the message center through
 * AccountFragment.showMessageCenter.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageCenterClickListener extends DebouncingOnClickListener {
    final AccountFragment$$ViewBinder binder;
    final AccountFragment fragment;

    MessageCenterClickListener(AccountFragment$$ViewBinder binder,
                               AccountFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showMessageCenter();
    }
}
