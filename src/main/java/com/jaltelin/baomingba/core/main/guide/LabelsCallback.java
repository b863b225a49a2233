package com.jaltelin.baomingba.core.main.guide;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

import java.util.ArrayList;

/**
 * Shows the labels captured at construction once the request succeeds. The response body itself is
 * never read.
 */
class LabelsCallback extends ApiSubscriber {
    final LabelPresenter presenter;
    final ArrayList labels;
    LabelsCallback(LabelPresenter p0, ArrayList p1) {
        super();
        this.presenter = p0;
        this.labels = p1;
    }
    public void handleSuccess(EmptyResponse response) {
        ArrayList labels = this.labels;
        // A null list becomes empty, so showLabels never gets null.
        ArrayList list = labels == null ? new ArrayList<>() : labels;
        // The view may be gone by the time the response arrives; then nothing is shown.
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showLabels(list);
        }
    }
    @Override
    public void onFail(NetworkResponse paramResponse) {
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showError();
        }
    }
    @Override
    public void onSuccess(Object object) {
        handleSuccess((EmptyResponse)object);
    }
}
