/*
 * Callbacks for the ballot list's empty state and for invite button taps.
 */
package com.jaltelin.baomingba.core.manage.ballot;

public interface BallotListener {
    void onEmptyStateChanged(boolean isEmpty);
    void onInviteClicked();
}
