package com.jaltelin.baomingba.component;

/**
 * The list fragment whose pull-to-refresh a delayed refresh starts.
 */
class PullRefreshHost {
    final BMBBaseListFragment fragment;

    PullRefreshHost(BMBBaseListFragment fragment) {
        this.fragment = fragment;
    }
}
