/*
 * Dismiss callback for the footer guide. Its onDismiss does nothing, so closing that guide
 * triggers no further work.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.utils.DismissCallback;

class NoopCallback implements DismissCallback {
    final FooterTooltipLayoutListener owner;

    NoopCallback(FooterTooltipLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {

    }
}
