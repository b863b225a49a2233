/*
 * Receives the result of the history-address request started by HistoryAddressPresenter, casts it
 * to HistoryAddressResponse and forwards its address list to the presenter's active view, if one
 * is still attached.
 */
package com.jaltelin.baomingba.core.publish.map;

import com.jaltelin.baomingba.model.EventAddress;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.HistoryAddressResponse;

import java.util.List;

class HistoryAddressSubscriber extends ApiSubscriber {
    final HistoryAddressPresenter presenter;

    HistoryAddressSubscriber(HistoryAddressPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast assumes the service call emits a HistoryAddressResponse; any other type throws
        // ClassCastException here.
        HistoryAddressResponse response = (HistoryAddressResponse) object;
        onHistoryLoaded(response);
    }

    public void onHistoryLoaded(HistoryAddressResponse response) {
        List<EventAddress> eventAddresses = response.getAddresses();
        // The view may detach while the request is in flight; with no active view the loaded list
        // is dropped.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showResults(eventAddresses);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // failures are ignored; no history is shown
    }
}
