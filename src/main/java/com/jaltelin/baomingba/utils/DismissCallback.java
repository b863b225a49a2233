/*
 * Callback with no arguments that the guide click listeners fire through their holder when a guide
 * closes.
 */
package com.jaltelin.baomingba.utils;

public interface DismissCallback {
    void onDismiss();
}
