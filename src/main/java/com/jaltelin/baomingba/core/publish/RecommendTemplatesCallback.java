/*
 * Forwards the scene templates and the photo prefix from a successful template reply to the active
 * view in one call. On failure it passes only the response code to onTemplateLoadError.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.model.RecommendTemplateModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.RecTemplateResponse;

import java.util.List;

class RecommendTemplatesCallback extends ApiSubscriber {
    final RecommendTemplatePresenter presenter;

    RecommendTemplatesCallback(RecommendTemplatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        RecTemplateResponse response = (RecTemplateResponse) result;
        handleRecommendTemplates(response);
    }

    public void handleRecommendTemplates(RecTemplateResponse response) {
        List<RecommendTemplateModel> sceneTemplates = response.getSceneTemplates();
        // The prefix is passed alongside the list and is not applied to the templates here.
        String qiniuPhotoPrefix = response.getQiniuPhotoPrefix();

        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showRecommendTemplates(sceneTemplates, qiniuPhotoPrefix);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            // Unlike the other callbacks, the error gets the code, not the message.
            presenter.getActiveView().onTemplateLoadError(response.getCode());
        }
    }

}
