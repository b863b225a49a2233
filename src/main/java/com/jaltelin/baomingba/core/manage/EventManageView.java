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
     * isBlocked and softAdSpaceLastshow are passed alongside the model rather than read from it.
     */
    void showEventModel(EventManageModel model, boolean isBlocked, long softAdSpaceLastshow);

    void onCancelRecalled();

    void onTemplateSaved();

    void showRequestError(NetworkResponse error);

    void updateEventStatus(String eventItemId, EventItemStatus itemStatus);

    void showEmptyState();

    void onEventRemoved();

    void onEventUnliked();

    void startPayCountdown(String leftTime);

    void showMessage(String msg);

    void onRemoveSignupFailed(String msg);

    void onRemoveEventFailed(String id);

    void updateEventItem(EventItem item);

    void setSignupEnabled(String id, boolean enabled);

    void onUnlikeEventFailed(String i);

    void showFailure(NetworkResponse error);

    void payForSignup(String id);

    void signupWithPayment(String msg);

    void onSignupRemoved();

    void openSignupForm(int index);

    void onSaveTemplateFailed(String id);

    void onEventCancelled();

    void onCancelEventFailed(String phone);

    void showRefundResult(BmbRefundResponse response);

    void showRefundRequested(BmbRefundResponse response);

    void onPaymentLeftTimeFailed(String msg);

    void showNotice(String notice);

    void onRefundRequestFailed(String url);
}
