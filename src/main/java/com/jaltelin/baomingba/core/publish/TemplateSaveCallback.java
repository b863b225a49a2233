/*
 * Reports the outcome of saveTemplate: a successful EmptyResponse calls onSaveSuccess and a
 * failure calls onSaveError, without passing on the response.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class TemplateSaveCallback extends ApiSubscriber {

    final TemplatePresenter presenter;

    TemplateSaveCallback(TemplatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((EmptyResponse) object);
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSaveError();
        }
    }

    public void handleResponse(EmptyResponse response) {
        // Only the active view is checked, not isViewShowing, so a hidden view still receives
        // onSaveSuccess.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSaveSuccess();
        }
    }
}
