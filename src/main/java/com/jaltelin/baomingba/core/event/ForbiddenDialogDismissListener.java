/*
 * Subclass that adds no behavior of its own. All dismiss handling comes from
 * ErrorDialogDismissListener, which receives the content fragment unchanged.
 */
package com.jaltelin.baomingba.core.event;

/**
 * Closes the detail page once the dialog telling that the event was blocked for breaking the
 * rules (code 121) is dismissed, as ErrorDialogDismissListener does.
 */
class ForbiddenDialogDismissListener extends ErrorDialogDismissListener {

    ForbiddenDialogDismissListener(EventDetailContentFragment fragment) {
        super(fragment);
    }
}
