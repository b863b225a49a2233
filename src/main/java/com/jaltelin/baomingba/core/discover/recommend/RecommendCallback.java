package com.jaltelin.baomingba.core.discover.recommend;

/**
 * Actions the adapter forwards to its host. Each forward is skipped while no callback is set.
 */
interface RecommendCallback {
    void onEvtAction(String evtCountdownId);

    void onGroupAction(String orgId);

    void onRefresh();

    void onRetry();

    void onLoadMore();

    void onGroupDetailAction(String organizerId);

    void onOrganizerAction(String organizerId);

    void onEvtCommentAction(String eventId);

    void onFollowChanged(String id, boolean isFollowed);
}
