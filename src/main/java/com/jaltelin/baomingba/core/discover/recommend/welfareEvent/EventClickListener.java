/*
 * Receives the id of an event the user picked in the welfare list.
 */
package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

public interface EventClickListener {
    void onEventClick(String eventId);
}
