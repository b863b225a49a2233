package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;

import java.util.List;

/**
 * View for a single service window's messages, fed by ServiceWindowMessagePresenter.
 */
public interface ServiceWindowMessageView extends BaseView {
    void onMessageRemoved(int i);

    void showDeleteError(String str);

    void showLoadError(String str);

    void showMessage(MessageCenterItem messageCenterItem);

    /**
     * Here the second flag means replace and the third hasMore, unlike MessageCenterView.
     */
    void showMessages(List<MessageCenterItem> list, boolean z, boolean z2);
}
