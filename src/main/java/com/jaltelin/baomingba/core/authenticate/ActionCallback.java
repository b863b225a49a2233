/*
 * A single no-argument callback, invoked when some action takes place.
 */
package com.jaltelin.baomingba.core.authenticate;

public interface ActionCallback {
    void onAction();
}
