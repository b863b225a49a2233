package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.ServiceRecommendEventItem;

import java.util.List;

/**
 * View for recommended events, fed by the first-page and follow-up-page callbacks.
 */
public interface RecommendEventView extends BaseView {
    void appendEvents(List<ServiceRecommendEventItem> list, boolean z);

    void showEmptyState();

    /**
     * The flags are hasMore, then a third that the callbacks always pass as true.
     */
    void showEvents(List<ServiceRecommendEventItem> list, boolean z, boolean z2);

    void showLoadError(String str);

    void showMoreError(String str);
}
