package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.EventItemStatus;
import com.jaltelin.baomingba.model.EventManageModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;
import com.jaltelin.baomingba.core.prototype.BaseView;

/**
 * Callbacks that update the event management screen. showRequestError and showFailure share a
 * parameter type, as do showRefundResult and showRefundRequested, so the caller picks the method
 * by request and outcome, not by argument type.
 */
public interface EventManageView extends BaseView {
    /**
     * fromCache and countdownBase are passed alongside the model rather than read from it.
     */
    void showEventModel(EventManageModel model, boolean fromCache, long countdownBase);

    void onCancelRecalled();

    void onTemplateSaved();

    void showRequestError(NetworkResponse error);

    void updateEventStatus(String eventItemId, EventItemStatus itemStatus);

    void showEmptyState();

    void onEventRemoved();

    void onEventUnliked();

    void startPayCountdown(String leftTime);

    void showSummaryCard(String summaryImageUrl);

    void onRemoveSignupFailed(String msg);

    void onRemoveEventFailed(String msg);

    void updateEventItem(EventItem item);

    void showEventLoadError(String msg, boolean isValid);

    void onUnlikeEventFailed(String msg);

    void showFailure(NetworkResponse error);

    void showUnfavorFailed(String msg);

    void showRecallFailed(String msg);

    void onSignupRemoved();

    void openSignupForm(int index);

    void onSaveTemplateFailed(String msg);

    void onEventCancelled();

    void onCancelEventFailed(String msg);

    void showRefundResult(BmbRefundResponse response);

    void showRefundRequested(BmbRefundResponse response);

    void onPaymentLeftTimeFailed(String msg);

    void showNotice(String notice);

    void onRefundRequestFailed(String msg);
}
