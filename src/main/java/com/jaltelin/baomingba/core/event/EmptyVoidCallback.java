/*
 * Dismiss callback with an empty body. PopupLayoutListener passes it to the guide popup it
 * creates, so dismissing that popup triggers nothing.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.utils.DismissCallback;

class EmptyVoidCallback implements DismissCallback {
    final PopupLayoutListener parent;

    EmptyVoidCallback(PopupLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss() {
        // empty
    }
}
