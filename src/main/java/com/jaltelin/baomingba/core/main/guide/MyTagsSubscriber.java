/*
 * Handles the getTags response for LabelPresenter.loadMyTags. It passes the user's tags and all
 * tags to showLabelGroups without merging, so all tags keep the server's order and still contain
 * the user's tags. Missing lists are replaced with empty ones, a detached view drops the response,
 * and failure calls showLoading.
 */
package com.jaltelin.baomingba.core.main.guide;

import com.jaltelin.baomingba.model.LabelModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.FavorLabelResponse;

import java.util.ArrayList;
import java.util.List;

class MyTagsSubscriber extends ApiSubscriber {

    final LabelPresenter presenter;

    MyTagsSubscriber(LabelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        handleSuccess((FavorLabelResponse) o);
    }

    public void handleSuccess(FavorLabelResponse response) {
        List<LabelModel> myTagsList = response.getMyTags();
        List<LabelModel> allTagsList = response.getAllTags();


        if (null != presenter.getActiveView()) {
            if (myTagsList == null) {
                myTagsList = new ArrayList<>();
            }
            if (allTagsList == null) {
                allTagsList = new ArrayList<>();
            }
            presenter.getActiveView().showLabelGroups(myTagsList, allTagsList);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (null != presenter.getActiveView()) presenter.getActiveView().showLoading();

    }
}
