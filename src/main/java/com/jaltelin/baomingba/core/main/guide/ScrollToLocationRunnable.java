/*
 * Smoothly scrolls the identity scroll container down to contentRect.top, as stored by
 * IdentityLayoutListener, keeping x at 0.
 */
package com.jaltelin.baomingba.core.main.guide;

class ScrollToLocationRunnable implements Runnable {
    final SelectIdentityFragment fragment;
    ScrollToLocationRunnable(SelectIdentityFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.mIdentityScrollContainer.smoothScrollTo(0, fragment.contentRect.top);
    }
}
