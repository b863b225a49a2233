/*
 * WindowMessagesCallback and FetchWindowMessageCallback drive these methods from server responses.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;

import java.util.List;

/**
 * View for a single service window's messages, fed by ServiceWindowMessagePresenter.
 */
public interface ServiceWindowMessageView extends BaseView {
    void onMessageRemoved(int msgId);

    void showDeleteError(String error);

    void showLoadError(String error);

    void showMessage(MessageCenterItem messageCenterItem);

    /**
     * The argument order differs from MessageCenterView.showMessages: here refresh comes before
     * hasMore.
     */
    void showMessages(List<MessageCenterItem> messages, boolean refresh, boolean hasMore);
}
