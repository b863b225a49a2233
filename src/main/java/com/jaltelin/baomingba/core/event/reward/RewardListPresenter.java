/*
 * Contract for the reward list presenter: load the first page, refresh, and append the next page
 * for an event.
 */
package com.jaltelin.baomingba.core.event.reward;

import com.jaltelin.baomingba.core.prototype.PresenterLifecycle;

public interface RewardListPresenter extends PresenterLifecycle {
    void loadFirstPage(String eventId);
    void refresh(String eventId);
    void loadMore(String eventId);
}
