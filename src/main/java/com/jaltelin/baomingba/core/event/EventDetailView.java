package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

public interface EventDetailView extends BaseView {
    /**
     * time is local clock minus dt as computed by ContentEventDetailCallback, or 0. refresh carries its
     * forceRefresh flag.
     */
    void showEventDetail(EventDetailModel events, long time, boolean refresh);

    void showEventDetailError(NetworkResponse errorResponse);

    void showMessage(String s);

    void showComments(List<CommentModel> comments, boolean hasMore);

}
