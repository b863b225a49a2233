/*
 * Callbacks the presenter's reply handlers use to hand a first page, a further page or an error
 * message to the list screen; hasMore tells whether paging should continue.
 */
package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.discover.WelfareEvent;

import java.util.List;

public interface WelfareEventListView extends BaseView {
    void showRefreshedEvents(String title, List<WelfareEvent> events, boolean hasMore);
    void appendEvents(List<WelfareEvent> events, boolean hasMore);
    void showRefreshError(String msg);
    void showLoadMoreError(String msg);
}
