/*
 * Network callback that hands a label list to the presenter's active view on success and shows an
 * error on failure, doing neither when no view is active.
 */
package com.jaltelin.baomingba.core.main.guide;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

import java.util.ArrayList;

class LabelsCallback extends ApiSubscriber {
    final LabelPresenter presenter;
    final ArrayList labels;
    LabelsCallback(LabelPresenter presenter, ArrayList labels) {
        super();
        this.presenter = presenter;
        this.labels = labels;
    }
    /**
     * The response is not read; the list given at construction is shown, or an empty list if it
     * was null.
     */
    public void handleSuccess(EmptyResponse response) {
        ArrayList labels = this.labels;
        ArrayList list = labels == null ? new ArrayList<>() : labels;
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showLabels(list);
        }
    }
    @Override
    public void onFail(NetworkResponse response) {
        if (this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().showError();
        }
    }
    @Override
    public void onSuccess(Object object) {
        // object must be an EmptyResponse or the cast throws.
        handleSuccess((EmptyResponse)object);
    }
}
