/*
 * Reports the outcome of a template save to the active view of EventManagePresenter, checking only
 * that a view is attached. Neither branch touches eventRepository, so saving a template leaves the
 * cached event as it was.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of saveTemplate. The success payload is cast to EmptyResponse and not otherwise read.
 */
class TemplateSaveCallback extends ApiSubscriber {
    /**
     * Source of the active view for both branches.
     */
    final EventManagePresenter presenter;

    TemplateSaveCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        handleTemplateSaved((EmptyResponse) res);
    }

    public void handleTemplateSaved(EmptyResponse response){
        if(null != presenter.getActiveView()) {
            // Only reports the saved template; the response body is not read.
            presenter.getActiveView().onTemplateSaved();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(null != presenter.getActiveView()) {
            // The failure message goes to the view only when a view is attached.
            presenter.getActiveView().onSaveTemplateFailed(response.getMessage());
        }
    }
}
