/*
 * Lists the actions the adapter hands off to its owner: opening or following groups and
 * organizers, showing more sections, editing favor labels, selecting welfare events and changing
 * likes.
 */
package com.jaltelin.baomingba.core.discover.recommend;

interface RecommendCallback {
    void onOpenGroup(String orgId);

    void onFollowGroup(String orgId);

    void onEditFavorLabels();

    void onSeeMoreGroups();

    void onSeeMoreWelfareEvents();

    void onFollowOrganizer(String organizerId);

    void onWelfareEventSelected(String eventId);

    void onOpenOrganizer(String organizerId);

    void onLikeChanged(String eventId, boolean isLiked);
}
