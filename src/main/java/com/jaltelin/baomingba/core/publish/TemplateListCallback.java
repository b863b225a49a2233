/*
 * Handles the first page of templates from loadTemplates: a non-null list goes to showTemplates,
 * and a failure calls showLoadError.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.model.TemplateModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.TemplateResponse;

import java.util.List;

class TemplateListCallback extends ApiSubscriber {

    final TemplatePresenter presenter;

    TemplateListCallback(TemplatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((TemplateResponse) object);
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showLoadError();
        }
    }

    public void handleResponse(TemplateResponse eventIntroduceResponse) {
        List<TemplateModel> templateModelList = eventIntroduceResponse.getEvents();
        // A null list or missing view ends the call silently; unlike the event callbacks,
        // isViewShowing is not checked.
        if (templateModelList != null && presenter.getActiveView() != null) {
            presenter.getActiveView().showTemplates(templateModelList);
        }
    }
}
