/*
 * Receives taps from the sign-ups widget: either one identity or the whole list.
 */
package com.jaltelin.baomingba.core.event.component;

public interface EventSignupsCallback {
    void onIdentityClick(String identityId);

    void onListClick();
}
