/*
 * Callbacks that the presenter and its subscribers use to push cached lists, pages with a has-more
 * flag, error messages and single-item updates to the screen.
 */
package com.jaltelin.baomingba.core.manage.invited;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;

import java.util.List;

public interface InvitedEventView extends BaseView {

    void showCachedEvents(List<InvitedEventItem> events);

    void showEvents(List<InvitedEventItem> events, boolean hasMore);

    void showError(String message);

    void onEventUpdated(InvitedEventItem eventItem);
}
