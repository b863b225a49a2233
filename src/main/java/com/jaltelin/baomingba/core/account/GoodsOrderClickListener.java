/*
 * Debounced tap handler: each tap that passes the debounce calls
 * AccountFragment.navigateToMyGoodsOrder.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsOrderClickListener extends DebouncingOnClickListener {
    final AccountFragment$$ViewBinder binder;
    final AccountFragment fragment;

    GoodsOrderClickListener(AccountFragment$$ViewBinder binder, AccountFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.navigateToMyGoodsOrder();
    }
}
