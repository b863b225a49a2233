/*
 * Handles the anchored template page requested by loadRecommendTemplates; a non-null list goes to
 * showMoreTemplates, while a failure calls showLoadError, the same error path as
 * TemplateListCallback.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.model.TemplateModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.TemplateResponse;

import java.util.List;

class RecommendTemplateCallback extends ApiSubscriber {

    final TemplatePresenter presenter;

    RecommendTemplateCallback(TemplatePresenter presenter) {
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
        // A null list, or no active view, makes the response do nothing, with no error shown.
        if (templateModelList != null && presenter.getActiveView() != null) {
            presenter.getActiveView().showMoreTemplates(templateModelList);
        }
    }
}
