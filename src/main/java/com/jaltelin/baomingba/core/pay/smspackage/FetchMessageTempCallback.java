/*
 * Turns the reply to a message template request made for ShortMessageSendPresenter into calls on
 * IShortMessageSendtView: onFetchMessageTempSucc with the unpacked fields, or
 * onFetchMessageTempFail with the server's message. The active view is cast to
 * IShortMessageSendtView at each delivery.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.ShortMessageSendResponse;

class FetchMessageTempCallback extends ApiSubscriber<ShortMessageSendResponse> {
    /**
     * Source of the active view; each cast assumes the presenter's view implements
     * IShortMessageSendtView and throws ClassCastException otherwise.
     */
    final ShortMessageSendPresenter presenter;

    FetchMessageTempCallback(ShortMessageSendPresenter shortMessageSendPresenter) {
        this.presenter = shortMessageSendPresenter;
    }

    @Override
    public void onSuccess(ShortMessageSendResponse response) {
        // Unpacks the template into separate arguments, so the view gets the id, content,
        // remaining SMS count and activity title rather than the whole response.
        Integer smsSendId = response.getId();
        // The fields are read before the view check, so they are unpacked even when the result is
        // then dropped.
        String smsContent = response.getSmsContent();
        Integer smsLeftCount = response.getSmsLeftCount();
        String activityTitle = response.getActivityTitle();
        // Delivered only while a view is active.
        if (this.presenter.getActiveView() != null) {
            ((IShortMessageSendtView) this.presenter.getActiveView()).onFetchMessageTempSucc(smsSendId, smsContent, smsLeftCount, activityTitle);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Failure uses the same attached-view check as success, passing only the NetworkResponse
        // message.
        if (this.presenter.getActiveView() != null) {
            ((IShortMessageSendtView) this.presenter.getActiveView()).onFetchMessageTempFail(response.getMessage());
        }
    }
}
