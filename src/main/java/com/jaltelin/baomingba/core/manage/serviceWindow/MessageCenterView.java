/*
 * Contract between MessageCenterPresenter, its callbacks and the message center screen. The
 * callbacks use showMessages for cached data and first pages, appendMessages for later pages,
 * showMessage for a single pushed message, and the error methods with the server's message text.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

import java.util.List;

public interface MessageCenterView extends BaseView {
    void appendMessages(List<MessageCenterItem> list, boolean hasMore);

    void onLoadMoreRequested();

    void onMessageRemoved(int msgId);

    void onRefreshRequested();

    void onRefundFailed(NetworkResponse networkResponse, MessageCenterItem messageCenterItem);

    void onRefundSucceeded(BmbRefundResponse bmbRefundResponse, MessageCenterItem messageCenterItem);

    void showDeleteError(String error);

    void showEmptyState();

    void showLoadError(String error);

    void showMessage(MessageCenterItem messageCenterItem);

    /**
     * Cached data arrives with hasMore true and isRefresh false. A server refresh passes isRefresh
     * true.
     */
    void showMessages(List<MessageCenterItem> list, boolean hasMore, boolean isRefresh);

    void showPaymentError(String error);

    void showPaymentOrder(PaymentOrder paymentOrder);

    void showRefreshError(String error);
}
