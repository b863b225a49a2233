/*
 * Reports the result of the message save made for ShortMessageSendPresenter to
 * IShortMessageSendtView. Both outcomes use the same view methods as SaveMessageTempCallback and
 * differ from it only in the tag argument.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SaveMessageCallback extends ApiSubscriber<EmptyResponse> {
    /**
     * Supplies the active view at reply time.
     */
    final ShortMessageSendPresenter presenter;

    SaveMessageCallback(ShortMessageSendPresenter shortMessageSendPresenter) {
        this.presenter = shortMessageSendPresenter;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        // The 2 matches the "sf" value that saveMessage sends, so the view can tell it from a
        // template save. Nothing is delivered without an active view.
        if (this.presenter.getActiveView() != null) {
            ((IShortMessageSendtView) this.presenter.getActiveView()).onSaveMessageSucc(Integer.valueOf(2));
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // A failure carries the same tag together with the server's message.
        if (this.presenter.getActiveView() != null) {
            ((IShortMessageSendtView) this.presenter.getActiveView()).onSaveMessageFail(Integer.valueOf(2), response.getMessage());
        }
    }
}
