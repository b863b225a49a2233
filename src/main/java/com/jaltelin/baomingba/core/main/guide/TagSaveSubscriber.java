/*
 * Handles the postTags response from LabelPresenter.saveTags. On success, the selected tag names
 * become the cached account's tags and are shown through showLabels; on failure, the view gets
 * showError.
 */
package com.jaltelin.baomingba.core.main.guide;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

import java.util.ArrayList;
import java.util.List;

class TagSaveSubscriber extends ApiSubscriber {

    final LabelPresenter presenter;
    /**
     * Raw list of the names chosen before the request; it is cast to ArrayList<String> when
     * stored.
     */
    final ArrayList selectedNames;

    TagSaveSubscriber(LabelPresenter presenter, ArrayList selectedNames) {
        this.presenter = presenter;
        this.selectedNames = selectedNames;
    }

    @Override
    public void onSuccess(Object o) {
        handleSuccess((EmptyResponse) o);
    }

    public void handleSuccess(EmptyResponse msg) {
        List<String> userTags = selectedNames;
        // A null selection is stored and shown as an empty list, and the account cache is updated
        // even with no view attached.
        if (userTags == null) {
            userTags = new ArrayList<>();
        }

        AccountManager.getInstance().updateTags((ArrayList<String>) userTags);
        if (null != presenter.getActiveView()) presenter.getActiveView().showLabels((ArrayList<String>) userTags);

    }

    @Override
    public void onFail(NetworkResponse response) {
        if (null != presenter.getActiveView()) presenter.getActiveView().showError();
    }
}
