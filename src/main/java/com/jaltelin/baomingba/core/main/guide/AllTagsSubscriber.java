/*
 * Handles the getNewTags response for LabelPresenter.loadAllTags. Missing lists become empty, all
 * tags are merged so the user's tags come first, and both lists go to the view's showLabelGroups.
 * A failed request calls showLoading on the view instead.
 */
package com.jaltelin.baomingba.core.main.guide;

import com.jaltelin.baomingba.model.LabelModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.FavorLabelResponse;

import java.util.ArrayList;
import java.util.List;

class AllTagsSubscriber extends ApiSubscriber {

    final LabelPresenter presenter;

    AllTagsSubscriber(LabelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        handleSuccess((FavorLabelResponse) o);
    }

    public void handleSuccess(FavorLabelResponse response) {
        List<LabelModel> myTagsList = response.getMyTags();
        List<LabelModel> allTagsList = response.getAllTags();
        List<LabelModel> mergedTagsList = null;
        // With no active view, the response is dropped.
        if (null != presenter.getActiveView()) {
            if (myTagsList == null) {
                myTagsList = new ArrayList<>();
            }
            // When all tags are missing, the merged list is empty even if the user has tags.
            // mergeTags would shuffle allTagsList and change it in place.
            if (allTagsList == null) {
                mergedTagsList = new ArrayList<>();
            } else {
                mergedTagsList = presenter.mergeTags(allTagsList, myTagsList);
            }
            presenter.getActiveView().showLabelGroups(myTagsList, mergedTagsList);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (null != presenter.getActiveView()) presenter.getActiveView().showLoading();
    }
}
