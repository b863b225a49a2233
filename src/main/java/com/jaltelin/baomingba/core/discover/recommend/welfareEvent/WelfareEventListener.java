/*
 * Callbacks through which a welfare event section reports a "see more" tap or the id of a chosen
 * event.
 */
package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

public interface WelfareEventListener {
    void onSeeMoreClick();

    void onEventSelected(String eventId);
}
