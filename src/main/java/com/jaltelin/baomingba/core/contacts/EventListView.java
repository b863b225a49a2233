/*
 * Callbacks for an event list: a first page and appended pages with a hasMore flag, a like result
 * at a list position, and a separate error method for each request.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.OrgEventModel;

import java.util.List;

public interface EventListView extends BaseView {

    void showEvents(List<OrgEventModel> events, boolean hasMore);

    void showEventsError(String message);

    void showEventLiked(boolean liked, int position);

    void appendEvents(List<OrgEventModel> events, boolean hasMore);

    void showLoadMoreError(String message);

    void showLikeError(String message);

}
