/*
 * Reports the result of the message template save for ShortMessageSendPresenter to
 * IShortMessageSendtView, through the same onSaveMessageSucc and onSaveMessageFail methods that
 * SaveMessageCallback uses.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SaveMessageTempCallback extends ApiSubscriber<EmptyResponse> {
    /**
     * Read for the active view only when the reply arrives.
     */
    final ShortMessageSendPresenter presenter;

    SaveMessageTempCallback(ShortMessageSendPresenter shortMessageSendPresenter) {
        this.presenter = shortMessageSendPresenter;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        // The result is dropped when no view is active. The 1 matches the "sf" value that
        // saveMessageTemp sends.
        if (this.presenter.getActiveView() != null) {
            ((IShortMessageSendtView) this.presenter.getActiveView()).onSaveMessageSucc(Integer.valueOf(1));
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // A failure also passes the tag 1, with the server's message, to any attached view.
        if (this.presenter.getActiveView() != null) {
            ((IShortMessageSendtView) this.presenter.getActiveView()).onSaveMessageFail(Integer.valueOf(1), response.getMessage());
        }
    }
}
