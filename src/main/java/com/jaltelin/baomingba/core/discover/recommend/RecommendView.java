/*
 * Screen contract for the recommendation feed, listing what a presenter can push to it: banners,
 * guessed organizers, welfare events, recommended groups and guess-like events. It also covers
 * follow and like results along with refresh, load-more, empty and error states.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.BannerModel;
import com.jaltelin.baomingba.model.discover.GuessLikeEventModel;
import com.jaltelin.baomingba.model.discover.RecGroupModel;
import com.jaltelin.baomingba.network.response.recommend.GuessOrganizerResponse;
import com.jaltelin.baomingba.network.response.recommend.WelfareEventsResponse;

import java.util.List;

public interface RecommendView extends BaseView {
    void showRefreshComplete();

    void showGuessOrganizers(GuessOrganizerResponse guessOrganizerResponse);

    void showWelfareEvents(WelfareEventsResponse welfareEventsResponse);

    /**
     * Follow results come in two forms, one for groups and one for organizers, and each has its
     * own error callback taking an id or a message.
     */
    void showGroupFollowed(String orgId);

    /**
     * The flag says whether the event is now liked.
     */
    void showEventLiked(String eventId, boolean liked);

    void showBanners(List<BannerModel> bannerModels);

    /**
     * Both this method and appendGuessLikeEvents pass a list together with a flag for whether more
     * items may follow.
     */
    void showGuessLikeEvents(List<GuessLikeEventModel> guessLikeEvents, boolean hasmore);

    void hideLoading();

    void showOrganizerFollowed(String organizerId);

    void showRecGroups(List<RecGroupModel> gg);

    void appendGuessLikeEvents(List<GuessLikeEventModel> gg, boolean hashmore);

    void stopRefresh();

    void showFollowGroupError(String orgId);

    void showEmpty();

    void showFollowError(String message);

    void stopLoadMore();

    void showFavorError(String message);

    void showLoadMoreError();

    void goTopAndRefresh();
}
