/*
 * Receives the result of the hot-tags network request and forwards either the tag list or the
 * error to the presenter's view. Each branch is skipped when the view is no longer active, so a
 * late response after the view has gone is dropped.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.search.HotTags;
import com.jaltelin.baomingba.network.response.search.HotTagsResponse;

import java.util.List;

class HotTagsCallback extends ApiSubscriber {

    final SearchPresenter presenter;

    HotTagsCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        HotTagsResponse response = (HotTagsResponse) o;
        deliverHotTags(response);
    }

    /**
     * By this point HotTagsCacheFunc has already saved the response, so it is stored even when the
     * view is gone and nothing is shown.
     */
    public void deliverHotTags(HotTagsResponse response) {
        List<HotTags> tagList = response.getTags();
        if (presenter.isViewActive()) {
            presenter.getActiveView().showHotTags(tagList);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showHotTagsError(response);
        }
    }
}
