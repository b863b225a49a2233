/*
 * Dismiss callback that asks the footer fragment to notify its host page to update whenever the
 * dismissal fires.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.utils.DismissCallback;

class FooterCallbackListener implements DismissCallback {
    final EventDetailFooterFragment fragment;

    FooterCallbackListener(EventDetailFooterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.notifyHostUpdate();
    }
}
