package com.jaltelin.baomingba.core.discover.hot;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.discover.HotEvtRecord;

import java.util.List;

/**
 * View side of the hot events list; every method returns nothing, so data flows only toward the
 * view.
 */
public interface HotEventsView extends BaseView {

    void showEvents(List<HotEvtRecord> records, boolean isAppend);

    void showWarning(String message);

    void showLoadMoreError(String message);

    void showMessage(String message);

    void setHasMore(boolean hasMore);

    /**
     * Let list view got to top, and
     * do a refresh operation.
     */
    void goTopAndRefresh();
}
