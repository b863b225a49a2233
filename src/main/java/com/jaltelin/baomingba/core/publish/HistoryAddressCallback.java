/*
 * Receives the list of previously used event addresses and passes it to the publish view when one
 * is attached. A failed request is ignored, so no error reaches the user.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.model.EventAddress;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.HistoryAddressResponse;

import java.util.List;

class HistoryAddressCallback extends ApiSubscriber {

    final PublishPresenter presenter;

    HistoryAddressCallback(PublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        HistoryAddressResponse response = (HistoryAddressResponse) result;
        handleHistoryAddresses(response);
    }

    public void handleHistoryAddresses(HistoryAddressResponse response) {
        // The list is forwarded as returned, without filtering or a null check.
        List<EventAddress> lastUsedAddresses = response.getAddresses();

        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showAddresses(lastUsedAddresses);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
    }

}
