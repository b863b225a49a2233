/*
 * Callback with a single notification that something was closed.
 */
package com.jaltelin.baomingba.core.event.component;

public interface EventSignupsCloseListener {
    void onClose();
}
