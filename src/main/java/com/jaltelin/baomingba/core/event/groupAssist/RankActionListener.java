/*
 * Actions the rank list forwards to its host: share, or open a user's home page.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

public interface RankActionListener {
    void onShareRequested();

    void openUserHome(String userId);
}
