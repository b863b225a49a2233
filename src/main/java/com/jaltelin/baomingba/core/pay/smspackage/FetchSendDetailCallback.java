/*
 * Relays the send detail reply for ShortMessageSendPresenter to IShortMessageSendtView: the whole
 * ShortMessageSendResponse on success, or the server's message on failure.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.ShortMessageSendResponse;

class FetchSendDetailCallback extends ApiSubscriber<ShortMessageSendResponse> {
    /**
     * Shared source of the active view, checked afresh at each reply.
     */
    final ShortMessageSendPresenter presenter;

    FetchSendDetailCallback(ShortMessageSendPresenter shortMessageSendPresenter) {
        this.presenter = shortMessageSendPresenter;
    }

    @Override
    public void onSuccess(ShortMessageSendResponse response) {
        // Hands on the whole response, and the activity copies the fields it needs. Nothing is
        // delivered when no view is active.
        if (this.presenter.getActiveView() != null) {
            ((IShortMessageSendtView) this.presenter.getActiveView()).onFetchMessageDetailSucc(response);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // A failed fetch reaches onFetchMessageDetailFail with the NetworkResponse message, under
        // the same attached-view check as success.
        if (this.presenter.getActiveView() != null) {
            ((IShortMessageSendtView) this.presenter.getActiveView()).onFetchMessageDetailFail(response.getMessage());
        }
    }
}
