/*
 * Receives the user id of a member tapped in the grid.
 */
package com.jaltelin.baomingba.core.chat;

interface MemberClickCallback {
    void onMemberClick(String userId);
}
