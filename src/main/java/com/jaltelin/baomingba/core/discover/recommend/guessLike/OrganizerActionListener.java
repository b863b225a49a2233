/*
 * Callback contract that GuessOrganizerViewHolder calls from its click handlers; the first two
 * actions pass the organizer's id.
 */
package com.jaltelin.baomingba.core.discover.recommend.guessLike;

/**
 * Actions of the "guess you like" organizer row: open an organizer, follow one, or edit the
 * favourite tags the guesses are based on.
 */
public interface OrganizerActionListener {

    void onOrganizerClick(String organizerId);

    void onFollowClick(String organizerId);

    void onMoreClick();
}
