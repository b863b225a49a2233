/*
 * Screen contract for recommended events. showEvents replaces the list, with clean set to true on
 * a refresh, and appendEvents adds a later page. The two error methods separate first-load
 * failures from load-more failures.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.ServiceRecommendEventItem;

import java.util.List;

public interface RecommendEventView extends BaseView {
    void appendEvents(List<ServiceRecommendEventItem> events, boolean hasMore);

    void showEmptyState();

    void showEvents(List<ServiceRecommendEventItem> events, boolean hasMore, boolean clean);

    void showLoadError(String message);

    void showMoreError(String message);
}
