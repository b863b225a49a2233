package com.jaltelin.baomingba.core.publish.ballot;

/**
 * Implemented by the host of BallotResultShowOffFragment: the user wants to share the result.
 */
public interface BallotResultCallback {
    /**
     * Receives the event id, the event title and a summary text for sharing.
     */
    void onResult(String eventId, String eventTitle, String summary);
}
