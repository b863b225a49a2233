/*
 * Callback from a row's follow button, given the clicked organizer's id.
 */
package com.jaltelin.baomingba.core.followed;

interface ExpertFollowListener {

    void onFollowClick(String organizerId);

}
