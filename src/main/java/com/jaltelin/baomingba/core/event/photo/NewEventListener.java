/*
 * Callback that receives a tapped event's id, its own-status flag, the view mode and the list
 * position.
 */
package com.jaltelin.baomingba.core.event.photo;

public interface NewEventListener {
    public void onEventAction(String eventId, boolean ownStatus, int viewMode, int position);
}
