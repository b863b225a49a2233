/*
 * Callback through which a row holder reports the id of its clicked event.
 */
package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

interface ItemClickListener {
    void onEventClick(String eventId);
}
